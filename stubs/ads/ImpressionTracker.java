package ads;

/** Stand-in for the ads SDK's impression tracker that AdLoader holds or passes on. */
public class ImpressionTracker {
}

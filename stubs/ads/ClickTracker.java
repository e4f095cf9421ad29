package ads;

/** Stand-in for the ads SDK's click tracker that AdLoader holds or passes on. */
public class ClickTracker {
}

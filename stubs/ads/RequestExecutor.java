package ads;

/** Stand-in for the ads SDK's request executor that AdLoader holds or passes on. */
public class RequestExecutor {
}

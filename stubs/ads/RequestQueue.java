package ads;

/** Stand-in for the ads SDK's request queue that AdLoader holds or passes on. */
public class RequestQueue {
}

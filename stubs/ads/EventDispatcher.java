package ads;

/** Stand-in for the ads SDK's event dispatcher that AdLoader holds or passes on. */
public class EventDispatcher {
}

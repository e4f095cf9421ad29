package ads;

/** Stand-in for the ads SDK's event listener set that AdLoader holds or passes on. */
public class EventListenerSet {
}

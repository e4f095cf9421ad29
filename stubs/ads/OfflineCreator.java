package ads;

/** Stand-in for the ads SDK's offline ad creator that AdLoader holds. */
public class OfflineCreator {
}

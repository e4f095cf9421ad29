package ads;

/** Stand-in for the ads SDK's interstitial creator that AdLoader holds. */
public class InterstitialCreator {
}

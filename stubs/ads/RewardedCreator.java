package ads;

/** Stand-in for the ads SDK's rewarded ad creator that AdLoader holds. */
public class RewardedCreator {
}

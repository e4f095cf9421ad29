package ads;

/** Stand-in for the ads SDK's banner creator that AdLoader holds. */
public class BannerCreator {
}

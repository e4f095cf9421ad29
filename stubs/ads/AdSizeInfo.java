package ads;

/** Stand-in for the ads SDK's ad size that AdLoader holds or passes on. */
public class AdSizeInfo {
}

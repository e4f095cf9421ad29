package ads;

/** Stand-in for the Google Mobile Ads SDK's initialization status: no ad adapters are present. */
public final class InitStatus {
}

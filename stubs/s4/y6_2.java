package s4;

/** Stand-in for the measurement SDK's app info: f the app id, B its consent string. */
public class y6_2 {
    public final String f;
    public final String B;

    public y6_2(String appId, String consent) {
        this.f = appId;
        this.B = consent;
    }
}

package ads;

/** Stand-in for the ads SDK's signals settings: whether the primary signals are collected. */
public class SignalsConfig {
    public final boolean primaryEnabled;

    public SignalsConfig(boolean primaryEnabled) {
        this.primaryEnabled = primaryEnabled;
    }

    public boolean isPrimaryEnabled() {
        return primaryEnabled;
    }
}

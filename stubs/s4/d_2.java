package s4;

/**
 * Stand-in for the measurement SDK's consent settings: d() reads a "G1" consent string, whose fourth
 * character is analytics storage ('1' granted, '0' denied, else unset); k() is true unless analytics
 * storage is denied.
 */
public class d_2 {
    public final Boolean analyticsStorage;

    public d_2(Boolean analyticsStorage) {
        this.analyticsStorage = analyticsStorage;
    }

    public static d_2 d(String consent) {
        if (consent == null || !consent.startsWith("G1") || consent.length() < 4) {
            return new d_2(null);
        }
        return new d_2(read(consent.charAt(3)));
    }

    private static Boolean read(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    public boolean k() {
        return analyticsStorage == null || analyticsStorage;
    }
}

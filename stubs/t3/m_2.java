package t3;

import app.ads.webview.SettingsStore;
import com.google.android.gms.ads.internal.util.f_2;

/** Stand-in for the ads SDK's services singleton B; g.f() gives its stored settings. */
public class m_2 {
    public static final m_2 B = new m_2();
    public final Settings g = new Settings();

    public static class Settings {
        public final f_2 store = new f_2();

        public SettingsStore f() {
            return store;
        }
    }
}

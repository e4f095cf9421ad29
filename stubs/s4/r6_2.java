package s4;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the measurement SDK's service: j.g its flags (each at its default), b() the consent
 * stored for an app, l().n its warning log, G() the app's record whose s() is its instance id, made
 * once per app.
 */
public class r6_2 {
    public final Host j = new Host();
    public final Map<String, d_2> consents = new HashMap<>();
    public final Map<String, AppRecord> records = new HashMap<>();
    public final LogHost log = new LogHost();

    public static class Host {
        public final Flags g = new Flags();
    }

    public static class Flags {
        public boolean q(q_2 flag) {
            return flag.defaultValue;
        }
    }

    public static class LogHost {
        public final Line n = new Line();
    }

    public static class Line {
        public void a(String message) {
            Log.w("Measurement", message);
        }
    }

    public static class AppRecord {
        public final String instanceId = UUID.randomUUID().toString().replace("-", "");

        public String s() {
            return instanceId;
        }
    }

    public synchronized d_2 b(String appId) {
        d_2 consent = consents.get(appId);
        return consent == null ? new d_2(null) : consent;
    }

    public LogHost l() {
        return log;
    }

    public synchronized AppRecord G(y6_2 appInfo) {
        AppRecord record = records.get(appInfo.f);
        if (record == null) {
            record = new AppRecord();
            records.put(appInfo.f, record);
        }
        return record;
    }
}

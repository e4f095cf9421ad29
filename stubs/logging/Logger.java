package logging;

import android.util.Log;

/** Stand-in for WorkManager's logger: tags prefixed "WM-" within Android's 23 characters, debug lines to Log. */
public class Logger {
    public static final Logger INSTANCE = new Logger();

    public static String tag(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static String createTag(String name) {
        return tag(name);
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}

/*
 * Drives the real app under Robolectric with native graphics. app() starts a screen, replays the
 * named clicks, follows each activity the app starts and saves every screen it shows as a PNG.
 * service() connects the accessibility service, presses volume-up twice and saves the windows it
 * shows. settle() waits for the next started activity, and save() draws a view into a numbered
 * file, so the files sort in the order they were taken.
 */
package app.run;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.model.ActiveStyle;
import app.prefs.UiPrefs;
import com.ixleno.volume.accessibilitycontrol.Activities.Walkthrough.AppIntoActivity;

/**
 * Not a test: runs the app or its accessibility service under Robolectric the way a user meets them
 * and saves what is shown to target/screens/ (see README, "Run the app"). Its name keeps it out of
 * `mvn test`; it runs only when named with -Dtest=HostRun#app or -Dtest=HostRun#service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostRun {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = new File("target/screens");
    /**
     * Numbers the saved files; JUnit builds a new instance for each test, so every run starts
     * again at 01.
     */
    private int count;

    /** Each run's screens replace the last run's. */
    @Before
    public void clear() {
        File[] old = dir.listFiles();
        // listFiles gives null when the folder does not exist yet, as on a first run; delete
        // removes only files and empty folders.
        if (old != null) for (File f : old) f.delete();
    }

    /** -Dscreen=activity class [-Dextras=JSON object] opens that screen; -Dclick=id,id… names the clicks. */
    @Test
    public void app() throws Exception {
        String screen = System.getProperty("screen", "");
        // With no screen named, the launcher entry of the app's own package is used; if there is
        // none this is null and the loop below never runs.
        Intent intent = screen.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, screen);
        JSONObject extras = new JSONObject(System.getProperty("extras", "{}"));
        for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = extras.get(key);
            // Only JSON integers and booleans keep their type; anything else, such as a double or
            // a nested object, is put as its string form.
            if (value instanceof Integer) intent.putExtra(key, (Integer) value);
            else if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
            else intent.putExtra(key, value.toString());
        }
        ArrayDeque<String> clicks = new ArrayDeque<>();
        // Empty items are skipped, so an absent property or a trailing comma adds nothing;
        // -Dclick=btnNext,btnNext,btnFinish queues three clicks.
        for (String id : System.getProperty("click", "").split(",")) if (!id.isEmpty()) clicks.add(id);
        ActivityController<? extends Activity> shown = null;
        while (intent != null) {
            // An implicit intent such as a link, or one aimed at another package, ends the run,
            // because there is no class here to build from it.
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("leaves the app: " + intent);
                break;
            }
            if (shown != null) {
                // The previous screen is paused and stopped as on a device and is destroyed only
                // if it finished, so unfinished screens stay alive as on a back stack.
                shown.pause().stop();
                if (shown.get().isFinishing()) shown.destroy();
            }
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            System.out.println(shown.get().getClass().getName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            save(shown.get().getClass().getSimpleName(), shown.get().getWindow().getDecorView());
            intent = settle();
            // Clicks run only while the current screen has started nothing; once a click starts an
            // activity, the remaining ids apply to the next screen.
            while (intent == null && !clicks.isEmpty()) {
                int id = app.getResources().getIdentifier(clicks.peek(), "id", app.getPackageName());
                View view = id == 0 ? null : shown.get().findViewById(id);
                // getIdentifier gives 0 for an unknown name; that, or a view not on this screen,
                // stops clicking, and with intent still null the outer loop ends and the rest go
                // unused.
                if (view == null) break;
                System.out.println("  click " + clicks.poll());
                view.performClick();
                intent = settle();
            }
        }
    }

    /** -Dstyle=N saves style N as the applied style first. */
    @Test
    public void service() throws Exception {
        // A user enables the service after the first launch, whose walkthrough stores the default panels and settings.
        Robolectric.buildActivity(AppIntoActivity.class).setup().pause().stop().destroy();
        // -Dstyle=3 stores ActiveStyle("Style 3", 3, true) before the service starts; a non-number
        // throws NumberFormatException.
        String style = System.getProperty("style", "");
        if (!style.isEmpty()) UiPrefs.setActiveShape(new ActiveStyle("Style " + style, Integer.parseInt(style), true), app);
        // Takes the first accessibility service the package declares; get(0) throws if it declares
        // none.
        ResolveInfo info = app.getPackageManager().queryIntentServices(
                new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0).get(0);
        String name = info.serviceInfo.name;
        // Marks the service as enabled in secure settings, the state the system keeps once the
        // user turns it on.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + name);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        AccessibilityService service = (AccessibilityService) Robolectric
                .buildService(Class.forName(name).asSubclass(AccessibilityService.class)).create().get();
        // create() has run onCreate; the connection callback is then invoked here in the system's
        // place.
        call(service, "onServiceConnected");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Robolectric's streams start at 0, where a raise does nothing; a device starts somewhere between.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
        // With a maximum of 15, for example, integer division gives 7, which leaves room for a
        // raise to show.
        System.out.println("music volume before: " + audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The first press opens the panel (unless Key_first_press_change_volume is set), the second changes the volume.
        for (int press = 1; press <= 2; press++) {
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                call(service, "onKeyEvent", new KeyEvent(now, now, action, KeyEvent.KEYCODE_VOLUME_UP, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("music volume after volume-up press " + press + ": " + audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        // Takes only the first activity the service started; any later ones stay queued.
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started != null) System.out.println("the service starts: " + started);
        // Every view added through the service's window manager is checked, and only those
        // actually shown are saved, all under the name window.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view.isShown()) save("window", view);
        }
    }

    /** Runs the main looper up to 10 s; returns the activity started meanwhile, if any. */
    private Intent settle() {
        // Checks once before idling, so an activity started synchronously, as by a click, is
        // returned without waiting.
        Intent next = shadowOf(app).getNextStartedActivity();
        // At most ten one-second idles, about 10 s of looper time; a screen that starts nothing in
        // that time makes the wait end with null.
        for (int s = 0; s < 10 && next == null; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private void save(String name, View view) throws Exception {
        // createBitmap rejects zero sizes, so a view that was never measured still gets a 1x1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        dir.mkdirs();
        // The third shot of the main screen, for example, becomes 03-MainActivity.png; the counter
        // comes first so that names sort in order.
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** The system's own entry points (protected in AccessibilityService). */
    private static void call(AccessibilityService service, String method, Object... args) throws Exception {
        // Parameter types are the arguments' runtime classes, so they must equal the declared
        // types exactly; a null argument would throw here.
        Class<?>[] types = Arrays.stream(args).map(Object::getClass).toArray(Class[]::new);
        Method m = AccessibilityService.class.getDeclaredMethod(method, types);
        m.setAccessible(true);
        m.invoke(service, args);
    }
}

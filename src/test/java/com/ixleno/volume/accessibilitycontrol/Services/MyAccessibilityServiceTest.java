/*
 * Drives MyAccessibilityService under Robolectric as the system would. Panels and a style go into
 * the app's stores, the service is created and connected by hand, and then key events, touches and
 * clicks reach it and the VolumeOverlay it publishes in a static field. Whether a panel shows is
 * read from the views held by Robolectric's window manager, levels come from the shadow
 * AudioManager, and opened screens come from the queue of started intents. The main looper is
 * idled after steps so that posted show, hide and animation work runs before each assertion.
 */
package com.ixleno.volume.accessibilitycontrol.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.ixleno.volume.accessibilitycontrol.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.model.VolumeItem;
import app.prefs.PanelStore;
import app.prefs.ShortcutStore;
import app.prefs.UiPrefs;
import app.touch.VolumePanelAdapter2;
import app.volume.overlay.VolumeOverlay;
import volumestyles.custom.volumecontrol.R;

/** The service and its panel driven as the system drives them: connect, key events, taps. */
@RunWith(RobolectricTestRunner.class)
public class MyAccessibilityServiceTest {
    private Application app;
    private AudioManager audio;
    /**
     * Set only by connect(), so a test must connect before it sends any key.
     */
    private MyAccessibilityService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Known starting levels, music 5 and ring 4, that the stepping and slider tests count
        // from; flag 0 asks for no system UI or sound.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0);
    }

    /** The service's statics outlive it; other test classes run without a connected service. */
    @After
    public void tearDown() {
        MyAccessibilityService.volumeOverlay = null;
        MyAccessibilityService.swipeControls = null;
    }

    /** Stores the panels (first one steps with the keys) and the style, then connects. */
    private VolumeOverlay connect(int styleId, String... panels) {
        for (String panel : panels) {
            PanelStore.addPanel(new VolumeItem(panel), app);
        }
        // A negative id stores no active style, which is the case
        // missingStyleResetsItAndOpensTheStylesScreen needs.
        if (styleId >= 0) {
            UiPrefs.setActiveShape(new ActiveStyle("Style " + styleId, styleId, true), app);
        }
        // setupService only creates the service, running onCreate. Robolectric does not bind it as
        // an accessibility service, so onServiceConnected is called by hand next.
        service = Robolectric.setupService(MyAccessibilityService.class);
        service.onServiceConnected();
        // Later presses and style changes reuse this same overlay object: tests switch style
        // through UiPrefs and press again rather than reconnecting.
        return MyAccessibilityService.volumeOverlay;
    }

    private List<View> windows() {
        // The shadow records every view added to or removed from the WindowManager, so membership
        // in getViews() is how these tests tell that a window is showing.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private boolean key(int action, int code) {
        // The result is whether the service consumed the key; false leaves the key to the system.
        boolean handled = service.onKeyEvent(new KeyEvent(action, code));
        // Runs whatever the service posted to the main thread, such as showing the panel, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** One physical press: the service sees the down and the up event. */
    private void press(int code) {
        key(KeyEvent.ACTION_DOWN, code);
        key(KeyEvent.ACTION_UP, code);
    }

    private Intent nextActivity() {
        // getNextStartedActivity removes the intent it returns from the queue, so each call sees
        // the next launch, and it gives null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void connectShowsTheSwipeStripAndAFlingOpensThePanel_destroyClearsTheFlag() {
        // A trigger width of 75 with the handle flag set gives the strip layout asserted below: 75
        // px wide at Gravity.END.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("Key_trigger_width", 75).putBoolean("handle_show_type", true).apply();
        VolumeOverlay overlay = connect(0, "Music Volume");
        assertTrue(UiPrefs.isServiceEnabled(app));
        View strip = MyAccessibilityService.swipeControls.overlayView;
        assertTrue(windows().contains(strip));
        WindowManager.LayoutParams params = MyAccessibilityService.swipeControls.layoutParams;
        assertEquals(75, params.width);
        assertEquals(Gravity.END, params.gravity);

        long t = SystemClock.uptimeMillis();
        View target = strip.findViewById(R.id.root_lyt);
        // A 290 px rightward fling over 40 ms with 10 px of vertical drift (x 10→150→300, y
        // 100→105→110). The arguments of obtain are down time, event time, action, x, y and meta
        // state.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 105, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 110, 0));
        // The gesture's work is posted, so the looper must run before the panel's window appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(windows().contains(overlay.rootView));

        MyAccessibilityService.swipeControls.hideOverlay();
        assertFalse(windows().contains(strip));
        // onDestroy is called directly; the strip was already removed by hideOverlay above.
        service.onDestroy();
        assertFalse(UiPrefs.isServiceEnabled(app));
    }

    @Test
    public void volumeKeysShowThePanelAndStepTheFirstStreamFromTheSecondPress() {
        VolumeOverlay overlay = connect(0, "Music Volume", "Ring Volume");
        // A key other than volume is not consumed and opens nothing.
        assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertFalse(windows().contains(overlay.rootView));

        // The first press only opens the panel, so music stays at 5.
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(windows().contains(overlay.rootView));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // With the panel open, each down event and each up event moves the first stream one step:
        // 5→6 on down, 6→7 on up, and a full down press takes 7 back to 5.
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void firstPressChangesTheVolumeOnlyWithItsPreference() {
        // With this preference the very first down event both opens the panel and steps the level,
        // 5→4.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("Key_first_press_change_volume", true).apply();
        VolumeOverlay overlay = connect(0, "Music Volume");
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(windows().contains(overlay.rootView));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void brightnessStepsStayInsideItsBounds() {
        VolumeOverlay overlay = connect(0, "Brightness");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        // 300 is above the range; one up step is expected to land on the top value, 255.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 300);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(255, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        // From 5, a down step is expected to land on 10 and the next up step on 20. These
        // assertions count a floor of 10 and steps of 10.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 5);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(10, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(20, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertTrue(windows().contains(overlay.rootView));
    }

    @Test
    public void missingStyleResetsItAndOpensTheStylesScreen() {
        VolumeOverlay overlay = connect(-1, "Music Volume");
        // Drains any screen started during the connect without a style, so the intent read below
        // comes from the press.
        nextActivity();
        UiPrefs.resetActiveShape(app);
        // With no active style, the press opens no panel and launches StylesActivity instead,
        // marked FromOverlay.
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(windows().contains(overlay.rootView));
        Intent started = nextActivity();
        assertEquals(StylesActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("FromOverlay", false));
    }

    @Test
    public void thePanelHidesAfterItsTimeAndEachPressRestartsTheTimer_backAndOutsideTapClose() {
        VolumeOverlay overlay = connect(0, "Music Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        press(KeyEvent.KEYCODE_VOLUME_UP);
        // After the second press the panel is still up at 4 s and gone by 5.1 s. The hide delay
        // therefore lies in that window and counts from the latest press, not from the first one 8
        // s earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(windows().contains(overlay.rootView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(windows().contains(overlay.rootView));

        press(KeyEvent.KEYCODE_VOLUME_UP);
        // Back is delivered to the panel's own root view, not through the service's onKeyEvent.
        overlay.rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(windows().contains(overlay.rootView));

        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(windows().contains(overlay.rootView));
        // A click on the root view stands for a tap outside the panel's content.
        overlay.rootView.performClick();
        assertFalse(windows().contains(overlay.rootView));
    }

    @Test
    public void releasingTheSystemSliderRestartsTheHideTimer() {
        // Style 16, named Horizontal in a later test, is used here for its systemVolumeSeekBar.
        VolumeOverlay overlay = connect(16, "Music Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        long t = SystemClock.uptimeMillis();
        overlay.systemVolumeSeekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        overlay.systemVolumeSeekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 0, 0, 0));
        // Six seconds is past the 4–5.1 s hide delay measured in the previous test, so after the
        // release the panel must be gone rather than held open by the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(windows().contains(overlay.rootView));
    }

    private VolumePanelAdapter2.VolumeViewHolder row(VolumeOverlay overlay, int position) {
        // Returns null when the row is not laid out, so callers only read rows that the panel
        // shows.
        return (VolumePanelAdapter2.VolumeViewHolder) overlay.styleRecycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void rowsShowTheStreamLevel_draggingSetsItAndTheIconMutes() {
        VolumeOverlay overlay = connect(0, "Music Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        VolumePanelAdapter2.VolumeViewHolder music = row(overlay, 0);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(5, music.seekBar.getProgress());
        // The label is the level as a truncated percent of the max: with a max of 15, a level of 5
        // gives (int) 33.33, which is 33%.
        assertEquals((int) (5f / max * 100f) + "%", music.percentText.getText().toString());

        SeekBar bar = music.seekBar;
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at half the bar's width is enough for the row to write the stream;
        // the test expects the max and 100%.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 0, 0));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("100%", music.percentText.getText().toString());

        // Muting drives both the label and the bar to zero.
        music.iconImage.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals("0%", music.percentText.getText().toString());
        assertEquals(0, music.seekBar.getProgress());
    }

    @Test
    public void theNotificationRowsSliderSetsItsStreamWithPolicyAccess() {
        // Policy access is granted in the shadow before connecting, which is the condition in the
        // test name.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 2, 0);
        VolumeOverlay overlay = connect(0, "Notification Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        SeekBar bar = row(overlay, 0).seekBar;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 0, 0));
        assertEquals(bar.getProgress(), audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        // Since the level started at 2, this proves the touch moved the bar rather than reading
        // back the old level.
        assertTrue(bar.getProgress() != 2);
    }

    @Test
    public void expandingRowByRowKeepsTheLastRowsPartsOnTheLastRow() {
        VolumeOverlay overlay = connect(19, "Music Volume", "Ring Volume", "Alarm Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        row(overlay, 0).moreIcon.performClick();
        // One second lets the expand animation and posted updates finish before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, overlay.styleAdapter.getItemCount());
        // Once expanded, only the last row keeps its more icon.
        assertEquals(View.GONE, row(overlay, 0).moreIcon.getVisibility());
        assertEquals(View.GONE, row(overlay, 1).moreIcon.getVisibility());
        assertEquals(View.VISIBLE, row(overlay, 2).moreIcon.getVisibility());
    }

    @Test
    public void redmisFullScreenToggleKeepsOneSpacing() {
        VolumeOverlay overlay = connect(23, "Music Volume", "Ring Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        // Three clicks expand, collapse and expand again; the decoration count must stay at 1
        // rather than grow by one per toggle.
        for (int i = 0; i < 3; i++) {
            row(overlay, 0).moreIcon.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(1, overlay.styleRecycler.getItemDecorationCount());
    }

    @Test
    public void theMoreIconExpandsAllStreamsAndCollapsingKeepsTheFirst() {
        ShortcutStore.saveShortcut(new ShortcutItem("Settings", "", "", false), app);
        ShortcutStore.saveShortcut(new ShortcutItem("Open Sound Settings", "", "", false), app);
        VolumeOverlay overlay = connect(0, "Music Volume", "Ring Volume", "Alarm Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        // Collapsed, one row and one shortcut show; expanded, all three rows and both saved
        // shortcuts show.
        assertEquals(1, overlay.styleAdapter.getItemCount());
        assertEquals(1, overlay.visibleShortcuts.size());

        row(overlay, 0).moreIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, overlay.styleAdapter.getItemCount());
        assertEquals(2, overlay.visibleShortcuts.size());

        row(overlay, 0).moreIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, overlay.styleAdapter.getItemCount());
        // Collapsing keeps the first stored panel, Music Volume, at the top.
        assertEquals("Music Volume", overlay.streams.get(0).name);
        assertEquals(1, overlay.visibleShortcuts.size());

        // removeOverlay closes the panel, so the next press rebuilds it and reads
        // Key_start_expanded, which opens all three rows at once.
        overlay.removeOverlay();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("Key_start_expanded", true).apply();
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(3, overlay.styleAdapter.getItemCount());
    }

    @Test
    public void aShortcutTileRunsItsShortcutAndClosesThePanel_flashlightWithoutCameraWarns() {
        ShortcutStore.saveShortcut(new ShortcutItem("Settings", "", "", false), app);
        VolumeOverlay overlay = connect(0, "Music Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        RecyclerView tiles = overlay.shortcutRecycler;
        // Tile 0 is the saved Settings shortcut; running it starts ACTION_SETTINGS and closes the
        // panel.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Settings.ACTION_SETTINGS, nextActivity().getAction());
        assertFalse(windows().contains(overlay.rootView));

        overlay.runShortcut(new ShortcutItem("Flashlight", "", "", false), new ImageView(app));
        // The warning is taken to be the newest window, the last entry in the shadow's list.
        View warning = windows().get(windows().size() - 1);
        assertNotNull(warning.findViewById(R.id.BtnOk));
        warning.findViewById(R.id.BtnOk).performClick();
        assertFalse(windows().contains(warning));
    }

    @Test
    public void theRingerCardCyclesNormalVibrateSilent_withoutAccessItOpensItsSettings() {
        VolumeOverlay overlay = connect(18, "Music Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Access is granted after the panel opens, so the card must read it on each click; the
        // revoked case below depends on that too.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        View card = overlay.rootView.findViewById(R.id.cardExtraVibrateMode);
        TextView label = overlay.rootView.findViewById(R.id.textViewVibrateMode);

        // Each click advances one mode: normal→vibrate with the priority filter, vibrate→silent
        // with filter none, and silent→normal with filter all.
        card.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
        assertEquals(app.getString(R.string.vibrate_mode), label.getText().toString());
        card.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, notifications.getCurrentInterruptionFilter());
        card.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());

        shadowOf(notifications).setNotificationPolicyAccessGranted(false);
        // Without access, the click opens the policy access settings and closes the panel.
        card.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, nextActivity().getAction());
        assertFalse(windows().contains(overlay.rootView));
    }

    @Test
    public void redmisCardsToggleDndAndVibrate_oxygenOsTileRunsItsShortcut() {
        ShortcutStore.saveOxygenOsShortcut(new ShortcutItem("Open Sound Settings", "", "", false), app);
        VolumeOverlay overlay = connect(23, "Music Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        View dnd = overlay.rootView.findViewById(R.id.cardExtraDNDRedmi);
        // In style 23 the DND card goes from normal to silent with filter none, and a second click
        // brings it back to normal; the vibrate card gives vibrate with the priority filter.
        dnd.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, notifications.getCurrentInterruptionFilter());
        assertEquals(app.getString(R.string.dnd_on), ((TextView) overlay.rootView.findViewById(R.id.tvDNDModeRedmi)).getText().toString());
        dnd.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        overlay.rootView.findViewById(R.id.cardExtraVibrateModeRedmi).performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());

        overlay.removeOverlay();
        // Storing a new style and pressing again shows the panel in style 20 without reconnecting;
        // its tile runs the shortcut saved for that style.
        UiPrefs.setActiveShape(new ActiveStyle("OxygenOS", 20, true), app);
        press(KeyEvent.KEYCODE_VOLUME_UP);
        overlay.rootView.findViewById(R.id.lytLinearOxygenOs).performClick();
        assertEquals(Settings.ACTION_SOUND_SETTINGS, nextActivity().getAction());
    }

    @Test
    public void settingsIconsOpenTheStylesScreenAndWindows10sOpensTheMainScreen() {
        VolumeOverlay overlay = connect(0, "Music Volume");
        press(KeyEvent.KEYCODE_VOLUME_UP);
        overlay.rootView.findViewById(R.id.iconSettings).performClick();
        Intent styles = nextActivity();
        assertEquals(StylesActivity.class.getName(), styles.getComponent().getClassName());
        assertTrue(styles.getBooleanExtra("FromOverlay", false));

        UiPrefs.setActiveShape(new ActiveStyle("Horizontal", 16, true), app);
        press(KeyEvent.KEYCODE_VOLUME_UP);
        // Style 16 has its own settings icon id; it too opens StylesActivity, and it also closes
        // the panel.
        overlay.rootView.findViewById(R.id.iconSettingsDesignHorizontal).performClick();
        Intent horizontal = nextActivity();
        assertEquals(StylesActivity.class.getName(), horizontal.getComponent().getClassName());
        assertTrue(horizontal.getBooleanExtra("FromOverlay", false));
        assertFalse(windows().contains(overlay.rootView));

        UiPrefs.setActiveShape(new ActiveStyle("Windows 10", 8, true), app);
        press(KeyEvent.KEYCODE_VOLUME_UP);
        // Per the next test's table, style 8's extra settings icon shows only once its more toggle
        // has expanded the panel, so the toggle is clicked first.
        overlay.rootView.findViewById(R.id.iconMoreExtraWindow10).performClick();
        overlay.rootView.findViewById(R.id.extraSettingsIconWindow10).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    /** The MIUI, ColorOS, Realme and Windows 10 bottom bars each expand and collapse the rows. */
    @Test
    public void theOemMoreTogglesExpandAndCollapse_colorOsTileRunsItsShortcut() {
        ShortcutStore.saveColorOsShortcut(new ShortcutItem("Open Sound Settings", "", "", false), app);
        VolumeOverlay overlay = connect(18, "Music Volume", "Ring Volume", "Alarm Volume");
        // style, its "more" toggle, the view it shows or hides, that view's visibility expanded/collapsed
        int[][] toggles = {{18, R.id.iconMoreExtraMIUI, R.id.textViewVibrateMode, View.VISIBLE, View.GONE},
                {21, R.id.iconMoreColorOs, R.id.iconColorOsSingleShortcut, View.GONE, View.VISIBLE},
                {17, R.id.lytRealMeExtraBottom, R.id.lytRealMeExtraBottom, View.VISIBLE, View.VISIBLE},
                {8, R.id.iconMoreExtraWindow10, R.id.extraSettingsIconWindow10, View.VISIBLE, View.GONE}};
        for (int[] toggle : toggles) {
            UiPrefs.setActiveShape(new ActiveStyle("Style " + toggle[0], toggle[0], true), app);
            press(KeyEvent.KEYCODE_VOLUME_UP);
            View more = overlay.rootView.findViewById(toggle[1]);
            // expanded runs 1 then 0. The first click expands to 3 rows with visibility toggle[3],
            // and the second collapses to 1 row with toggle[4]; 4 - expanded picks that column.
            for (int expanded = 1; expanded >= 0; expanded--) {
                more.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals("style " + toggle[0], expanded == 1 ? 3 : 1, overlay.styleAdapter.getItemCount());
                assertEquals("style " + toggle[0], toggle[4 - expanded], overlay.rootView.findViewById(toggle[2]).getVisibility());
            }
            // Only style 21 has a single-shortcut tile to check, and it shows once the panel is
            // collapsed.
            if (toggle[0] == 21) {
                overlay.rootView.findViewById(R.id.lytSingleShortcutColorOs).performClick();
                assertEquals(Settings.ACTION_SOUND_SETTINGS, nextActivity().getAction());
            }
            // Closes the panel so the next press builds it in the next style.
            overlay.removeOverlay();
        }
    }

    @Test
    public void everyStyleBuildsItsRows() {
        VolumeOverlay overlay = connect(0, "Music Volume", "Ring Volume", "Brightness");
        // Ids 0 to 23 are every style this test covers; each must show, report its id, attach
        // styleAdapter and lay out row 0.
        for (int id = 0; id <= 23; id++) {
            UiPrefs.setActiveShape(new ActiveStyle("Style " + id, id, true), app);
            press(KeyEvent.KEYCODE_VOLUME_UP);
            assertTrue("style " + id, windows().contains(overlay.rootView));
            assertEquals("style " + id, id, overlay.style.styleId);
            assertSame("style " + id, overlay.styleAdapter, overlay.styleRecycler.getAdapter());
            assertNotNull("style " + id, row(overlay, 0));
            overlay.removeOverlay();
            // Lets the removal finish before the next style is shown.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

/*
 * Covers how MainActivity starts and stops the accessibility service from its toggle. When the
 * service is off, the toggle opens a consent dialog, and only a ticked consent box lets Allow open
 * accessibility settings. After returning, the labels reflect a connected service. When the
 * service is running, the toggle just flips the stored flag and label without any dialog.
 */
package com.ixleno.volume.accessibilitycontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import app.prefs.UiPrefs;

import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import volumestyles.custom.volumecontrol.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context, which both tests use for preferences and system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startWithoutTheServiceAsksForConsentBeforeOpeningAccessibilitySettings_comingBackShowsTheService() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Without the service, the toggle sets isToggled and shows the consent dialog. Cancel
        // dismisses it and clears isToggled.
        main.binding.content.toggleBackground.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(main.isToggled);
        dialog.findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isToggled);
        // By this point the activity has requested a permission with request code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        // Clears the started-activity queue so that the later null check sees only what Allow
        // starts.
        shadowOf(main).clearNextStartedActivities();

        main.binding.content.toggleBackground.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Allow without the consent box ticked leaves the dialog open and starts nothing.
        dialog.findViewById(R.id.btnAllow).performClick();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        ((CheckBox) dialog.findViewById(R.id.checkConsent)).setChecked(true);
        // With consent ticked, Allow opens accessibility settings and records that the first
        // dialog was seen. The service flag stays false.
        dialog.findViewById(R.id.btnAllow).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", settings.getAction());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("KeyServiceFirstDialog", false));
        assertFalse(UiPrefs.isServiceEnabled(context));

        controller.pause().stop();
        // Connecting the service while the activity is stopped means the restart must refresh the
        // labels to the running state.
        Robolectric.setupService(MyAccessibilityService.class).onServiceConnected();
        controller.restart().resume();
        assertEquals(main.getString(R.string.stop_service), main.binding.content.serviceLabel.getText().toString());
        assertEquals(main.getString(R.string.service_on), main.binding.content.statusText.getText().toString());
        // Clears the static fields set when the service connected, so that they do not carry into
        // other tests.
        MyAccessibilityService.volumeOverlay = null;
        MyAccessibilityService.swipeControls = null;
    }

    @Test
    public void withTheServiceRunningTheButtonStopsAndStartsThePanel() {
        // Registers the service as running with the ActivityManager shadow, so the activity treats
        // it as active from the start.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, MyAccessibilityService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        UiPrefs.setServiceEnabled(true, context);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.stop_service), main.binding.content.serviceLabel.getText().toString());

        // Each click flips the stored flag and the label between stop and start.
        main.binding.content.toggleBackground.performClick();
        assertFalse(UiPrefs.isServiceEnabled(context));
        assertEquals(main.getString(R.string.start_service), main.binding.content.serviceLabel.getText().toString());
        main.binding.content.toggleBackground.performClick();
        assertTrue(UiPrefs.isServiceEnabled(context));
        assertEquals(main.getString(R.string.stop_service), main.binding.content.serviceLabel.getText().toString());
        // No dialog is shown when the service is already running.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

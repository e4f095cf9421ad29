/*
 * An accessibility service that takes over the hardware volume keys. When connected, it marks
 * itself enabled in UiPrefs, builds a volume overlay and a swipe overlay in static fields, and
 * shows the swipe controls unless the "Key_open_controls_on_swipe" preference is false. While the
 * enabled flag is set, volume up and down keys open the overlay and are consumed; every other key
 * is passed on. onDestroy clears the flag.
 */
package com.ixleno.volume.accessibilitycontrol.Services;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import app.prefs.UiPrefs;

import app.volume.overlay.OverlayWindow;
import app.volume.overlay.VolumeOverlay;

public class MyAccessibilityService extends AccessibilityService {

    public final String tag = getClass().getCanonicalName();
    @SuppressLint("StaticFieldLeak")
    public static VolumeOverlay volumeOverlay;
    @SuppressLint("StaticFieldLeak")
    public static OverlayWindow swipeControls;

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        UiPrefs.setServiceEnabled(true, this);
        volumeOverlay = new VolumeOverlay(this);
        swipeControls = new OverlayWindow(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so the swipe overlay is shown unless the user has turned it off.
        boolean flag = prefs.getBoolean("Key_open_controls_on_swipe", true);
        if (flag)
            swipeControls.updateOverlay();
        Log.e(tag, "onServiceConnected: ");
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Log.e(tag, "onAccessibilityEvent: getEventType " + event.getEventType());
        Log.e(tag, "onAccessibilityEvent:getAction  " + event.getAction());
    }

    @Override
    public void onInterrupt() {
        Log.e(tag, "onInterrupt: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag that onKeyEvent checks.
        UiPrefs.setServiceEnabled(false, this);
        Log.e(tag, "onDestroy: Service");
    }


    @Override
    public boolean onKeyEvent(KeyEvent event) {
        Log.e("Check", "onKeyEvent: ");
        // When the stored flag is false, every key goes to the default handling.
        boolean switched = UiPrefs.isServiceEnabled(this);
        if (switched) {
            int keyCode = event.getKeyCode();
            // The key action is not tested, so both the press and the release of a volume key
            // reach this switch.
            switch (keyCode) {

                case KeyEvent.KEYCODE_VOLUME_UP:
                    Log.e("Check", "KeyUp mView.getVisibility() " + volumeOverlay.rootView.getVisibility());
                    // The first argument selects up (true) or down (false). Returning true
                    // afterwards consumes the event, so it is not passed on to the system.
                    volumeOverlay.showOverlay(true, true);

                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    Log.e("Check", "KeyDown mView.getVisibility() " + volumeOverlay.rootView.getVisibility());
                    volumeOverlay.showOverlay(false, true);
                    break;
                default:
                    return super.onKeyEvent(event);
            }
            return true;
        }

        return super.onKeyEvent(event);
    }


}

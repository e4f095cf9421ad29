/*
 * Binds the drawer layout, loads the two toggle animations and sends every control to
 * MainMenuClickListener or MainButtonClickListener. Each listener gets this activity and an index,
 * and reaches the public fields through the activity. Each resume reloads the stored service flag
 * from UiPrefs and redraws the button, its label and the status text, so a change made elsewhere
 * shows on return. promptEnableService builds a disclosure dialog that cannot be cancelled; its
 * buttons and its dismissal are handled by separate listener classes. isServiceRunning is a
 * standalone check against the system's running services.
 */
package com.ixleno.volume.accessibilitycontrol;

import android.app.ActivityManager;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActionClickListener;
import app.listeners.ClickActionListener;
import app.prefs.UiPrefs;
import app.ui.MainButtonClickListener;
import app.ui.MainDismissListener;
import app.ui.MainMenuClickListener;

import viewbinding.MainBinding;
import viewbinding.MainDrawerBinding;

import volumestyles.custom.volumecontrol.R;

/**
 * Main screen: starts and stops the volume panel service, opens the styles, settings and the
 * walkthrough in info mode, and holds a drawer with styles, share and rate.
 */
public class MainActivity extends AppCompatActivity {
    /** Asked for when the service disclosure dialog closes. */
    public static final String[] PERMISSIONS = {"android.permission.ACCESS_NOTIFICATION_POLICY"};

    /**
     * Simple class name, here MainActivity, fixed when the instance is built.
     */
    public final String tag = getClass().getSimpleName();
    public MainDrawerBinding binding;
    /**
     * Bound to the main looper, so any runnable posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable hideRunnable;
    public Runnable showRunnable;
    public boolean isDarkTheme;

    /** Whether the panel is switched on (the stored service flag). */
    public boolean isServiceActive;
    /** The start/stop button's state; iconOn plays from it when on, iconOff when off. */
    public boolean isToggled;
    public AnimatedVectorDrawable iconOn;
    public AnimatedVectorDrawable iconOff;
    public AnimatedVectorDrawable currentIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new MainDrawerBinding(findViewById(R.id.drawer));
        // The casts succeed only while these resources inflate to AnimatedVectorDrawable; any
        // other drawable type throws ClassCastException here.
        iconOn = (AnimatedVectorDrawable) getDrawable(R.drawable.toggle_on);
        iconOff = (AnimatedVectorDrawable) getDrawable(R.drawable.toggle_off);
        MainBinding content = binding.content;
        // The two listener classes each number their controls 0 to 4 separately, so index 0 here
        // and index 0 on MainButtonClickListener lead to different actions.
        content.toggleBackground.setOnClickListener(new MainMenuClickListener(this, 0));
        content.btnStyles.setOnClickListener(new MainMenuClickListener(this, 1));
        content.btnMenu.setOnClickListener(new MainMenuClickListener(this, 2));
        binding.navShare.setOnClickListener(new MainMenuClickListener(this, 3));
        content.infoToggle.setOnClickListener(new MainMenuClickListener(this, 4));
        content.btnSettings.setOnClickListener(new MainButtonClickListener(this, 0));
        content.btnInfo.setOnClickListener(new MainButtonClickListener(this, 1));
        binding.navStyles.setOnClickListener(new MainButtonClickListener(this, 2));
        binding.navRate.setOnClickListener(new MainButtonClickListener(this, 3));
        content.tintFrame.setOnClickListener(new MainButtonClickListener(this, 4));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isServiceActive = UiPrefs.isServiceEnabled(this);
        // The button state is reset to the stored flag on every resume, dropping any toggle that
        // was not saved.
        isToggled = isServiceActive;
        binding.content.serviceLabel.setText(isServiceActive ? R.string.stop_service : R.string.start_service);
        // Only sets the drawable; neither animation is started here.
        binding.content.toggleIcon.setImageDrawable(isToggled ? iconOn : iconOff);
        binding.content.toggleBackground.setBackgroundResource(isToggled ? R.drawable.rounded_btn_bg_stroke : R.drawable.rounded_btn_bg);
        updateServiceUi(isServiceActive);
    }

    /**
     * Compares the fully qualified class name with each running service: the first match returns
     * true, and no match or an empty list returns false. Integer.MAX_VALUE asks for every entry.
     * On newer Android versions the system reports only this app's own services here.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Shows whether the panel is active under the start/stop button. */
    public void updateServiceUi(boolean active) {
        binding.content.statusText.setText(active ? R.string.service_on : R.string.service_off);
    }

    /** The disclosure dialog: with the box checked, Allow opens the accessibility settings. */
    public void promptEnableService() {
        // Inflated with a null parent, so the root view gets no layout params from a container.
        View view = getLayoutInflater().inflate(R.layout.dialog_service_disclosure, null);
        // Not cancelable, so Back and outside taps leave it open and only its buttons close it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        CheckBox consent = view.findViewById(R.id.checkConsent);
        view.findViewById(R.id.btnAllow).setOnClickListener(new ActionClickListener(this, consent, dialog));
        view.findViewById(R.id.btnCancel).setOnClickListener(new ClickActionListener(this, dialog));
        // Runs on every close, whichever button caused it.
        dialog.setOnDismissListener(new MainDismissListener(this));
        dialog.show();
    }
}

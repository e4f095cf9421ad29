/*
 * Applies the side choice from a radio group. It records the choice in the activity and in default
 * shared preferences, then moves a running accessibility overlay to the matching edge. Finally it
 * starts a background thread that refreshes the preview after a short pause.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import app.prefs.UiPrefs;
import volumestyles.custom.volumecontrol.R;

public final class SideRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final CustomizationActivity activity;

    public SideRadioListener(CustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {


        activity.autoMeasureEnabled = group.getCheckedRadioButtonId() != R.id.radioBtnLeft;
        SharedPreferences.Editor editor = (UiPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(activity)).edit();
        editor.putBoolean("handle_show_type", group.getCheckedRadioButtonId() != R.id.radioBtnLeft);
        editor.apply();

        // The overlay is adjusted only once the service has created it. The left button maps to
        // Gravity.START and any other button to Gravity.END, matching the boolean just stored.
        if (MyAccessibilityService.swipeControls != null) {
            MyAccessibilityService.swipeControls.layoutParams.gravity = group.getCheckedRadioButtonId() == R.id.radioBtnLeft ? Gravity.START : Gravity.END;
            MyAccessibilityService.swipeControls.updateOverlay();

        }

        new Thread(new DelayedTask(activity, 0)).start();

    }
}

/*
 * Saves one switch state to the default shared preferences. Kind 0 stores the dim-behind flag. Any
 * other kind stores the open-on-swipe flag and, when the service's static swipeControls overlay
 * exists, refreshes it when on. When off, it hides the overlay and unchecks the show-trigger
 * switch.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.CompoundButton;

import com.ixleno.volume.accessibilitycontrol.Activities.SettingsActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

public final class DimBehindCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind; // 0 = Key_Dim_Behind, otherwise Key_open_controls_on_swipe

    public DimBehindCheckListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                SharedPreferences.Editor dimEdit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                dimEdit.putBoolean("Key_Dim_Behind", isChecked);
                dimEdit.apply();
                break;
            default:
                SharedPreferences.Editor swipeEdit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                swipeEdit.putBoolean("Key_open_controls_on_swipe", isChecked);
                swipeEdit.apply();
                // The preference is saved in every case, but the overlay is touched only when this
                // static field is set.
                if (MyAccessibilityService.swipeControls != null) {
                    Log.e("TAG", "onCreate: swipeAbleHandle not null");
                    if (isChecked) {
                        MyAccessibilityService.swipeControls.updateOverlay();
                    } else {
                        // Calling setChecked fires that switch's own change listener, if one is
                        // attached.
                        activity.binding.switchShowTrigger.setChecked(false);
                        MyAccessibilityService.swipeControls.hideOverlay();
                    }
                }
                break;
        }
    }
}

/*
 * Saves settings-switch states and applies their side effects. Kind 0 manages auto dark mode from
 * the system's current night bits. Kinds 1 and 2 store single booleans. All other kinds store
 * show-trigger and, when the static swipeControls overlay exists, refresh it. Turning show-trigger
 * on also turns on open-on-swipe, both in the switch and in the preference.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.CompoundButton;

import app.prefs.DisplayPrefs;
import app.volume.overlay.OverlayWindow;

import com.ixleno.volume.accessibilitycontrol.Activities.SettingsActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * {@code OnCheckedChangeListener} for switches of {@link SettingsActivity}.
 *
 * <p>Parameters:
 * <ul>
 *   <li>{@code activity} – the {@link SettingsActivity} instance</li>
 *   <li>{@code kind} – which {@code onCheckedChanged} handler this listener dispatches</li>
 * </ul>
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final SettingsActivity activity;
  public final int kind;

  public SettingsCheckListener(SettingsActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (kind) {
      case 0: // auto dark-mode toggle
        // Masking with UI_MODE_NIGHT_MASK leaves one of three values: NIGHT_UNDEFINED, NIGHT_NO or
        // NIGHT_YES.
        activity.uiNightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // When the system reports no night state, auto mode is stored as off whatever the switch
        // says, and the night mode is left unchanged.
        if (activity.uiNightMode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
          DisplayPrefs.setAutoDarkMode(false, activity);
        } else if (isChecked) {
          DisplayPrefs.setAutoDarkMode(true, activity);
          // When the switch is on and the system is in day mode, only the preference changes; the
          // default night mode is left as it was.
          if (activity.uiNightMode == Configuration.UI_MODE_NIGHT_YES) {
            Log.e("TAG", "onCreate: Dark Mode");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
          }
        } else {
          // Turning it off always calls setDefaultNightMode(1), whatever the system mode is.
          DisplayPrefs.setAutoDarkMode(false, activity);
          AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        break;

      case 1: // start-expanded toggle
        SharedPreferences.Editor expandedEdit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        expandedEdit.putBoolean("Key_start_expanded", isChecked);
        expandedEdit.apply();
        break;

      case 2: // first-press-changes-volume toggle
        SharedPreferences.Editor firstPressEdit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        firstPressEdit.putBoolean("Key_first_press_change_volume", isChecked);
        firstPressEdit.apply();
        break;

      default: // show-trigger toggle
        SharedPreferences.Editor triggerEdit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        triggerEdit.putBoolean("Key_show_trigger", isChecked);
        triggerEdit.apply();
        OverlayWindow overlay = MyAccessibilityService.swipeControls;
        if (overlay != null) {
          if (isChecked) {
            // The preference is also written directly, so it is true even if no listener is
            // attached to that switch. This coupling happens only while the overlay exists.
            activity.binding.switchOpenOnSwipe.setChecked(true);
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            edit.putBoolean("Key_open_controls_on_swipe", true);
            edit.apply();
            MyAccessibilityService.swipeControls.updateOverlay();
          } else {
            overlay.updateOverlay();
          }
        }
        break;
    }
  }
}

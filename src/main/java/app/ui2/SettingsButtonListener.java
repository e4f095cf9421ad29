/*
 * Handles three kinds of settings-screen click. Kind 0 collapses or expands the settings group
 * with a transition. Kind 1 shows a reset dialog whose Reset button goes to ActionClickListener
 * kind 0. Every other kind raises the trigger width by one step, saves the result plus 25 as
 * Key_trigger_width, and resizes the live overlay if it exists.
 */
package app.ui2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.volume.overlay.OverlayWindow;

import com.ixleno.volume.accessibilitycontrol.Activities.SettingsActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import transition.DefaultTransition;
import android.transition.TransitionManager;

import volumestyles.custom.volumecontrol.R;

/**
 * Click listener for buttons of {@link SettingsActivity}.
 *
 * <p>Parameters:
 * <ul>
 *   <li>{@code activity} – the {@link SettingsActivity} instance</li>
 *   <li>{@code kind} – which click handler this listener dispatches</li>
 * </ul>
 */
public final class SettingsButtonListener implements View.OnClickListener {

  public final SettingsActivity activity;
  public final int kind;

  public SettingsButtonListener(SettingsActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0: // toggle settings-group visibility
        if (activity.binding.settingsGroup.getVisibility() == View.VISIBLE) {
          // beginDelayedTransition must run before the visibility change so the change is
          // animated. The arrow drawable swaps to match the new state.
          TransitionManager.beginDelayedTransition(activity.binding.rootLayout, new DefaultTransition());
          activity.binding.settingsGroup.setVisibility(View.GONE);
          activity.binding.txtSettingsGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24, 0);
        } else {
          TransitionManager.beginDelayedTransition(activity.binding.rootLayout, new DefaultTransition());
          activity.binding.settingsGroup.setVisibility(View.VISIBLE);
          activity.binding.txtSettingsGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_up_24, 0);
        }
        break;

      case 1: // show reset-changes dialog
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable: back presses and outside touches leave it open, so only Cancel or Reset
        // closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_view_reset_changes);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtReset = (TextView) dialog.findViewById(R.id.txtReset);
        txtCancel.setOnClickListener(new DismissDialogListener(dialog, 0));
        txtReset.setOnClickListener(new ActionClickListener(activity, dialog));
        dialog.show();
        break;

      default: // increase trigger width
        int current = activity.binding.seekTriggerWidth.getProgress();
        // Progress stops at 50. Example: progress 10 becomes 11, the text shows "11", 36 is saved,
        // and the overlay width is set to 36. At 50 the click does nothing.
        if (current < 50) {
          int progress = current + 1;
          activity.binding.txtTriggerWidth.setText(String.valueOf(progress));
          activity.binding.seekTriggerWidth.setProgress(progress);
          // Read back from the seek bar, whose setProgress clamps to its own range, so the saved
          // value follows the bar's actual progress.
          int triggerWidth = activity.binding.seekTriggerWidth.getProgress() + 25;
          SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
          edit.putInt("Key_trigger_width", triggerWidth);
          edit.apply();
          OverlayWindow overlay = MyAccessibilityService.swipeControls;
          if (overlay != null) {
            overlay.layoutParams.width = progress + 25;
            overlay.updateOverlay();
          }
        }
        break;
    }
  }
}

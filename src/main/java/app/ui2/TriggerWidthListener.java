/*
 * Kind 0 goes back through onBackPressed. Every other kind lowers the trigger-width seek bar by
 * one, down to 0, updates its label, and sets the live overlay's width to the progress plus 25.
 */
package app.ui2;

import android.view.View;

import app.volume.overlay.OverlayWindow;

import com.ixleno.volume.accessibilitycontrol.Activities.SettingsActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

public final class TriggerWidthListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind; // 0 = back, otherwise decrease trigger width

    public TriggerWidthListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: activity.onBackPressed(); break;
            default:
                int progress = activity.binding.seekTriggerWidth.getProgress();
                // Stops at 0. Example: progress 1 becomes 0 and the overlay width is set to 25. At
                // 0 nothing changes.
                if (progress > 0) {
                    progress--;
                    activity.binding.txtTriggerWidth.setText(String.valueOf(progress));
                    activity.binding.seekTriggerWidth.setProgress(progress);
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

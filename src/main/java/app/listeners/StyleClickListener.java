/*
 * A single click listener serving several controls of the customization screen, with the action
 * chosen by the mode fixed at construction. Stepper modes move a seek bar by one, mirror the value
 * in its label, persist it through UiPrefs and redraw the preview. Other modes open the colour
 * picker, close the sheet or screen, apply the active style, start shortcut creation, or toggle
 * panels. The toggles post the activity's show or hide runnables and then flip activity.expanded,
 * so the next click takes the opposite branch.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts.CreateShortcutActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.SuccessDialogActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;
import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import java.util.Objects;

import app.prefs.UiPrefs;
import volumestyles.custom.volumecontrol.R;

public final class StyleClickListener implements View.OnClickListener {

    public final CustomizationActivity activity;
    public final int mode;

    public StyleClickListener(CustomizationActivity activity, int mode) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                this.mode = mode;
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The corner step up stops at 55: 54 becomes 55, and a click at 55 changes
                // nothing. The saved value is read back from the seek bar after setProgress.
                int progress = activity.binding.cornerSeekBar.getProgress();
                if (progress < 55) {
                    activity.binding.cornerValue.setText(String.valueOf(++progress));
                    activity.binding.cornerSeekBar.setProgress(progress);
                    UiPrefs.setSingleUiCorner(activity.binding.cornerSeekBar.getProgress(), activity);
                    activity.refreshPreview();
                    activity.refreshShape();
                }
                break;
            }
            case 1: {
                int progress = activity.binding.heightSeekBar.getProgress();
                // The height step down is floored at 0. Saved heights are offset by 200: progress
                // 10 becomes 9 and saves 209.
                if (progress > 0) {
                    activity.binding.heightValue.setText(String.valueOf(--progress));
                    activity.binding.heightSeekBar.setProgress(progress);
                    UiPrefs.setSingleUiHeight((activity.binding.heightSeekBar.getProgress() + 200), activity);
                    activity.refreshPreview();
                }
                break;
            }
            case 2: {
                // This picker uses dialog id 1 and starts at blue. The id comes back with the
                // picked colour, which keeps this result apart from the id-0 picker in
                // ToolbarClickListener.
                ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_PRESETS)
                        .setAllowPresets(true)
                        .setDialogId(1)
                        .setColor(Color.BLUE)
                        .setShowAlphaSlider(true)
                        .show((CustomizationActivity) activity);
                break;
            }
            case 4: {
                Log.e("TAG", "onCreate: " + activity.sheetBehavior.getState());
                // A sheet in any state other than hidden is hidden first; only a click while it is
                // already hidden goes back.
                if (activity.sheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    activity.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    activity.onBackPressed();
                }
                break;
            }
            case 3: {
                // Without the accessibility service, the style is not applied. A non-cancelable
                // prompt appears instead, and dialogShown records that it is up.
                if (!UiPrefs.isServiceEnabled(activity)) {
                    activity.dialogShown = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_accessibility_access, null);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                // requireNonNull throws if the dialog has no window. Colour 0 is fully
                // transparent, so only the inflated layout is visible.
                Objects.requireNonNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
                    TextView yesBtn = dialogView.findViewById(R.id.btnYes);
                    TextView noBtn = dialogView.findViewById(R.id.btnNo);
                    TemplateView templateView = dialogView.findViewById(R.id.my_template);
                    // The ad template in the dialog layout is hidden. Yes goes to
                    // ClickActionListener, and no goes to DialogDismissListener.
                    templateView.setVisibility(View.GONE);
                    yesBtn.setOnClickListener(new ClickActionListener(activity, dialog));
                    noBtn.setOnClickListener(new DialogDismissListener(dialog, 1));
                } else {
                    // With the service on, the active style is saved, any running volume overlay
                    // is removed, the success screen opens and this screen finishes. Without an
                    // active style, only a toast is shown.
                    if (activity.activeStyle != null) {
                        UiPrefs.setActiveShape(activity.activeStyle, activity);
                        if (MyAccessibilityService.volumeOverlay != null) {
                            MyAccessibilityService.volumeOverlay.removeOverlay();
                        }
                        activity.startActivity(new Intent(activity, SuccessDialogActivity.class));
                        activity.finish();
                    } else {
                        Toast.makeText(activity, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 5: {
                int progress = activity.binding.heightSeekBar.getProgress();
                // The height step up is capped at 100, so saved heights span 200 to 300: progress
                // 99 becomes 100 and saves 300.
                if (progress < 100) {
                    activity.binding.heightValue.setText(String.valueOf(++progress));
                    activity.binding.heightSeekBar.setProgress(progress);
                    UiPrefs.setSingleUiHeight((activity.binding.heightSeekBar.getProgress() + 200), activity);
                    activity.refreshPreview();
                }
                break;
            }
            case 6: {
                // Opens shortcut creation with a marker extra. CLEAR_TOP brings an existing
                // CreateShortcutActivity in the task forward and closes the activities above it.
                Intent intent = new Intent(activity, CreateShortcutActivity.class);
                intent.putExtra("OxygenOsExtra", "OxygenOsExtra");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            case 7: {
                // Top panel toggle. While expanded is true, the motion layout plays back to its
                // start and the show runnables are posted; otherwise it plays to its end and the
                // hide runnables are posted. The grid is swapped only on the first branch, and
                // only with exactly one visible shortcut.
                if (activity.expanded) {
                    ((MotionLayout) (activity.binding.topPanel.motionLayout)).transitionToStart();
                    activity.handler.post(activity.styleShowRunnable);
                    activity.handler.post(activity.showRunnable);
                    if (activity.visibleShortcuts.size() == 1) {
                        CustomizationActivity customizationActivity = activity;
                        TopPanelGridManager layoutManager = new TopPanelGridManager(customizationActivity, activity, 1, 0, false);
                        activity.binding.recyclerView.setLayoutManager(layoutManager);
                        activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        activity.shortcutAdapter.notifyDataSetChanged();
                    }
                } else {
                    ((MotionLayout) (activity.binding.topPanel.motionLayout)).transitionToEnd();
                    activity.handler.post(activity.styleHideRunnable);
                    activity.handler.post(activity.hideRunnable);
                }
                activity.expanded = !activity.expanded;
                break;
            }

            default: {
                // Values other than 0 to 7 run the same toggle without a motion layout. They use
                // SideAwareGridLayoutManager with one span, horizontal orientation and no
                // reversal, whose direction follows the chosen side.
                if (activity.expanded) {
                    activity.handler.post(activity.styleShowRunnable);
                    activity.handler.post(activity.showRunnable);
                    if (activity.visibleShortcuts.size() == 1) {
                        CustomizationActivity customizationActivity = activity;
                        SideAwareGridLayoutManager layoutManager = new SideAwareGridLayoutManager(customizationActivity, activity, 1, 0, false);
                        activity.binding.recyclerView.setLayoutManager(layoutManager);
                        activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        activity.shortcutAdapter.notifyDataSetChanged();
                    }
                } else {
                    activity.handler.post(activity.styleHideRunnable);
                    activity.handler.post(activity.hideRunnable);
                }
                activity.expanded = !activity.expanded;
            }
        }
    }
}

/*
 * A second multi-mode click listener for the customization screen, with the action fixed by the
 * mode given at construction. Width and corner steppers move a seek bar by one, persist the value
 * through UiPrefs and redraw the preview and shape. Other modes open the colour picker, a reset
 * confirmation, the half-expanded sheet or shortcut creation. The rest toggle the shortcut, style
 * or bottom panel by posting the activity's show or hide runnables. The style and bottom panel
 * toggles also flip activity.expanded, so the next click reverses them.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts.CreateShortcutActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import app.prefs.UiPrefs;
import app.ui2.DismissDialogListener;
import volumestyles.custom.volumecontrol.R;

public final class ToolbarClickListener implements View.OnClickListener {

    public final CustomizationActivity activity;
    public final int mode;

    public ToolbarClickListener(CustomizationActivity activity, int mode) {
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
                // The width step down is floored at 0. Saved widths are offset by 40: progress 5
                // becomes 4 and saves 44.
                int progress = activity.binding.widthSeekBar.getProgress();
                if (progress > 0) {
                    activity.binding.widthValue.setText(String.valueOf(--progress));
                    activity.binding.widthSeekBar.setProgress(progress);
                    UiPrefs.setSingleUiWidth((activity.binding.widthSeekBar.getProgress() + 40), activity);
                    activity.refreshPreview();
                    activity.refreshShape();
                }
                break;
            }
            case 1: {
                int progress = activity.binding.cornerSeekBar.getProgress();
                // The corner step down is floored at 0. Unlike width and height, the corner value
                // is saved with no offset.
                if (progress > 0) {
                    activity.binding.cornerValue.setText(String.valueOf(--progress));
                    activity.binding.cornerSeekBar.setProgress(progress);
                    UiPrefs.setSingleUiCorner(activity.binding.cornerSeekBar.getProgress(), activity);
                    activity.refreshPreview();
                    activity.refreshShape();
                }
                break;
            }
            case 2: {
                // This picker uses id 0 and starts at black. StyleClickListener uses id 1, so the
                // id returned with the colour tells the two pickers apart.
                ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_PRESETS)
                        .setAllowPresets(true)
                        .setDialogId(0)
                        .setColor(Color.BLACK)
                        .setShowAlphaSlider(true)
                        .show((CustomizationActivity) activity);
                break;
            }

            case 4: {
                // Because the dialog is not cancelable, back presses and outside taps leave it
                // open. Cancel goes to DismissDialogListener and reset to DialogActionListener,
                // both wired before show().
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_view_reset_changes);
                TextView cancelbtn = dialog.findViewById(R.id.txtCancel);
                TextView resetbtn = dialog.findViewById(R.id.txtReset);
                cancelbtn.setOnClickListener(new DismissDialogListener(dialog, 1));
                resetbtn.setOnClickListener(new DialogActionListener(activity, dialog));
                dialog.show();
                break;
            }
            case 5: {
                int progress = activity.binding.widthSeekBar.getProgress();
                // The width step up is capped at 40, so saved widths span 40 to 80: progress 39
                // becomes 40 and saves 80.
                if (progress < 40) {
                    activity.binding.widthValue.setText(String.valueOf(++progress));
                    activity.binding.widthSeekBar.setProgress(progress);
                    UiPrefs.setSingleUiWidth((activity.binding.widthSeekBar.getProgress() + 40), activity);
                    activity.refreshPreview();
                    activity.refreshShape();
                }
                break;
            }
            case 3: {
                // Opens the bottom sheet half-expanded; StyleClickListener mode 4 is the path that
                // hides it.
                activity.sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

                break;
            }
            case 6: {
                // Does nothing until the shortcut adapter exists. The panel's own visibility is
                // the toggle state here, not activity.expanded. Hiding the panel posts
                // showRunnable and, with exactly one shortcut, rebuilds the grid; showing it posts
                // hideRunnable.
                if (activity.shortcutAdapter != null) {
                    if (activity.binding.shortcutPanel.getVisibility() == View.VISIBLE) {
                        activity.binding.shortcutPanel.setVisibility(View.GONE);
                        activity.handler.post(activity.showRunnable);
                        if (activity.visibleShortcuts.size() == 1) {
                            CustomizationActivity customizationActivity = activity;
                            ShortcutToggleGridManager layoutManager = new ShortcutToggleGridManager(customizationActivity, activity, 1, 0, false);
                            activity.binding.recyclerView.setLayoutManager(layoutManager);
                            activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                            activity.shortcutAdapter.notifyDataSetChanged();
                        }
                    } else {
                        activity.binding.shortcutPanel.setVisibility(View.VISIBLE);
                        activity.handler.post(activity.hideRunnable);
                    }
                }
                break;
            }
            case 7: {

                // Same shortcut creation launch as StyleClickListener mode 6, but with its own
                // marker extra.
                Intent intent = new Intent(activity, CreateShortcutActivity.class);
                intent.putExtra("ColorOsExtra", "ColorOsExtra");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            case 8: {

                // Both branches read activeStyle.tintBackground (the picked colours are on), so this
                // mode requires activeStyle to be set.
                if (activity.expanded) {
                    activity.handler.post(activity.styleShowRunnable);
                    activity.handler.post(activity.showRunnable);
                    // As in the other toggles, the grid is rebuilt only on this branch and only
                    // with exactly one visible shortcut.
                    if (activity.visibleShortcuts.size() == 1) {
                        CustomizationActivity customizationActivity = activity;
                        StylePanelGridManager layoutManager = new StylePanelGridManager(customizationActivity, activity, 1, 0, false);
                        activity.binding.recyclerView.setLayoutManager(layoutManager);
                        activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        activity.shortcutAdapter.notifyDataSetChanged();
                    }
                    // Collapsing hides the style panel. The tints then depend on whether the
                    // active style uses the picked colours.
                    activity.binding.stylePanel.setVisibility(View.GONE);
                    if (activity.activeStyle.tintBackground) {
                        // With picked colours in use and the panel hidden, the background turns
                        // white and the picked colours move to the icons: activeColor on the
                        // primary icon and accentColor on the secondary.
                        activity.binding.previewBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white)));
                        activity.binding.primaryIcon.setImageTintList(ColorStateList.valueOf(activity.activeColor));
                        activity.binding.secondaryIcon.setImageTintList(ColorStateList.valueOf(activity.accentColor));
                    } else {
                        activity.binding.previewBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.blue)));
                        activity.binding.primaryIcon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.white)));
                        activity.binding.secondaryIcon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.blue)));
                    }
                } else {
                    activity.handler.post(activity.styleHideRunnable);
                    activity.handler.post(activity.hideRunnable);
                    // Expanding shows the style panel. A style with the picked colours paints the
                    // preview background in activeColor.
                    activity.binding.stylePanel.setVisibility(View.VISIBLE);
                    if (activity.activeStyle.tintBackground) {
                        // Here activeColor fills the background instead, so the primary icon turns
                        // white while the secondary keeps accentColor.
                        activity.binding.previewBackground.setBackgroundTintList(ColorStateList.valueOf(activity.activeColor));
                        activity.binding.primaryIcon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.white)));
                        activity.binding.secondaryIcon.setImageTintList(ColorStateList.valueOf(activity.accentColor));
                    } else {
                        // These are the same blue background, white primary and blue secondary as
                        // the other state's fallback. A style without picked colours therefore
                        // looks the same whether the panel is shown or hidden.
                        activity.binding.previewBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.blue)));
                        activity.binding.primaryIcon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.white)));
                        activity.binding.secondaryIcon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.blue)));
                    }
                }
                // Flipped after both branches, so the next click takes the other one. The same
                // field is read by the other panel toggles here and in StyleClickListener.
                activity.expanded = !activity.expanded;
                break;
            }
            default: {
                // Values other than 0 to 8 drive the bottom panel. The arrow swaps 100 ms after
                // the motion starts: DelayedTask mode 3 sets the left arrow on this branch, and
                // RowSyncTask mode 2 sets the right arrow on the other.
                if (activity.expanded) {
                    activity.handler.post(activity.styleShowRunnable);
                    activity.handler.post(activity.showRunnable);
                    ((MotionLayout) (activity.binding.bottomPanel.motionLayout)).transitionToStart();
                    // new Handler() binds to the calling thread's looper, and click callbacks
                    // arrive on the main thread, so the delayed task runs there.
                    new Handler().postDelayed(new DelayedTask(activity, 3), 100L);
                    if (activity.visibleShortcuts.size() == 1) {
                        CustomizationActivity customizationActivity = activity;
                        BottomPanelGridManager layoutManager = new BottomPanelGridManager(customizationActivity, activity, 1, 0, false);
                        activity.binding.recyclerView.setLayoutManager(layoutManager);
                        activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        activity.shortcutAdapter.notifyDataSetChanged();
                    }
                } else {
                    activity.handler.post(activity.styleHideRunnable);
                    activity.handler.post(activity.hideRunnable);
                    ((MotionLayout) (activity.binding.bottomPanel.motionLayout)).transitionToEnd();
                    new Handler().postDelayed(new RowSyncTask(activity, 2), 100L);
                }
                activity.expanded = !activity.expanded;
            }
        }
    }
}

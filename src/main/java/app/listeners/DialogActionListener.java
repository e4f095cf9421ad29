/*
 * Routes a click to one of five behaviors, chosen by which constructor built the listener: each
 * stores an action number, a target and an extra, and onClick casts them back. Action 0 asks
 * whether to continue to customization; 1 clears stored preferences, restores defaults and
 * proceeds; 2 and 3 flip a volume adapter's or panel adapter's direction flag and arrow icon.
 * Action 4 has no case of its own and reaches the default branch, which shows or hides the
 * overlay's stream list and re-anchors its single vertical slider.
 */
package app.listeners;

import androidx.core.content.res.ResourcesCompat;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.prefs.PanelStore;
import app.prefs.UiPrefs;
import app.touch.VolumeAdapter;
import app.touch.VolumePanelAdapter;
import app.volume.overlay.AnimationStepRunnable;
import app.volume.overlay.ListStepRunnable;
import app.volume.overlay.VolumeOverlay;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.ApplyStyleActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;

import java.util.Objects;

import volumestyles.custom.volumecontrol.R;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Action 4, and any value without a case, runs the default branch, which expects a
     * VolumeOverlay target and a Context extra.
     */
    public final int action;
    public final Object target;
    public final Object extra;

    public DialogActionListener(ApplyStyleActivity activity, String modelJson) {
        this.action = 0;
        this.target = activity;
        this.extra = modelJson;
    }

    public DialogActionListener(CustomizationActivity activity, Dialog dialog) {
        this.action = 1;
        this.target = activity;
        this.extra = dialog;
    }

    public DialogActionListener(VolumePanelAdapter adapter, VolumePanelAdapter.PanelViewHolder holder) {
        this.action = 3;
        this.target = adapter;
        this.extra = holder;
    }

    public DialogActionListener(VolumeAdapter adapter, VolumeAdapter.VolumeViewHolder holder) {
        this.action = 2;
        this.target = adapter;
        this.extra = holder;
    }

    public DialogActionListener(VolumeOverlay volumeOverlay, Context context) {
        this.action = 4;
        this.target = volumeOverlay;
        this.extra = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                VolumeOverlay volumeOverlay = (VolumeOverlay)this.target;
                final Context context = (Context)this.extra;
                Runnable animationStepRunnable = null;
                // The set starts as a copy of rootLayout's current constraints, so applying it
                // changes only what is cleared or connected below.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(volumeOverlay.rootLayout);
                ViewGroup.LayoutParams layoutParams = volumeOverlay.singleVolumeLayout.getLayoutParams();
                // Toggle the stream list and re-anchor the single vertical slider
                if (volumeOverlay.rootView.findViewById(R.id.lytRecyclerView).getVisibility() == View.VISIBLE) {
                    volumeOverlay.rootView.findViewById(R.id.lytRecyclerView).setVisibility(View.INVISIBLE);
                    // The old top and bottom links are cleared before the new ones are made, so
                    // the slider ends up tied only to the chosen anchor.
                    constraintSet.clear(R.id.verticalSingleVolume, ConstraintSet.TOP);
                    constraintSet.clear(R.id.verticalSingleVolume, ConstraintSet.BOTTOM);
                    // More than two streams anchor the slider to the list area with a height of 0;
                    // two or fewer anchor it to frameHorizontalUI at verticalSize dp, e.g.
                    // verticalSize 150 at density 2.0 gives 300 px.
                    int anchorId = volumeOverlay.streams.size() > 2 ? R.id.lytRecyclerView : R.id.frameHorizontalUI;
                    if (volumeOverlay.streams.size() > 2) {
                        layoutParams.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, context.getResources().getDisplayMetrics());
                    } else {
                        layoutParams.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, volumeOverlay.verticalSize, context.getResources().getDisplayMetrics());
                    }
                    constraintSet.connect(R.id.verticalSingleVolume, ConstraintSet.TOP, anchorId, ConstraintSet.TOP, 0);
                    constraintSet.connect(R.id.verticalSingleVolume, ConstraintSet.BOTTOM, anchorId, ConstraintSet.BOTTOM, 0);
                    // The width is sizeDp plus 5 dp, e.g. sizeDp 40 at density 2.0 gives
                    // 45 × 2 = 90 px, truncated by the int cast.
                    layoutParams.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, volumeOverlay.sizeDp + 5, context.getResources().getDisplayMetrics());
                    // The list step task is stored in shortcutShowRunnable as well as being posted
                    // below.
                    animationStepRunnable = new ListStepRunnable(volumeOverlay, 1);
                    volumeOverlay.shortcutShowRunnable = animationStepRunnable;
                } else {
                    // Showing the list uses the same height and width rules but makes no
                    // constraint edits, so applying the cloned set keeps the slider's current
                    // anchors.
                    volumeOverlay.rootView.findViewById(R.id.lytRecyclerView).setVisibility(View.VISIBLE);
                    layoutParams.height = (int)(volumeOverlay.streams.size() > 2 ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, context.getResources().getDisplayMetrics()) : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, volumeOverlay.verticalSize, context.getResources().getDisplayMetrics()));
                    layoutParams.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, volumeOverlay.sizeDp + 5, context.getResources().getDisplayMetrics());
                    ConstraintLayout constraintLayout = volumeOverlay.rootView.findViewById(R.id.lytRecyclerView);
                    // The list background is tinted off_white_lighter and its alpha set to 255,
                    // fully opaque, each time the list is shown.
                    Drawable drawable = constraintLayout.getBackground();
                    drawable.setTint(context.getColor(R.color.off_white_lighter));
                    constraintLayout.setBackground(drawable);
                    constraintLayout.getBackground().setAlpha(255);
                    animationStepRunnable = new AnimationStepRunnable(volumeOverlay, 0);
                    volumeOverlay.shortcutHideRunnable = animationStepRunnable;
                }
                // Posting queues the step task instead of running it here; if the handler uses
                // this thread's looper, the task runs after the constraints and size below are
                // applied.
                volumeOverlay.handler.post(animationStepRunnable);
                // applyTo writes the edited constraints back to rootLayout, then setLayoutParams
                // commits the new width and height.
                constraintSet.applyTo(volumeOverlay.rootLayout);
                volumeOverlay.singleVolumeLayout.setLayoutParams(layoutParams);
                break;
            }
            case 3: {
                VolumePanelAdapter volumePanelAdapter = (VolumePanelAdapter)this.target;
                VolumePanelAdapter.PanelViewHolder panelViewHolder = (VolumePanelAdapter.PanelViewHolder)this.extra;
                // rtl is read before the flip at the end, so the posted task, the icon and the
                // AdapterAttachListener call all see the value from before this click; listener must
                // be that type or the cast throws.
                if (volumePanelAdapter.rtl) {
                    volumePanelAdapter.handler.post(volumePanelAdapter.updateTask);
                    panelViewHolder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(volumePanelAdapter.context.getResources(), R.drawable.ic_baseline_arrow_back_24, null));
                } else {
                    volumePanelAdapter.handler.post(volumePanelAdapter.refreshTask);
                    panelViewHolder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(volumePanelAdapter.context.getResources(), R.drawable.ic_baseline_arrow_forward_24, null));
                }
                ((AdapterAttachListener)volumePanelAdapter.listener).onAdapterAttached(volumePanelAdapter.rtl);
                volumePanelAdapter.rtl ^= true;
                break;
            }
            case 2: {
                VolumeAdapter volumeAdapter = (VolumeAdapter)this.target;
                VolumeAdapter.VolumeViewHolder volumeViewHolder = (VolumeAdapter.VolumeViewHolder)this.extra;
                // The same flip as the panel adapter but with no listener call: true posts
                // updateRunnable with the back arrow, false posts resetRunnable with the forward
                // arrow, then the flag inverts.
                if (volumeAdapter.isLayoutRtl) {
                    volumeAdapter.handler.post(volumeAdapter.updateRunnable);
                    volumeViewHolder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(volumeAdapter.context.getResources(), R.drawable.ic_baseline_arrow_back_24, null));
                } else {
                    volumeAdapter.handler.post(volumeAdapter.resetRunnable);
                    volumeViewHolder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(volumeAdapter.context.getResources(), R.drawable.ic_baseline_arrow_forward_24, null));
                }
                volumeAdapter.isLayoutRtl ^= true;
                break;
            }
            case 1: {
                CustomizationActivity customizationActivity = (CustomizationActivity)this.target;
                Dialog dialog = (Dialog)this.extra;
                // The dialog closes first.
                dialog.dismiss();
                // Clearing removes every default preference, so the service-enabled flag is
                // written back as true when it was set; when it was off it simply stays cleared.
                if (UiPrefs.isServiceEnabled(customizationActivity)) {
                    PreferenceManager.getDefaultSharedPreferences(customizationActivity).edit().clear().apply();
                    UiPrefs.setServiceEnabled(true, customizationActivity);
                } else {
                    PreferenceManager.getDefaultSharedPreferences(customizationActivity).edit().clear().apply();
                }
                // Panel defaults and the active shape are reset only after the clear has been
                // requested, and proceed() runs last.
                PanelStore.initDefaults(customizationActivity);
                UiPrefs.resetActiveShape(customizationActivity);
                customizationActivity.proceed();
                break;
            }
            case 0: {
                ApplyStyleActivity applyStyleActivity = (ApplyStyleActivity)this.target;
                String string = (String)this.extra;
                // The flag is cleared before the dialog is built, while the apply path sets it to
                // true.
                applyStyleActivity.applyRequested = false;
                AlertDialog.Builder builder = new AlertDialog.Builder(applyStyleActivity);
                builder.setCancelable(false);
                View view2 = applyStyleActivity.getLayoutInflater().inflate(R.layout.dialog_accessibility_access, null);
                builder.setView(view2);
                AlertDialog dialog = builder.create();
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // Reuses the accessibility-access layout but replaces its title, description and
                // Yes label with the customization strings.
                TextView textView = view2.findViewById(R.id.tvTitle);
                textView.setText(R.string.customization);
                TextView textView2 = view2.findViewById(R.id.tvDescription);
                textView2.setText(R.string.continue_to_customization);
                TextView textView3 = view2.findViewById(R.id.btnYes);
                textView3.setText(R.string.continue_);
                TextView textView4 = view2.findViewById(R.id.btnNo);
                // Continue passes the activity, dialog and model JSON to ActionClickListener; No
                // dismisses the dialog through DialogDismissListener with action 0.
                textView3.setOnClickListener(new ActionClickListener(applyStyleActivity, dialog, string));
                textView4.setOnClickListener(new DialogDismissListener(dialog, 0));
            }
        }
    }
}

package app.listeners;

import androidx.core.content.res.ResourcesCompat;
import android.app.Dialog;
import android.content.Context;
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
import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;

import java.util.Objects;

import volumestyles.custom.volumecontrol.R;

/**
 * One click listener whose action code, fixed by the constructor, selects the branch; target and
 * extra are cast back per branch, so they must match the constructor used.
 */
public final class DialogActionListener implements View.OnClickListener {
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

    /**
     * Code 4 has no case and runs the default branch, as would any unlisted code.
     */
    public DialogActionListener(VolumeOverlay volumeOverlay, Context context) {
        this.action = 4;
        this.target = volumeOverlay;
        this.extra = context;
    }

    @Override
    public final void onClick(View view) {
        int n2 = this.action;
        // Back-arrow icon shared by cases 2 and 3 for the branch taken while the flag is set.
        int n3 = R.drawable.ic_baseline_arrow_back_24;
        switch (n2) {
            default: {
                VolumeOverlay voolumeOverlay = (VolumeOverlay)this.target;
                final Context context = (Context)this.extra;
                Runnable animationStepRunnable = null;
                int n4 = VolumeOverlay.NONE;
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(voolumeOverlay.rootLayout);
                ViewGroup.LayoutParams layoutParams2 = voolumeOverlay.singleVolumeLayout.getLayoutParams();
                // Toggle the stream list and re-anchor the single vertical slider
                if (voolumeOverlay.rootView.findViewById(R.id.lytRecyclerView).getVisibility() == 0) {
                    // INVISIBLE (4), not GONE, so the list keeps its layout space while hidden.
                    voolumeOverlay.rootView.findViewById(R.id.lytRecyclerView).setVisibility(4);
                    constraintSet.clear(R.id.verticalSingleVolume, 3);
                    constraintSet.clear(R.id.verticalSingleVolume, 4);
                    // With more than two streams the slider spans the list's top and bottom at 0
                    // dp height; with two or fewer it keeps verticalSize dp and anchors to
                    // frameHorizontalUI.
                    int id2 = voolumeOverlay.streams.size() > 2 ? R.id.lytRecyclerView : R.id.frameHorizontalUI;
                    if (voolumeOverlay.streams.size() > 2) {
                        layoutParams2.height = (int)TypedValue.applyDimension(1, 0.0f, context.getResources().getDisplayMetrics());
                    } else {
                        layoutParams2.height = (int)TypedValue.applyDimension(1, voolumeOverlay.verticalSize, context.getResources().getDisplayMetrics());
                    }
                    constraintSet.connect(R.id.verticalSingleVolume, 3, id2, 3, 0);
                    constraintSet.connect(R.id.verticalSingleVolume, 4, id2, 4, 0);
                    // Unit 1 is dp; width is sizeDp plus 5 dp, e.g. sizeDp 40 at density 2.0 gives
                    // 45 × 2 = 90 px, truncated by the int cast.
                    layoutParams2.width = (int)TypedValue.applyDimension(1, voolumeOverlay.sizeDp + 5, context.getResources().getDisplayMetrics());
                    animationStepRunnable = new ListStepRunnable(voolumeOverlay, 1);
                    voolumeOverlay.shortcutShowRunnable = animationStepRunnable;
                } else {
                    voolumeOverlay.rootView.findViewById(R.id.lytRecyclerView).setVisibility(0);
                    layoutParams2.height = (int)(voolumeOverlay.streams.size() > 2 ? TypedValue.applyDimension(1, 0.0f, context.getResources().getDisplayMetrics()) : TypedValue.applyDimension(1, voolumeOverlay.verticalSize, context.getResources().getDisplayMetrics()));
                    layoutParams2.width = (int)TypedValue.applyDimension(1, voolumeOverlay.sizeDp + 5, context.getResources().getDisplayMetrics());
                    ConstraintLayout constraintLayout = voolumeOverlay.rootView.findViewById(R.id.lytRecyclerView);
                    Drawable drawable = constraintLayout.getBackground();
                    // The list background is retinted and set fully opaque (alpha 255) each time
                    // it is shown.
                    drawable.setTint(context.getColor(R.color.off_white_lighter));
                    constraintLayout.setBackground(drawable);
                    constraintLayout.getBackground().setAlpha(255);
                    animationStepRunnable = new AnimationStepRunnable(voolumeOverlay, 0);
                    voolumeOverlay.shortcutHideRunnable = animationStepRunnable;
                }
                // Each branch assigns a runnable, so the post never receives null.
                voolumeOverlay.handler.post(animationStepRunnable);
                constraintSet.applyTo(voolumeOverlay.rootLayout);
                voolumeOverlay.singleVolumeLayout.setLayoutParams(layoutParams2);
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
                    panelViewHolder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(volumePanelAdapter.context.getResources(), n3, null));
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
                // Same toggle as case 3 without notifying a listener.
                if (volumeAdapter.isLayoutRtl) {
                    volumeAdapter.handler.post(volumeAdapter.updateRunnable);
                    volumeViewHolder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(volumeAdapter.context.getResources(), n3, null));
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
                int n7 = CustomizationActivity.REQUEST_CODE;
                CustomizationActivity customizationActivity2 = customizationActivity;
                // The dialog closes first.
                dialog.dismiss();
                if (UiPrefs.isServiceEnabled(customizationActivity2)) {
                    // Clearing wipes every default preference, so the service flag is written
                    // back afterwards when it was on before the clear.
                    PreferenceManager.getDefaultSharedPreferences(customizationActivity2).edit().clear().apply();
                    UiPrefs.setServiceEnabled(true, customizationActivity2);
                } else {
                    PreferenceManager.getDefaultSharedPreferences(customizationActivity2).edit().clear().apply();
                }
                // Panel and shape defaults are rebuilt after the clear so proceed() runs on
                // the reset state.
                PanelStore.initDefaults(customizationActivity2);
                UiPrefs.resetActiveShape(customizationActivity2);
                customizationActivity.proceed();
                break;
            }
            case 0: {
                ApplyStyleActivity applyStyleActivity = (ApplyStyleActivity)this.target;
                String string = (String)this.extra;
                int n9 = 0;
                // Cleared here; the Yes button's ActionClickListener gets the JSON to continue.
                applyStyleActivity.applyRequested = false;
                AlertDialog.Builder builder = new AlertDialog.Builder(applyStyleActivity);
                builder.setCancelable(false);
                View view2 = applyStyleActivity.getLayoutInflater().inflate(R.layout.dialog_accessibility_access, null);
                builder.setView(view2);
                AlertDialog dialog = builder.create();
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // Color 0 is fully transparent, so only the inflated layout draws a background;
                // requireNonNull throws if the dialog has no window.
                window.setBackgroundDrawable(new ColorDrawable(n9));
                dialog.show();
                TextView textView = (TextView)view2.findViewById(R.id.tvTitle);
                int n10 = R.string.customization;
                textView.setText(n10);
                TextView textView2 = (TextView)view2.findViewById(R.id.tvDescription);
                n10 = R.string.continue_to_customization;
                textView2.setText(n10);
                TextView textView3 = (TextView)view2.findViewById(R.id.btnYes);
                n10 = R.string.continue_;
                textView3.setText(n10);
                TextView textView4 = (TextView)view2.findViewById(R.id.btnNo);
                TemplateView templateView = (TemplateView)view2.findViewById(R.id.my_template);
                textView3.setOnClickListener(new ActionClickListener(applyStyleActivity, dialog, string));
                // No uses DialogDismissListener with action 0, which only dismisses.
                textView4.setOnClickListener(new DialogDismissListener(dialog, n9));
            }
        }
    }
}

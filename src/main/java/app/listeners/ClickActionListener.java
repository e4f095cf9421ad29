/*
 * Routes a click to one of five behaviors, chosen by which constructor built the listener: each
 * constructor stores an action number, a target and an extra object, and onClick casts both back
 * to the types that constructor took. Action 0 applies the selected style, or first asks for
 * accessibility access when the service is off; 1 opens accessibility settings; 2 flips a volume
 * adapter's direction flag and arrow icon; 3 closes a dialog and replays the main toggle icon; 4
 * closes the overlay and opens the styles screen.
 */
package app.listeners;

import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.model.ActiveStyle;
import app.prefs.UiPrefs;
import app.touch.VolumeAdapter;
import app.ui2.ActionClickListener;
import app.volume.overlay.VolumeOverlay;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.ApplyStyleActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.SuccessDialogActivity;
import com.ixleno.volume.accessibilitycontrol.MainActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;
import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;

import java.util.Objects;

import viewbinding.MainBinding;
import volumestyles.custom.volumecontrol.R;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; action 1 and any value without a case share the default branch,
     * which expects a CustomizationActivity and an AlertDialog.
     */
    public final int action;
    /**
     * target and extra are stored as Object and cast in onClick, so they must match the pairing
     * the chosen constructor set up, or the cast throws ClassCastException.
     */
    public final Object target;
    public final Object extra;

    public ClickActionListener(ApplyStyleActivity activity, String modelJson) {
        this.action = 0;
        this.target = activity;
        this.extra = modelJson;
    }

    public ClickActionListener(CustomizationActivity activity, AlertDialog dialog) {
        this.action = 1;
        this.target = activity;
        this.extra = dialog;
    }

    public ClickActionListener(VolumeOverlay volumeOverlay, Context context) {
        this.action = 4;
        this.target = volumeOverlay;
        this.extra = context;
    }

    public ClickActionListener(MainActivity mainActivity, AlertDialog dialog) {
        this.action = 3;
        this.target = mainActivity;
        this.extra = dialog;
    }

    public ClickActionListener(VolumeAdapter adapter, VolumeAdapter.VolumeViewHolder holder) {
        this.action = 2;
        this.target = adapter;
        this.extra = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ApplyStyleActivity applyStyleActivity = (ApplyStyleActivity)this.target;
                String string = (String)this.extra;
                applyStyleActivity.applyRequested = true;
                // With the accessibility service off, a non-cancelable access dialog is shown and
                // the click ends there; Yes hands the activity and dialog to ActionClickListener,
                // No closes it through DialogCloseListener.
                if (!UiPrefs.isServiceEnabled(applyStyleActivity)) {
                    applyStyleActivity.accessDialogShown = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(applyStyleActivity);
                    builder.setCancelable(false);
                    View view2 = applyStyleActivity.getLayoutInflater().inflate(R.layout.dialog_accessibility_access, null);
                    builder.setView(view2);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    Objects.requireNonNull(window);
                    // A transparent window background leaves only the inflated layout drawn,
                    // without the default dialog frame behind it.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    TextView textView = (TextView)view2.findViewById(R.id.btnYes);
                    TextView textView2 = (TextView)view2.findViewById(R.id.btnNo);
                    TemplateView templateView = (TemplateView)view2.findViewById(R.id.my_template);
                    textView.setOnClickListener(new ActionClickListener(applyStyleActivity, dialog));
                    textView2.setOnClickListener(new DialogCloseListener(dialog));
                    break;
                }
                if (!applyStyleActivity.applyRequested) {
                    // Sends the model JSON and the activity's position to CustomizationActivity
                    // under the keys StylesModel and position.
                    applyStyleActivity.startActivity(new Intent(applyStyleActivity, CustomizationActivity.class).putExtra("StylesModel", string).putExtra("position", applyStyleActivity.position));
                    break;
                }
                // A null selectedStyle means there is nothing to apply: a short toast is shown and
                // the activity stays open.
                ActiveStyle activeStyle = applyStyleActivity.selectedStyle;
                if (activeStyle != null) {
                    // The style is saved first, then the overlay held statically by the
                    // accessibility service is removed if one exists, before the success screen
                    // opens and this activity finishes.
                    UiPrefs.setActiveShape(activeStyle, applyStyleActivity);
                    VolumeOverlay volumeOverlay = MyAccessibilityService.volumeOverlay;
                    if (volumeOverlay != null) {
                        volumeOverlay.removeOverlay();
                    }
                    applyStyleActivity.startActivity(new Intent(applyStyleActivity, SuccessDialogActivity.class));
                    applyStyleActivity.finish();
                    break;
                }
                Toast.makeText(applyStyleActivity, "Unable to apply, try again!", Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                VolumeOverlay volumeOverlay = (VolumeOverlay)this.target;
                Context context = (Context)this.extra;
                // The overlay is removed before the styles screen is launched, and the launch
                // carries FromOverlay set to true.
                volumeOverlay.removeOverlay();
                Intent intent = new Intent(context, StylesActivity.class);
                intent.putExtra("FromOverlay", true);
                // The new-task flag is needed when context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                break;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity)this.target;
                AlertDialog dialog = (AlertDialog)this.extra;
                dialog.dismiss();
                if (mainActivity.isToggled) {
                    // isToggled picks the animation, then is forced false, so the next click plays
                    // iconOff unless other code sets it again.
                    mainActivity.currentIcon = mainActivity.iconOn;
                } else {
                    mainActivity.currentIcon = mainActivity.iconOff;
                }
                ((MainBinding)mainActivity.binding.content).toggleIcon.setImageDrawable(mainActivity.currentIcon);
                mainActivity.currentIcon.start();
                mainActivity.isToggled = false;
                FrameLayout fl = ((MainBinding)mainActivity.binding.content).toggleBackground;
                // The toggle background is reset to rounded_btn_bg whichever icon played.
                fl.setBackground(ResourcesCompat.getDrawable(mainActivity.getResources(), R.drawable.rounded_btn_bg, null));
                break;
            }
            case 2: {
                VolumeAdapter volumeAdapter = (VolumeAdapter)this.target;
                VolumeAdapter.VolumeViewHolder volumeViewHolder = (VolumeAdapter.VolumeViewHolder)this.extra;
                // isLayoutRtl true posts updateRunnable and shows the left arrow; false posts
                // resetRunnable and shows the right arrow; the flag is inverted afterwards, so
                // clicks alternate.
                if (volumeAdapter.isLayoutRtl) {
                    volumeAdapter.handler.post(volumeAdapter.updateRunnable);
                    volumeViewHolder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(volumeAdapter.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_left_24, null));
                } else {
                    volumeAdapter.handler.post(volumeAdapter.resetRunnable);
                    volumeViewHolder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(volumeAdapter.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_right_24, null));
                }
                volumeAdapter.isLayoutRtl ^= true;
                break;
            }
            default: {
                CustomizationActivity customizationActivity = (CustomizationActivity)this.target;
                AlertDialog dialog = (AlertDialog)this.extra;
                dialog.dismiss();
                // Open accessibility settings focused on this service; fall back to the plain screen
                Intent intent2 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                Bundle bundle = new Bundle();
                // The value is the package name, a slash, then the service's full class name; it
                // is sent both as a direct extra and inside the show_fragment_args bundle.
                String string = customizationActivity.getPackageName() + "/" + MyAccessibilityService.class.getName();
                bundle.putString(":settings:fragment_args_key", string);
                intent2.putExtra(":settings:fragment_args_key", string);
                intent2.putExtra(":settings:show_fragment_args", bundle);
                try {
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    customizationActivity.startActivity(intent2);
                }
                catch (Exception exception2) {
                    Intent intent3 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    customizationActivity.startActivity(intent3);
                }
            }
        }
    }
}

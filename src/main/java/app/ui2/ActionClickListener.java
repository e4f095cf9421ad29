/*
 * Serves as one click listener for several unrelated screens. Each constructor fixes an integer
 * kind and stores two objects, and onClick switches on that kind to cast them back. Kind 0 resets
 * settings, 1 opens accessibility settings, 2 and 3 flip a volume adapter's direction state, and 4
 * removes a window view. The default branch handles kind 5: it closes the overlay and opens the
 * styles screen. Because only the constructors set the three fields, each kind always arrives with
 * the object types its branch casts to.
 */
package app.ui2;

import androidx.core.content.res.ResourcesCompat;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import app.prefs.PanelStore;
import app.prefs.UiPrefs;
import app.touch.VolumeAdapter;
import app.touch.VolumePanelAdapter2;
import app.volume.overlay.VolumeOverlay;

import com.ixleno.volume.accessibilitycontrol.Activities.SettingsActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.ApplyStyleActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;


import volumestyles.custom.volumecontrol.R;

/**
 * {@link View.OnClickListener} shared by several screens; {@code kind} selects the action and
 * {@code first}/{@code second} hold the objects it works on.
 */
public final class ActionClickListener implements View.OnClickListener {

  /**
   * Typed as Object, so the real type of first and second is known only from kind. A cast that
   * does not match its kind would throw ClassCastException.
   */
  public final Object first;
  public final Object second;
  public final int kind;

  // ── constructors ──────────────────────────────────────────────────────────

  /** SettingsActivity reset-changes confirm button. */
  public ActionClickListener(SettingsActivity activity, Dialog dialog) {
    this.kind = 0;
    this.first = activity;
    this.second = dialog;
  }

  /** ApplyStyleActivity button that opens the accessibility settings. */
  public ActionClickListener(ApplyStyleActivity activity, AlertDialog dlg) {
    this.kind = 1;
    this.first = activity;
    this.second = dlg;
  }

  /**
   * Kind 3: flips the panel adapter's isRtl flag and shows or hides the holder's more icon.
   */
  public ActionClickListener(VolumePanelAdapter2 volumePanelAdapter2, VolumePanelAdapter2.VolumeViewHolder volumeViewHolder) {
    this.kind = 3;
    this.first = volumePanelAdapter2;
    this.second = volumeViewHolder;
  }

  /**
   * Kind 2: flips the adapter's isLayoutRtl flag and swaps the more icon according to the
   * adapter's viewType.
   */
  public ActionClickListener(VolumeAdapter volumeAdapter, VolumeAdapter.VolumeViewHolder volumeViewHolder) {
    this.kind = 2;
    this.first = volumeAdapter;
    this.second = volumeViewHolder;
  }

  /** Removes {@code windowView} from the window manager. */
  public ActionClickListener(Context context, View windowView) {
    this.kind = 4;
    this.first = context;
    this.second = windowView;
  }

  /** VolumeOverlay settings button: closes the overlay and opens StylesActivity. */
  public ActionClickListener(VolumeOverlay overlay, Context context) {
    this.kind = 5;
    this.first = overlay;
    this.second = context;
  }

  // ── dispatch ──────────────────────────────────────────────────────────────

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0: // reset all settings, keeping the retained flag
        SettingsActivity settingsActivity = (SettingsActivity) first;
        Dialog dialog = (Dialog) second;
        // The dialog is dismissed before the reset, so it closes even when a later step throws.
        dialog.dismiss();
        // clear() also erases the service-enabled flag, so a true flag is written back after
        // clearing. A false flag needs no rewrite, because clearing already leaves it unset.
        if (UiPrefs.isServiceEnabled(settingsActivity)) {
          PreferenceManager.getDefaultSharedPreferences(settingsActivity).edit().clear().apply();
          UiPrefs.setServiceEnabled(true, settingsActivity);
        } else {
          PreferenceManager.getDefaultSharedPreferences(settingsActivity).edit().clear().apply();
        }
        // Defaults are seeded only after the clear; in the other order the clear would wipe them.
        // apply() updates the in-memory values at once, so these calls and loadSettings see the
        // cleared state.
        PanelStore.initDefaults(settingsActivity);
        UiPrefs.initDefaults(settingsActivity);
        settingsActivity.loadSettings();
        break;

      case 1: // open accessibility settings at this app's service, plain settings as fallback
        ApplyStyleActivity styleActivity = (ApplyStyleActivity) first;
        AlertDialog alertDialog = (AlertDialog) second;
        alertDialog.dismiss();
        Intent settingsIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        Bundle args = new Bundle();
        // Builds a "package/ServiceClass" component name. The same key and value go both as a
        // top-level extra and inside the show_fragment_args bundle.
        String component = styleActivity.getPackageName() + "/" + MyAccessibilityService.class.getName();
        args.putString(":settings:fragment_args_key", component);
        settingsIntent.putExtra(":settings:fragment_args_key", component);
        settingsIntent.putExtra(":settings:show_fragment_args", args);
        // If starting the targeted intent throws, a plain accessibility-settings intent without
        // extras is started instead. That second start is not guarded.
        try {
          settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          styleActivity.startActivity(settingsIntent);
        } catch (Exception e) {
          Intent fallbackIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
          fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          styleActivity.startActivity(fallbackIntent);
        }
        break;

      case 3:
           VolumePanelAdapter2 volumePanelAdapter2 = (VolumePanelAdapter2)first;
           VolumePanelAdapter2.VolumeViewHolder volumeViewHolder = (VolumePanelAdapter2.VolumeViewHolder)second;
        // Which runnable is posted and whether the icon shows depend on the flag before it flips.
        // Example: isRtl false posts deferredTask, hides the icon, calls onToggle(false), then
        // sets isRtl true.
        if (volumePanelAdapter2.isRtl){//rtl mode
          volumePanelAdapter2.handler.post(volumePanelAdapter2.touchCallback);
          volumeViewHolder.moreIcon.setVisibility(View.VISIBLE);
        }else {//normal mode
          volumePanelAdapter2.handler.post(volumePanelAdapter2.deferredTask);
          volumeViewHolder.moreIcon.setVisibility(View.GONE);
        }
        ((VolumeOverlay.OnToggleListener)volumePanelAdapter2.listener).onToggle(volumePanelAdapter2.isRtl);
        volumePanelAdapter2.isRtl = !volumePanelAdapter2.isRtl;
        break;

      case 2:
        VolumeAdapter volumeAdapter = (VolumeAdapter)first;
        VolumeAdapter.VolumeViewHolder holder = (VolumeAdapter.VolumeViewHolder) second;
        AppCompatImageView iconMore;
        Resources res;
        int icon;
        //rtl mode
        if (volumeAdapter.isLayoutRtl){
          volumeAdapter.handler.post(volumeAdapter.updateRunnable);
          //dynamically changing drawable according to adapter viewType
          switch (volumeAdapter.viewType){
            case 1:
            case 17:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_more_vert_24;
              break;
            case 4:
            case 11:
            case 13:
            case 23:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_more_horiz_24;
              break;
            case 6:
            case 15:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_keyboard_arrow_down_24;
              break;
            case 10:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_double_arrow_left;
              break;
            case 12:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_arrow_back_24;
              break;
            default:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_keyboard_arrow_left_24;

          }
        }else {//normal mode
          volumeAdapter.handler.post(volumeAdapter.resetRunnable);
          Log.e(volumeAdapter.tag, "onBindViewHolder: "+volumeAdapter.viewType );
          switch (volumeAdapter.viewType){
            case 1:
            case 17:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_more_vert_24;
              break;
            case 4:
            case 11:
            case 13:
            case 23:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_more_horiz_24;
              break;
            case 6:
            case 15:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_keyboard_arrow_up_24;
              break;
            case 10:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_double_arrow_right;
              break;
            case 12:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_arrow_forward_24;
              break;
            default:
              iconMore = holder.iconMore; //setting through viewHolder reference
              res = volumeAdapter.context.getResources();
              icon = R.drawable.ic_baseline_keyboard_arrow_right_24;

          }
        }
        // Every case, default included, assigns iconMore, res and icon, so they are definitely set
        // here. No theme is passed to getDrawable.
        Drawable drawable = ResourcesCompat.getDrawable(res, icon, null);
        iconMore.setImageDrawable(drawable);
        // The flag flips after the icon is chosen, so the icon reflects the state before this
        // click.
        volumeAdapter.isLayoutRtl = !volumeAdapter.isLayoutRtl;
        break;

      case 4: // remove the view from the window manager
        Context context = (Context) first;
        View windowView = (View) second;
          // An exception at any step is logged under "Error2" and swallowed, and the steps after
          // it are skipped. For example, removeView throws when the view is not attached to this
          // window manager.
          try {
            ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).removeView(windowView);
            windowView.setVisibility(View.GONE);
            windowView.invalidate();
            ((ViewGroup) windowView.getParent()).removeAllViews();
          } catch (Exception e) {
            Log.d("Error2",e.toString());
          }
          break;

      // Also reached by any kind other than 0 to 4. FLAG_ACTIVITY_NEW_TASK is needed when ctx is
      // not an Activity. SINGLE_TOP reuses a StylesActivity already on top and passes the intent
      // to its onNewIntent.
      default: // close the overlay and open StylesActivity
        VolumeOverlay overlay = (VolumeOverlay) first;
        Context ctx = (Context) second;
        // The overlay is removed before the activity starts, so it does not stay over the opened
        // screen.
        overlay.removeOverlay();
        Intent intent = new Intent(ctx, StylesActivity.class);
        intent.putExtra("FromOverlay", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
        break;
    }
  }
}

/*
 * Handles clicks on the main screen's menu controls, with each instance bound to one action code.
 * Code 0 reconciles the running accessibility service with the activity's isServiceActive flag,
 * stores the new state in preferences, and updates the label and the service overlay. It then
 * animates the toggle icon. Code 1 bounces the styles button and opens the styles screen when the
 * bounce ends. Code 2 opens or closes the start drawer, code 3 shares the store link, and any
 * other code shows or hides the info panel.
 */
package app.ui;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixleno.volume.accessibilitycontrol.MainActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import app.prefs.UiPrefs;
import app.volume.overlay.OverlayWindow;


import viewbinding.MainBinding;

import volumestyles.custom.volumecontrol.R;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                // The four branches cover each combination of whether the service is running and
                // the isServiceActive flag. Only a running service with the flag off turns the
                // flag on. Both cases with the flag on turn it off. A stopped service leads to the
                // enable prompt.
                if (!activity.isServiceRunning(MyAccessibilityService.class) && !activity.isServiceActive) {
                    Log.e(activity.tag, "onCreate: Both pref and service was disabled");
                    activity.promptEnableService();
                } else if (activity.isServiceRunning(MyAccessibilityService.class) && !activity.isServiceActive) {
                    Log.e(activity.tag, "onCreate: pref is disabled but service was enabled");
                    activity.updateServiceUi(true);
                    UiPrefs.setServiceEnabled(true, activity);
                    ((MainBinding) activity.binding.content).serviceLabel.setText(activity.getString(R.string.stop_service));
                    activity.isServiceActive = true;
                    // The overlay is read from a static field on the service and may be null, so
                    // it is refreshed only when it is present.
                    OverlayWindow swipeControlInstance = MyAccessibilityService.swipeControls;
                    if (swipeControlInstance != null) {
                        swipeControlInstance.updateOverlay();
                    }
                } else if (activity.isServiceRunning(MyAccessibilityService.class) && activity.isServiceActive) {
                    Log.e(activity.tag, "onCreate:both pref and service was enabled");
                    UiPrefs.setServiceEnabled(false, activity);
                    ((MainBinding) activity.binding.content).serviceLabel.setText(activity.getString(R.string.start_service));
                    activity.isServiceActive = false;
                    OverlayWindow swipeControlMiniWindow = MyAccessibilityService.swipeControls;
                    if (swipeControlMiniWindow != null) {
                        swipeControlMiniWindow.hideOverlay();
                    }
                    activity.updateServiceUi(false);
                } else if (!activity.isServiceRunning(MyAccessibilityService.class) && activity.isServiceActive) {
                    Log.e(activity.tag, "onCreate: pref was enabled but service was disabled");
                    UiPrefs.setServiceEnabled(false, activity);
                    ((MainBinding) activity.binding.content).serviceLabel.setText(activity.getString(R.string.start_service));
                    activity.isServiceActive = false;
                    OverlayWindow swipeControlMiniWindow = MyAccessibilityService.swipeControls;
                    if (swipeControlMiniWindow != null) {
                        swipeControlMiniWindow.hideOverlay();
                    }
                    activity.promptEnableService();
                    activity.updateServiceUi(false);
                }

                // The icon is picked from isToggled before the flag is flipped, so a true value
                // plays the on animation and then gets the plain background. isToggled flips on
                // every click, whichever branch ran above, including the branch that only prompts.
                AnimatedVectorDrawable drawable = activity.isToggled ? activity.iconOn : activity.iconOff;
                activity.currentIcon = drawable;
                ((MainBinding) activity.binding.content).toggleIcon.setImageDrawable(drawable);
                activity.currentIcon.start();

                activity.isToggled = !activity.isToggled;

                if (activity.isToggled) {
                    ((MainBinding) activity.binding.content).toggleBackground.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.rounded_btn_bg_stroke, null));
                } else {
                    ((MainBinding) activity.binding.content).toggleBackground.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.rounded_btn_bg, null));
                }

                break;
            case 1:

                // The listener attached below opens the styles screen only when the bounce ends,
                // so the button's animation plays before the screen changes.
                Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.bounce);

                activity.binding.content.btnStyles.startAnimation(bounce);

                bounce.setAnimationListener(new StylesAnimationListener(activity));
                break;
            case 2:
                DrawerLayout drawer = activity.binding.drawer;

                boolean isDrawerOpen = drawer.isDrawerOpen(GravityCompat.START);

                if (isDrawerOpen) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {



                    drawer.openDrawer(GravityCompat.START);
                }
                break;
            case 3:
                activity.binding.drawer.closeDrawer(GravityCompat.START);

                Intent share = new Intent("android.intent.action.SEND");
                share.setType("text/plain");
                // The body starts with a space before the link. Subject and body go in the
                // standard SEND extras, and the chooser lets the user pick the target app.
                String shareBody = " http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                String sharesub = "Volume Style";
                share.putExtra("android.intent.extra.SUBJECT", sharesub);
                share.putExtra("android.intent.extra.TEXT", shareBody);
                activity.startActivity(Intent.createChooser(share, "Share via"));
                break;
            default:
                // Each click inverts the info panel: a visible panel becomes GONE, and a GONE or
                // INVISIBLE panel becomes VISIBLE.
                boolean isExpand = ((MainBinding) activity.binding.content).infoPanel.getVisibility() == View.VISIBLE;
                ((MainBinding) activity.binding.content).infoPanel.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        }
    }
}

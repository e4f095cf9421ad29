/*
 * Opens the styles screen once an animation finishes. Start and repeat events are ignored, so a
 * repeating animation still leads to a single launch at its final end.
 */
package app.ui;

import android.content.Intent;
import android.view.animation.Animation;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.ixleno.volume.accessibilitycontrol.MainActivity;

public class StylesAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public StylesAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startActivity(new Intent(activity, StylesActivity.class));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

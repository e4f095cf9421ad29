/*
 * Records the display cutout once, then lets the view apply the insets normally. When the stored
 * cutout value from services.g.f() is null, it joins every cutout bounding rectangle into one
 * string, or stores an empty string when the insets carry no cutout. Each call then runs
 * a_2.s(false, activity) before returning the view's own inset handling. The adUtil argument is
 * not kept.
 */
package app.ads.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.Locale;

public final class DisplayCutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public DisplayCutoutInsetsListener(com.google.android.gms.ads.internal.util.a_2 adUtil, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Activity activity = this.activity;
        t3.m_2 services = t3.m_2.B;
        // Store the cutout rectangles as "left,top,right,bottom|..." if not stored yet
        if (((com.google.android.gms.ads.internal.util.f_2) services.g.f()).B() == null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            String cutouts = "";
            if (displayCutout != null) {
                SettingsStore f = services.g.f();
                for (Rect rect : displayCutout.getBoundingRects()) {
                    // Locale.US keeps the digits ASCII; rects (0,0,120,80) and (300,0,420,80) give
                    // "0,0,120,80|300,0,420,80".
                    String format = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
                    // The separator goes only between entries, so a single rect gets no bar.
                    if (!TextUtils.isEmpty(cutouts)) {
                        cutouts = cutouts.concat("|");
                    }
                    cutouts = cutouts.concat(format);
                }
                ((com.google.android.gms.ads.internal.util.f_2) f).i(cutouts);
            } else {
                ((com.google.android.gms.ads.internal.util.f_2) services.g.f()).i("");
            }
        }
        com.google.android.gms.ads.internal.util.a_2.s(false, activity);
        // Delegating to the view keeps its default inset handling after the work above.
        return view.onApplyWindowInsets(windowInsets);
    }
}

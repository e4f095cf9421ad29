package com.google.android.gms.ads.internal.util;

import android.app.Activity;
import android.view.WindowManager;

/** Stand-in for the ads SDK's utilities: s() lets the activity's window use the short-edge cutout, or not. */
public class a_2 {
    public static void s(boolean shortEdges, Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = shortEdges
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        activity.getWindow().setAttributes(attributes);
    }
}

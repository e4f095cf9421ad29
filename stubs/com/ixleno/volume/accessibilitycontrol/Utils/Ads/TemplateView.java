package com.ixleno.volume.accessibilitycontrol.Utils.Ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the native-ad template view. Ads are not rebuilt: layouts inflate it as a plain,
 * empty FrameLayout so the screens that hold an ad slot still lay out and run.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

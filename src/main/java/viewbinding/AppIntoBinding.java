/*
 * Holder for the walkthrough's views; its constructor only stores what it is given and checks
 * nothing. The walkthrough listeners move between pages through viewPager.
 */
package viewbinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/** Views of the walkthrough (activity_app_into). */
public final class AppIntoBinding {
    public final RelativeLayout rootView;
    public final FrameLayout btnBack;
    public final FrameLayout btnFinish;
    public final FrameLayout btnNext;
    public final FrameLayout btnSkip;
    public final LinearLayout layoutDots;
    /**
     * NextFinishListener and SkipBackListener read the current page from this field and set a new
     * one through it.
     */
    public final ViewPager viewPager;

    public AppIntoBinding(RelativeLayout rootView, FrameLayout btnBack, FrameLayout btnFinish, FrameLayout btnNext,
            FrameLayout btnSkip, LinearLayout layoutDots, ViewPager viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFinish = btnFinish;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.layoutDots = layoutDots;
        this.viewPager = viewPager;
    }
}

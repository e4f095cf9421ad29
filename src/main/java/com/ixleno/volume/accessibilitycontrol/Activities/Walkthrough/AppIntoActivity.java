/*
 * Runs a swipeable intro for the app in one of two modes, chosen by whether the launching intent
 * carries an "INFO_SCREEN" extra. onCreate inflates the layout, checks that every required view
 * exists, wraps them in a binding, picks the slide layouts and wires the pager and the four
 * buttons. The slideLayouts array is shared by the dot row, the page-change listener and the pager
 * adapter, so it must be set before any of them runs. On each page change the dots and the Back,
 * Next, Finish and Skip buttons are updated. completeOnboarding records a preference and hands
 * over to MainActivity.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Walkthrough;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.settings.AppLaunchUtils;

import com.ixleno.volume.accessibilitycontrol.MainActivity;
import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import viewbinding.AppIntoBinding;

import volumestyles.custom.volumecontrol.R;

import views.ViewFinder;

import listeners.SkipBackListener;
import listeners.NextFinishListener;

import app.prefs.PanelStore;
import app.prefs.UiPrefs;

public class AppIntoActivity extends AppCompatActivity {
    /**
     * Log tag used by the pager adapter's destroyItem.
     */
    public final String tag = getClass().getCanonicalName();

    public int[] slideLayouts;
    public AppIntoBinding binding;
    /**
     * Starts at 0, so the first back press outside info mode always shows the toast rather than
     * exiting.
     */
    public long lastBackPressTime;
    public TemplateView templateView;

    /**
     * Set only in onCreate. It decides the slide list, the initial button visibility, the
     * page-change rules and how Back behaves.
     */
    public boolean isInfoMode = false;

    public static final int PREFS_MODE = 0;

    @Override
    public void onBackPressed() {
        // In info mode Back is handed to the activity's back dispatcher. Otherwise a second press
        // within 2000 ms closes the whole task. Example: a press at 10000 ms stores that time; a
        // press at 11500 passes 12000 > 11500 and exits; a press at 12500 would toast again and
        // reset the time.
        if (isInfoMode)
            getOnBackPressedDispatcher().onBackPressed();
        else if (lastBackPressTime + 2000 > System.currentTimeMillis())
            finishAffinity();
        else {
            Toast.makeText(getBaseContext(), "Tap again to exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which happens only once the
        // views have been checked.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Inflated with no parent because the returned RelativeLayout becomes the content view
        // itself.
        View rootView = getLayoutInflater().inflate(R.layout.activity_app_into, null, false);
        // Each view is looked up in turn; the first one missing is reported
        int missingId = R.id.btnBack;
        FrameLayout btnBack = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.btnBack);
        if (btnBack != null) {
            missingId = R.id.btnFinish;
            FrameLayout btnFinish = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.btnFinish);
            if (btnFinish != null) {
                missingId = R.id.btnNext;
                FrameLayout btnNext = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.btnNext);
                if (btnNext != null) {
                    missingId = R.id.btnSkip;
                    FrameLayout btnSkip = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.btnSkip);
                    if (btnSkip != null) {
                        missingId = R.id.layoutDots;
                        LinearLayout layoutDots = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.layoutDots);
                        if (layoutDots != null) {
                            missingId = R.id.viewPager;
                            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, R.id.viewPager);
                            if (viewPager != null) {
                                RelativeLayout root = (RelativeLayout) rootView;
                                // From here on every view is reached through the binding, not by
                                // ID.
                                binding = new AppIntoBinding(root, btnBack, btnFinish, btnNext, btnSkip, layoutDots, viewPager);
                                setContentView(root);
                                // Only the presence of the extra matters; its value is never read.
                                if (getIntent().hasExtra("INFO_SCREEN")) {
                                    binding.btnSkip.setVisibility(View.GONE);
                                    isInfoMode = true;
                                } else {
                                    binding.btnSkip.setVisibility(View.VISIBLE);
                                    binding.btnBack.setVisibility(View.GONE);
                                }
                                // Preference defaults are set up only in the first-run flow. Info
                                // mode gets a fourth ad slide, but only when AppLaunchUtils
                                // reports internet access, so the slide count is 3 or 4.
                                if (!isInfoMode) {
                                    PanelStore.initDefaults(this);
                                    UiPrefs.initDefaults(this);
                                    slideLayouts = new int[]{R.layout.intro_slide1, R.layout.intro_slide2, R.layout.intro_slide3};
                                } else if (AppLaunchUtils.isInternetAvailable())
                                    slideLayouts = new int[]{R.layout.intro_slide1, R.layout.intro_slide2, R.layout.intro_slide3, R.layout.intro_slide4_ad_view};
                                else
                                    slideLayouts = new int[]{R.layout.intro_slide1, R.layout.intro_slide2, R.layout.intro_slide3};
                                final int startPosition = 0;
                                // Must run after slideLayouts and binding are set, since
                                // updateDots sizes the dot row from the array.
                                updateDots(startPosition);
                                Window window = this.getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.TRANSPARENT);
                                // The page-change listener does not fire for the initial page 0.
                                // Until the first swipe, the button state comes from the layout
                                // and the visibility set above.
                                IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter();
                                binding.viewPager.setAdapter(introPagerAdapter);
                                binding.viewPager.addOnPageChangeListener(pageChangeListener);
                                // Each listener class serves a pair of buttons and tells them
                                // apart by the int: SkipBackListener gets 0 for Skip and 1 for
                                // Back, NextFinishListener gets 0 for Finish and 1 for Next.
                                binding.btnSkip.setOnClickListener(new SkipBackListener(this, 0));
                                binding.btnFinish.setOnClickListener(new NextFinishListener(this, 0));
                                binding.btnBack.setOnClickListener(new SkipBackListener(this, 1));
                                binding.btnNext.setOnClickListener(new NextFinishListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID of the lookup that returned null, so the message names the first
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Writes "firstLaunch" as true with an asynchronous apply, opens MainActivity, then finishes
     * so Back cannot return to the intro.
     */
    public final void completeOnboarding() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("firstLaunch", true);
        editor.apply();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Rebuilds the dot row from scratch: one bullet TextView per slide, all gray, then the current
     * one white.
     */
    public final void updateDots(int currentPage) {
        TextView[] dots = new TextView[slideLayouts.length];
        final int activeDotsColor = getResources().getColor(R.color.white);
        final int inactiveDotsColor = getResources().getColor(R.color.gnt_gray);
        binding.layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i]
                    .setTextColor(inactiveDotsColor);
            binding.layoutDots.addView(dots[i]);
        }

        // Guards against an empty slide list. currentPage must be below the slide count or the
        // array index throws.
        if (dots.length > 0)
            dots[currentPage]
                    .setTextColor(activeDotsColor);
    }

    /**
     * The last page swaps Next for Finish in both modes. Info mode also hides Back on page 0,
     * while the first-run flow hides Skip on the last page. Example with 3 slides: position 2 is
     * last, so Next and Skip go and Finish shows; position 1 shows Next and Skip.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            updateDots(position);
            if (isInfoMode) {
                if (position == 0)
                    binding.btnBack.setVisibility(View.GONE);
                else
                    binding.btnBack.setVisibility(View.VISIBLE);
                if (position == slideLayouts.length - 1) {
                    binding.btnNext.setVisibility(View.GONE);
                    binding.btnFinish.setVisibility(View.VISIBLE);
                } else {
                    binding.btnNext.setVisibility(View.VISIBLE);
                    binding.btnFinish.setVisibility(View.GONE);
                }
            } else {
                if (position == slideLayouts.length - 1) {
                    binding.btnNext.setVisibility(View.GONE);
                    binding.btnFinish.setVisibility(View.VISIBLE);
                } else {
                    binding.btnNext.setVisibility(View.VISIBLE);
                    binding.btnFinish.setVisibility(View.GONE);
                }
                if (position == slideLayouts.length - 1)
                    binding.btnSkip.setVisibility(View.GONE);
                else
                    binding.btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Serves slides by position from slideLayouts, and the page objects are the inflated views
     * themselves.
     */
    public class IntroPagerAdapter extends PagerAdapter {
        /** The ad slide, inflated once: destroyItem keeps it in the pager. */
        public View adSlide;

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 3 exists only with the four-slide list. Since destroyItem never removes
            // that view, it stays in the container; re-adding it would fail because it already has
            // a parent, so the cached view is returned as is.
            if (position == 3 && adSlide != null) {
                return adSlide;
            }
            View view = getLayoutInflater().inflate(slideLayouts[position], container, false);
            container.addView(view);
            if (position == 3) {
                adSlide = view;
            }
            return view;
        }

        /**
         * Removes every page except position 3 from the container, matching the caching in
         * instantiateItem.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // the page at position 3 (the ad slide) is kept
            if (position != 3) {
                Log.e(tag, "destroyItem: " + position);
                container.removeView(view);
            } else
                Log.e(tag, "destroyItem: 4 not destroyed");
        }
    }

}

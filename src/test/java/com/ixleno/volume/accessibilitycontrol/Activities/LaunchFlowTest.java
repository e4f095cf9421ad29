/*
 * Walks the first launch by hand: each activity is built from the intent the previous one started,
 * so the test sees every hop from the splash through terms and the walkthrough to the main screen.
 * Further tests cover the splash's copying of ad-key defaults, skipping the walkthrough and its
 * info mode, which only closes.
 */
package com.ixleno.volume.accessibilitycontrol.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.prefs.PanelStore;

import com.ixleno.volume.accessibilitycontrol.Activities.Walkthrough.AppIntoActivity;
import com.ixleno.volume.accessibilitycontrol.MainActivity;

import java.time.Duration;

import config.ConfigSnapshot;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners are
     * ready before the test touches them.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next started intent off the shadow's queue and checks its target; if nothing was
     * started the intent is null and the test fails with a NullPointerException.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static SplashActivity splashAfterDelay() {
        SplashActivity splash = start(SplashActivity.class, null);
        // No activity may start by 3.4 s, yet callers expect one after the extra 100 ms, which
        // pins the splash delay between 3.4 and 3.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    @Test
    public void firstLaunchRunsFromSplashThroughTermsAndWalkthroughToMain() {
        SplashActivity splash = splashAfterDelay();
        Intent toTerms = next(splash, TermsAndConditionActivity.class);
        // Handing over to terms also finishes the splash.
        assertTrue(splash.isFinishing());

        TermsAndConditionActivity terms = start(TermsAndConditionActivity.class, toTerms);
        // Each link opens a URL whose ending names the page, and each intent is consumed before
        // the next check.
        terms.binding.privacyLink.performClick();
        assertTrue(shadowOf(terms).getNextStartedActivity().getDataString().endsWith("privacy-policy.html"));
        terms.binding.termsLink.performClick();
        assertTrue(shadowOf(terms).getNextStartedActivity().getDataString().endsWith("terms-conditions.html"));
        // Accept does nothing while the box is unticked; ticking enables it at full alpha and
        // unticking dims it to 0.5.
        terms.binding.acceptButton.performClick();
        assertNull(shadowOf(terms).getNextStartedActivity());
        terms.binding.checkAccept.setChecked(true);
        assertTrue(terms.binding.acceptButton.isEnabled());
        assertEquals(1f, terms.binding.acceptButton.getAlpha(), 0f);
        terms.binding.checkAccept.setChecked(false);
        assertEquals(0.5f, terms.binding.acceptButton.getAlpha(), 0f);
        terms.binding.checkAccept.setChecked(true);
        terms.binding.acceptButton.performClick();
        Intent toWalkthrough = next(terms, AppIntoActivity.class);
        assertTrue(terms.isFinishing());

        AppIntoActivity intro = start(AppIntoActivity.class, toWalkthrough);
        // Starting the walkthrough has already seeded the three default panels.
        assertEquals(3, PanelStore.loadPanels(context).size());
        assertEquals(3, intro.binding.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, intro.binding.btnSkip.getVisibility());
        // Two Next taps from page 0 reach page 2, the last of three, where Finish replaces Skip.
        intro.binding.btnNext.performClick();
        intro.binding.btnNext.performClick();
        assertEquals(2, intro.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.binding.btnFinish.getVisibility());
        assertEquals(View.GONE, intro.binding.btnSkip.getVisibility());
        intro.binding.btnFinish.performClick();
        next(intro, MainActivity.class);
        // Drains the posted main-looper work before the splash runs a second time.
        shadowOf(Looper.getMainLooper()).idle();

        // Once the walkthrough is done, the splash screen goes straight to the main screen.
        next(splashAfterDelay(), MainActivity.class);
    }

    @Test
    public void splashCopiesTheDefaultsXmlValuesAndKeepsStoredOnesForBlankKeys() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        // The splash has already copied its defaults into this preference file during setup.
        SharedPreferences remote = context.getSharedPreferences("REMOTE_PREFS_NAME", Context.MODE_PRIVATE);
        assertEquals("1", remote.getString("KEY_VISIBILITY_AD_INTERSTITIAL_APPLY_STYLE", null));
        String stored = remote.getString("KEY_AD_NATIVE_MAIN_SCREEN", null);
        assertTrue(stored.startsWith("ca-app-pub-"));

        // A value of two spaces counts as blank.
        JSONObject blank = new JSONObject().put("KEY_AD_NATIVE_MAIN_SCREEN", "  ");
        // A defaults snapshot holding only the blank key replaces the cached one, then the copy
        // runs again; the stored value must survive and the untouched key must keep "1".
        splash.remoteConfig.defaultsCache.put(new ConfigSnapshot(blank, ConfigSnapshot.DEFAULT_FETCH_TIME, new JSONArray(), new JSONObject()));
        splash.storeMissingAdKeys();
        assertEquals(stored, remote.getString("KEY_AD_NATIVE_MAIN_SCREEN", null));
        assertEquals("1", remote.getString("KEY_VISIBILITY_AD_INTERSTITIAL_APPLY_STYLE", null));
    }

    @Test
    public void skipCompletesTheWalkthroughAtOnce() {
        AppIntoActivity intro = start(AppIntoActivity.class, null);
        intro.binding.btnSkip.performClick();
        next(intro, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Skip stores firstLaunch as true at once, without paging through.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("firstLaunch", false));
    }

    @Test
    public void infoModeHasBackInsteadOfSkipAndFinishOnlyCloses() {
        // The extra's key and value are both INFO_SCREEN.
        Intent info = new Intent(context, AppIntoActivity.class).putExtra("INFO_SCREEN", "INFO_SCREEN");
        AppIntoActivity intro = start(AppIntoActivity.class, info);
        assertEquals(View.GONE, intro.binding.btnSkip.getVisibility());
        intro.binding.btnNext.performClick();
        assertEquals(View.VISIBLE, intro.binding.btnBack.getVisibility());
        intro.binding.btnBack.performClick();
        assertEquals(0, intro.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, intro.binding.btnBack.getVisibility());
        // Jumps straight to the last page, where Finish is shown.
        intro.binding.viewPager.setCurrentItem(intro.binding.viewPager.getAdapter().getCount() - 1);
        intro.binding.btnFinish.performClick();
        assertTrue(intro.isFinishing());
        // In info mode Finish starts nothing and leaves firstLaunch unset, read here with a
        // default of false.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("firstLaunch", false));
    }
}

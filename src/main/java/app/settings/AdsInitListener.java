/*
 * Shared callback that logs an error-level line under tag "TAG" when ad initialization completes,
 * whatever status it reports.
 */
package app.settings;

import android.util.Log;

import com.ixleno.volume.accessibilitycontrol.Utils.MyApplication;

import ads.InitStatus;
import ads.InitializationCallback;

public final class AdsInitListener implements InitializationCallback {
    /**
     * Single stateless instance, so callers can pass the same listener every time.
     */
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onComplete(InitStatus initResult) {
        int initialState = MyApplication.INITIAL_STATE;
        Log.e("TAG", "onInitializationComplete: ");
    }
}

/*
 * Base adapter with one overridable default per method. Most bodies are throw null, which raises
 * NullPointerException, so a subclass such as StorageStatsAdapter overrides the ones it needs.
 * handleConfigChange returns false, getNetworkType returns ENUM_UNKNOWN and onPause does nothing.
 * The ViewFinder constructor argument is not stored, and isPrivilegedUid is static, needing no
 * instance.
 */
package app.ads.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.j2_2;

import java.io.InputStream;
import java.util.Map;

import z.ViewFinder;

@TargetApi(16)
public class WebViewAdapter {
    public WebViewAdapter(ViewFinder viewFinder) {}

    public boolean configureSettings(Context context, WebSettings webSettings) {
        // throw null raises NullPointerException here, so a call succeeds only through a subclass
        // override.
        throw null;
    }

    public void clearCache(Context context) {
        throw null;
    }

    public WebResourceResponse createResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
        throw null;
    }


    public j2_2 createMediaPlayer(i2_2 source, com.google.android.gms.internal.ads.x_2 params, boolean z) {
        throw null;
    }

    public boolean handleConfigChange(Activity activity, Configuration configuration) {
        // Returning false reports the change as not handled by this version.
        return false;
    }

    public String getUserAgent(Context context) {
        throw null;
    }

    public CookieManager getCookieManager(Context context) {
        throw null;
    }

    public int getSoundAdjustment(ContentResolver contentResolver) {
        throw null;
    }

    public int getBrightnessLevel(ContentResolver contentResolver) {
        throw null;
    }

    public int getUiMode() {
        throw null;
    }

    public int getSdkLevel() {
        throw null;
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        throw null;
    }

    public com.google.android.gms.internal.ads.d0_2 getNetworkType(Context context, TelephonyManager telephonyManager) {
        // Returned whenever a subclass does not override this method.
        return com.google.android.gms.internal.ads.d0_2.ENUM_UNKNOWN;
    }

    public Drawable createBlurredBackground(Context context, Bitmap bitmap, boolean z, float f) {
        throw null;
    }

    public long getAvailableStorage() {
        throw null;
    }

    public boolean isViewVisible(View view) {
        throw null;
    }

    public void onPause(Activity activity) {
    }

    // True for the root and system user ids
    public static final boolean isPrivilegedUid() {
        // The uid is that of the running process; an app uid such as 10057 gives false.
        int myUid = android.os.Process.myUid();
        return myUid == 0 || myUid == 1000;
    }
}

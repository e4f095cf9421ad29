package app.ads.webview;

/**
 * Stand-in for the ads SDK's per-API-level web view adapter between WebViewAdapter and
 * StorageStatsAdapter; it changes nothing of its own.
 */
public class WebViewAdapterCompat extends WebViewAdapter {
    public WebViewAdapterCompat() {
        super(null);
    }
}

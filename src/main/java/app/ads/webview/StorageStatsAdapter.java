/*
 * Overrides two adapter methods: getSdkLevel returns 14 and getAvailableStorage reads the data
 * partition.
 */
package app.ads.webview;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

@TargetApi(18)
public class StorageStatsAdapter extends WebViewAdapterCompat {
    @Override
    public final int getSdkLevel() {
        return 14;
    }

    // Free space of the data partition in kilobytes
    @Override
    public final long getAvailableStorage() {
        // Integer division truncates; 1,536,500 bytes gives 1500.
        return new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes() / 1024;
    }
}

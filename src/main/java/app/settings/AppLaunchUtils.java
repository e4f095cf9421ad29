package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AppLaunchUtils {
    public static boolean isFirstLaunch(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns false when "firstLaunch" was never stored.
        return prefs.getBoolean("firstLaunch", false);
    }

    /**
     * Treats a DNS answer for google.com within 2000 ms as connectivity. A timeout, interruption
     * or lookup failure gives false. The caller can block up to two seconds.
     */
    public static boolean isInternetAvailable() {
        boolean isAvailable = false; //not safe to assume

        // Run the DNS lookup on a separate thread
        Callable<InetAddress> request = DnsProbeTask.INSTANCE;
        // A new single-thread executor is created on each call and shut down when the wait ends,
        // so its thread ends once the lookup returns.
        ExecutorService exec = Executors.newSingleThreadExecutor();
        // The thread's resulting address from the DNS lookup
        InetAddress dnsAddr = null;

        // Wait at most two seconds for the lookup
        try {
            Future<InetAddress> fAddress = exec.submit(request);
            dnsAddr = fAddress.get(
                    2000L,
                    TimeUnit.MILLISECONDS );
            fAddress.cancel(true);
        } catch (InterruptedException | ExecutionException | TimeoutException ignore) {
        } finally {
            exec.shutdownNow();
        }
        if ((dnsAddr != null) && !dnsAddr.equals("")) {
            isAvailable = true;
        }
        return isAvailable;
    }
}

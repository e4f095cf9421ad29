/*
 * Callable that AppLaunchUtils.isInternetAvailable runs on a worker thread, treating a non-null
 * address as network reachable.
 */
package app.settings;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

// Resolves google.com; yields null when the lookup fails
public final class DnsProbeTask implements Callable {
    public static final DnsProbeTask INSTANCE = new DnsProbeTask();

    @Override
    public final Object call() {
        InetAddress address = null;
        try {
            // getByName can block on the network, so the caller waits for it with a two-second
            // timeout.
            address = InetAddress.getByName("google.com");
        } catch (UnknownHostException ignored) { }
        return address;
    }
}

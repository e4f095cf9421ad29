/*
 * Requests the given URL, passes the raw response through unchanged and hands it to callback,
 * which also backs the error listener through e.n_2. When a40.d() is true, the constructor logs
 * the request as GET. In the same case, q logs status, headers, any body and a separate error
 * event for non-2xx codes.
 */
package app.ads.webview;

import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.b4_2;

import java.util.Map;

import n4.a40;
import n4.dh;
import n4.lb;
import n4.n5_2;
import n4.na0;
import n4.s20;
import n4.wx1;

public final class NetworkRequest extends n4.t0_2 {
    public final b2_2<wx1> listener;
    public final a40 logger;

    public NetworkRequest(String url, Map<String, String> headers, b2_2<wx1> callback) {
        super(0, url, new e.n_2(callback));
        this.listener = callback;
        this.logger = new a40(null);
        if (a40.d()) {
            this.logger.f("onNetworkRequest", new b4_2(url, "GET", null, null));
        }
    }

    @Override
    public final n5_2<wx1> p(wx1 response) {
        return new n5_2<>(response, dh.a(response));
    }

    @Override
    public final void q(Object obj) {
        wx1 response = (wx1) obj;
        a40 log = this.logger;
        Map<String, String> headers = response.c;
        int statusCode = response.a;
        if (a40.d()) {
            log.f("onNetworkResponse", new lb(statusCode, headers));
            // Statuses 200 to 299 count as success; 204 logs only the response, while 404 or 199
            // also logs the error event.
            if (statusCode < 200 || statusCode >= 300) {
                log.f("onNetworkRequestError", new s20(null, 1));
            }
        }
        a40 log2 = this.logger;
        byte[] body = response.b;
        if (a40.d() && body != null) {
            log2.f("onNetworkResponseBody", new na0(body));
        }
        // Runs whatever the status code or logging flag, so callback receives error responses too.
        this.listener.a(response);
    }
}

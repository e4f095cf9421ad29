package app.ads.webview;

import com.google.android.gms.internal.ads.b2_2;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import n4.a40;
import n4.dh;
import n4.n5_2;
import n4.w3_2;
import n4.wx1;

public final class ByteArrayRequest extends n4.t0_2 {
    public final TypedResponseListener callback;
    public final byte[] body;
    public final Map headers;
    public final a40 listener;
    public final Object lock = new Object();

    public ByteArrayRequest(int method, String url, TypedResponseListener callback, w3_2 errorListener, byte[] body, Map headers, a40 listener) {
        super(method, url, errorListener);
        this.body = body;
        this.headers = headers;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final n5_2 p(wx1 response) {
        String str;
        try {
            byte[] bArr = response.b;
            Map map = response.c;
            // ISO-8859-1 is used when there is no Content-Type header or it has no charset
            // parameter.
            String str2 = "ISO-8859-1";
            if (map != null) {
                String str3 = (String) map.get("Content-Type");
                if (str3 != null) {
                    String[] split = str3.split(";", 0);
                    // Starts at 1 to skip the media type; "text/html; charset=UTF-8" yields
                    // "UTF-8". The header key and "charset" are matched case-sensitively.
                    int i = 1;
                    while (true) {
                        if (i >= split.length) {
                            break;
                        }
                        String[] split2 = split[i].trim().split("=", 0);
                        if (split2.length == 2 && split2[0].equals("charset")) {
                            str2 = split2[1];
                            break;
                        }
                        i++;
                    }
                }
            }
            str = new String(bArr, str2);
        } catch (UnsupportedEncodingException unused) {
            str = new String(response.b);
        }
        return new n5_2(str, dh.a(response));
    }

    @Override
    public final void q(Object obj) {
        String str = (String) obj;
        // The logging listener is told before the callback.
        this.listener.c(str);
        b2_2 current;
        // The callback is read under the lock and called outside it, so the callback never runs
        // while the lock is held.
        synchronized (lock) {
            current = callback;
        }
        current.a(str);
    }

    @Override
    public final Map<String, String> l() {
        Map map = headers;
        // A null header map is reported as an empty map, never as null.
        if (map == null) {
            return Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final byte[] m() {
        byte[] bArr = body;
        if (bArr == null) {
            return null;
        }
        return bArr;
    }
}

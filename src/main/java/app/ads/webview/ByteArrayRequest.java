/*
 * Builds a request that sends an optional byte body and header map, decodes the raw response bytes
 * to text and delivers that text to two listeners. p picks the charset from the charset parameter
 * of the Content-Type header. It defaults to ISO-8859-1 and falls back to the platform default
 * charset when the named one is unsupported. q then hands the decoded text to listener.c first and
 * to callback.a second, reading callback under lock. l and m return the stored headers and body,
 * with l returning an empty map when headers is null.
 */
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
        String text;
        try {
            byte[] data = response.b;
            Map responseHeaders = response.c;
            // Used when there is no header map, no Content-Type value or no charset parameter.
            String charset = "ISO-8859-1";
            if (responseHeaders != null) {
                String contentType = (String) responseHeaders.get("Content-Type");
                if (contentType != null) {
                    String[] split = contentType.split(";", 0);
                    // Starts at 1 to skip the media type: "text/html; charset=UTF-8" splits into
                    // "text/html" and " charset=UTF-8", the trimmed second part splits into
                    // "charset" and "UTF-8", so charset becomes "UTF-8". The key match is
                    // case-sensitive and the first matching parameter wins.
                    int i = 1;
                    while (true) {
                        if (i >= split.length) {
                            break;
                        }
                        String[] parameter = split[i].trim().split("=", 0);
                        if (parameter.length == 2 && parameter[0].equals("charset")) {
                            charset = parameter[1];
                            break;
                        }
                        i++;
                    }
                }
            }
            text = new String(data, charset);
        } catch (UnsupportedEncodingException unused) {
            text = new String(response.b);
        }
        return new n5_2(text, dh.a(response));
    }

    @Override
    public final void q(Object obj) {
        String text = (String) obj;
        // listener receives the text before callback does.
        this.listener.c(text);
        b2_2 current;
        synchronized (lock) {
            current = callback;
        }
        current.a(text);
    }

    @Override
    public final Map<String, String> l() {
        Map map = headers;
        // Returns an empty map instead of null, so l never returns null.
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

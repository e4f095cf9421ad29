package n4;

import java.util.Map;

/** Stand-in for the ads SDK's cache entry; a(response) makes one from a response's body, headers and ETag. */
public class dh {
    public final byte[] data;
    public final Map<String, String> headers;
    public final String etag;

    public dh(byte[] data, Map<String, String> headers, String etag) {
        this.data = data;
        this.headers = headers;
        this.etag = etag;
    }

    public static dh a(wx1 response) {
        return new dh(response.b, response.c, response.c == null ? null : response.c.get("ETag"));
    }
}

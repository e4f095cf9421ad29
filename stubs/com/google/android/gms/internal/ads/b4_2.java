package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for the ads SDK's logged network request event: URL, method, headers, body. */
public class b4_2 {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final byte[] body;

    public b4_2(String url, String method, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}

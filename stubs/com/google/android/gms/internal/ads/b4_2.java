package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for the ads SDK's logged network request event, shown as its method and URL. */
public class b4_2 {
    public final String url;
    public final String method;

    public b4_2(String url, String method, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.method = method;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}

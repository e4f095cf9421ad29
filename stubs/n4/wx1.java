package n4;

import java.util.Map;

/** Stand-in for the ads SDK's network response: a status, the body, the headers. */
public class wx1 {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public wx1(int status, byte[] body, Map<String, String> headers) {
        this.a = status;
        this.b = body;
        this.c = headers;
    }
}

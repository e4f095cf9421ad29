package n4;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the ads SDK's network request base (named t0_2 in its build), made with a method, URL
 * and error listener; p() parses a response, q() delivers it, l() the headers, m() the body. No
 * request is ever sent by the stand-ins, so the method, URL and listener are not kept.
 */
public abstract class t0_2<T> {
    public t0_2(int method, String url, w3_2 errorListener) {
    }

    public abstract n5_2<T> p(wx1 response);

    public abstract void q(T response);

    public Map<String, String> l() {
        return Collections.emptyMap();
    }

    public byte[] m() {
        return null;
    }
}

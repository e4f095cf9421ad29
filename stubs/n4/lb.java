package n4;

import java.util.Map;

/** Stand-in for the ads SDK's logged network response event: status and headers. */
public class lb {
    public final int status;
    public final Map<String, String> headers;

    public lb(int status, Map<String, String> headers) {
        this.status = status;
        this.headers = headers;
    }

    @Override
    public String toString() {
        return status + " " + headers;
    }
}

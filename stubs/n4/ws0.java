package n4;

import org.json.JSONObject;

/** Stand-in for the ads SDK's response pair: the JSON and its parsed part. */
public class ws0 {
    public final JSONObject json;
    public final a10 response;

    public ws0(JSONObject json, a10 response) {
        this.json = json;
        this.response = response;
    }
}

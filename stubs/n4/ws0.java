package n4;

import org.json.JSONObject;

/** Stand-in for the ads SDK's response pair: made from the JSON and its parsed part, which nothing reads back. */
public class ws0 {
    public ws0(JSONObject json, a10 response) {
    }
}

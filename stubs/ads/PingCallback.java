/*
 * The kind argument is ignored.
 */
package ads;

/** Stand-in for the ads SDK's ping result callback. */
public class PingCallback {
    public PingCallback(int kind) {
    }
}

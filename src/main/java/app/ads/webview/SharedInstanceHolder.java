/*
 * Exposes one static, writable instance slot; the constructor ignores its int argument.
 */
package app.ads.webview;

public class SharedInstanceHolder {
    public static SharedInstanceHolder instance;

    public SharedInstanceHolder(int i) {}
}

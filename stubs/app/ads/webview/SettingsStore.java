package app.ads.webview;

/** Stand-in for the ads SDK's stored settings interface; the display cutout listener casts it to f_2. */
public interface SettingsStore {
}

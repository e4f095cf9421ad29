package app.cache;

/** Stand-in for the ads SDK's request info that AdTypeResolver reads: the ad format's name. */
public class AdFormatInfo {
    public final Object format;

    public AdFormatInfo(Object format) {
        this.format = format;
    }
}

package remoteconfig;

/** Part of the Firebase Remote Config stand-in (stubs/): the fetch settings. */
public final class RemoteConfigSettings {
    public final long minimumFetchIntervalSeconds;

    public RemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchIntervalSeconds = builder.fetchIntervalSeconds;
    }

    public static final class Builder {
        public long fetchIntervalSeconds = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}

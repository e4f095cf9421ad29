/*
 * One shared registry is built once at class load.
 */
package ads;

/** Stand-in for the ads SDK's client singleton: its ping helper and SDK version. */
public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry(new PingHelper(), new VersionInfo(""));
    public final PingHelper pingHelper;
    public final VersionInfo versionInfo;

    public ClientRegistry(PingHelper pingHelper, VersionInfo versionInfo) {
        this.pingHelper = pingHelper;
        this.versionInfo = versionInfo;
    }

    public static class VersionInfo {
        public final String version;

        public VersionInfo(String version) {
            this.version = version;
        }
    }
}

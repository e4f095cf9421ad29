package n4;

/** Stand-in for the ads SDK's cache entry; a(response) makes one for a response. Nothing caches, so it holds nothing. */
public class dh {
    public static dh a(wx1 response) {
        return new dh();
    }
}

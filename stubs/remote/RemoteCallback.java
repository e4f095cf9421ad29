package remote;

/** Stand-in for a bound remote service's callback that ViewBindings only holds; nothing is called on it. */
public interface RemoteCallback {
}

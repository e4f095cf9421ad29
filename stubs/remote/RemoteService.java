package remote;

/** Stand-in for a bound remote service's interface that ViewBindings only holds; nothing is called on it. */
public interface RemoteService {
}

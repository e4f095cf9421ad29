// Stand-in for the Firebase components Provider interface (com.google.firebase.inject.Provider),
// under the package the app's TaskRunnable imports: supplies a value on demand.
package providers;

public interface Provider<T> {
    T get();
}

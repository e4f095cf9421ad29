// Stand-in for the Firebase components ComponentRegistry; only the static flags field the app's
// TaskRunnable reads.
package inject;

public class ComponentRegistry {
    public static int flags = 0;
}

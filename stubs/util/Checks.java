package util;

/** Stand-in for the media player's assertions: a false argument check throws. */
public final class Checks {
    private Checks() {
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}

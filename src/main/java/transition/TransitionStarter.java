package transition;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

/** Animates the next layout change under a root view. */
public final class TransitionStarter {
    private TransitionStarter() {
    }

    public static void beginDelayed(ViewGroup root, Transition transition) {
        TransitionManager.beginDelayedTransition(root, transition);
    }
}

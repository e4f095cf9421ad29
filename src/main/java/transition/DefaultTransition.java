package transition;

import android.transition.AutoTransition;

/** The platform's default transition: fade out, move and resize, fade in. */
public class DefaultTransition extends AutoTransition {
}

/*
 * Keeps ancestor views from intercepting a gesture, hands every event to the view's own
 * onTouchEvent and reports it consumed.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless, so one shared instance serves every view.
 */
public final class CustomizationParentTouchListener implements View.OnTouchListener {
    public static final CustomizationParentTouchListener instance = new CustomizationParentTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getAction keeps pointer-index bits, so cancel and multi-pointer events are forwarded
        // without setting the flag.
        int action = event.getAction();
        // Keep the parent from stealing down, up and move events
        if (action == 0 || action == 1 || action == 2)
            view.getParent().requestDisallowInterceptTouchEvent(true);

        // Returning true consumes every event, including any the view's own handler did not
        // handle.
        view.onTouchEvent(event);
        return true;
    }
}

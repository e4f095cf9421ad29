/*
 * Stops the parent from intercepting a gesture and hands each event to the view itself.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchListener implements View.OnTouchListener {

    public static final ParentTouchListener INSTANCE = new ParentTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Down, up and move (0, 1, 2) ask the parent to stop intercepting; every event is reported
        // as consumed.
        if (action == 0 || action == 1 || action == 2) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        view.onTouchEvent(motionEvent);
        return true;
    }
}

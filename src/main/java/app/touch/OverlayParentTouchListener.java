/*
 * Handles overlay views the same way as the customization touch listener: ancestors are barred
 * from intercepting, the view gets every event, and all are consumed.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

public final class OverlayParentTouchListener implements View.OnTouchListener {
  /**
   * One shared instance is enough because the listener keeps no state.
   */
  public static final OverlayParentTouchListener INSTANCE = new OverlayParentTouchListener();

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    int action = event.getAction();
    // For DOWN (0), UP (1) and MOVE (2), the parent is told not to intercept, so it cannot take
    // over the drag. Every event is consumed.
    if (action == 0 || action == 1 || action == 2)
      view.getParent().requestDisallowInterceptTouchEvent(true);
    view.onTouchEvent(event);
    return true;
  }
}

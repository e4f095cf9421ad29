/*
 * Turns a horizontal fling on the attached view into a request to show the volume overlay, when
 * the service is enabled and an overlay exists. onTouch passes every event to a GestureDetector,
 * whose nested listener judges flings. The listener's onDown returns true so the detector keeps
 * getting the rest of each gesture.
 */
package app.settings;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.prefs.UiPrefs;
import app.volume.overlay.OverlayWindow;

public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new SwipeGestureListener(ctx));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final Context context;

        SwipeGestureListener(Context context) {
            this.context = context;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                // Example: x goes from 50 to 220, so diffX = 170. With diffY = 30 the fling counts
                // as horizontal, and it passes if velocityX is also above 100. Left and right
                // flings have the same effect.
                float diffY = event2.getY() - event1.getY();
                float diffX = event2.getX() - event1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            if (UiPrefs.isServiceEnabled(context) && OverlayWindow.overlay != null) {
                                OverlayWindow.overlay.showOverlay(true, false);
                            }
                        } else {
                            if (UiPrefs.isServiceEnabled(context) && OverlayWindow.overlay != null) {
                                OverlayWindow.overlay.showOverlay(true, false);
                            }
                        }
                        result = true;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // True whenever a horizontal fling passed both thresholds, even if no overlay was
            // shown. False if an exception was thrown first, for example by a null start event.
            return result;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

}

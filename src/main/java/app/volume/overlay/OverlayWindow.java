/*
 * Builds a small trigger view as an accessibility-overlay window pinned to the left or right
 * screen edge, with its size, vertical offset, side and visibility read from preferences. The
 * constructor only prepares the view, layout params and WindowManager. updateOverlay adds the
 * window the first time, and on later calls it reapplies alpha and layout. hideOverlay removes the
 * window. The visible flag and layoutParams are shared between these calls, and visible is read
 * again from DisplayPrefs on each update.
 */
package app.volume.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import app.prefs.DisplayPrefs;
import app.prefs.UiPrefs;
import app.settings.SwipeTouchListener;

import volumestyles.custom.volumecontrol.R;

public class OverlayWindow {
    public final Context context;
    public final View overlayView;
    public final WindowManager windowManager;
    public static VolumeOverlay overlay;
    public boolean visible;
    public WindowManager.LayoutParams layoutParams;


    @SuppressLint("InflateParams")
    public OverlayWindow(Context context) {
        this.context = context;
        this.overlay = MyAccessibilityService.volumeOverlay;

        // visibility
        visible = DisplayPrefs.isShowTrigger(context);

        // Width in pixels, 50 when the preference is unset. The height below is fixed at 500
        // pixels.
        int width = PreferenceManager.getDefaultSharedPreferences(context).getInt("Key_trigger_width", 50);


        // Android accepts this window type only from a context belonging to a running
        // accessibility service. FLAG_NOT_FOCUSABLE leaves key input to other windows.
        layoutParams = new WindowManager.LayoutParams(width, 500, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
        layoutParams.y = UiPrefs.getSingleUiPosition(context);
        overlayView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.overlay_static_view, null);

        // dock the trigger on the end or start edge
        if (UiPrefs.isHandleShowType(context)) {
            layoutParams.gravity = Gravity.END;
        } else {
            layoutParams.gravity = Gravity.START;
        }
        // A hidden trigger stays attached with alpha 0, so it still receives touches.
        overlayView.setAlpha(visible ? 1F : 0F);
        // The anonymous subclass overrides nothing, so touches are handled by SwipeTouchListener
        // itself.
        overlayView.findViewById(R.id.root_lyt).setOnTouchListener(new SwipeTouchListener(context) {
        });


        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    }




    /**
     * Any exception during removal, for example when the view is not attached, is logged as Error2
     * and swallowed.
     */
    public void hideOverlay() {
        Log.e("TAG", "handle close: ");
        final WindowManager[] windowManager = new WindowManager[1];
        try {
            windowManager[0] = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager[0].removeView(overlayView);
            overlayView.invalidate();
            ((ViewGroup) overlayView.getParent()).removeAllViews();
        } catch (Exception e) {
            Log.e("Error2", e.toString());
        }


    }

    public void updateOverlay() {
        try {
            visible = DisplayPrefs.isShowTrigger(context);
            // A null window token means the view is not attached to a window. If it also has no
            // parent, it is added. Adding skips the alpha refresh, so the view keeps the alpha set
            // in the constructor.
            if (overlayView.getWindowToken() == null) {
                if (overlayView.getParent() == null) {
                    Log.e("TAG", "handle new Added: ");
                    windowManager.addView(overlayView, layoutParams);
                } else {
                    // A visible trigger gets alpha 1 only while UiPrefs reports the service
                    // enabled; otherwise its current alpha stays.
                    if (visible) {
                        if (UiPrefs.isServiceEnabled(context)) {
                            overlayView.setAlpha(1F);
                        }
                    } else {
                        overlayView.setAlpha(0F);
                    }
                    Log.e("TAG", "handle updated : ");
                    windowManager.updateViewLayout(overlayView, layoutParams);
                }
            } else {
                if (visible) {
                    if (UiPrefs.isServiceEnabled(context)) {
                        overlayView.setAlpha(1F);
                    }
                } else {
                    overlayView.setAlpha(0F);
                }
                Log.e("TAG", "handle updated : ");
                windowManager.updateViewLayout(overlayView, layoutParams);
            }
        }catch (Exception e){
            // A failed add or update is logged as Error1, not thrown.
            Log.e("Error1",e.toString());
        }


    }
}

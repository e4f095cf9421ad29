/*
 * Turns the main screen's hint arrow back to its resting angle.
 */
package app.ui;

import com.ixleno.volume.accessibilitycontrol.MainActivity;

import viewbinding.MainBinding;

/** Posted when the main screen's hint closes: turns the hint toggle's arrow back. */
public final class HintHideRunnable implements Runnable {
    public final MainActivity activity;

    public HintHideRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainBinding content = activity.binding.content;
        // Rotation 0 undoes the 180-degree turn set by HintShowRunnable, with the same 200 ms
        // duration.
        content.tintIcon.animate().rotation(0f).setDuration(200L);
    }
}

/*
 * Turns the main screen's hint arrow half a turn and fades the hint view in, both over 200 ms.
 */
package app.ui;

import com.ixleno.volume.accessibilitycontrol.MainActivity;

import viewbinding.MainBinding;

/** Posted when the main screen's hint opens: turns the hint toggle's arrow and fades the hint in. */
public final class HintShowRunnable implements Runnable {
    public final MainActivity activity;

    public HintShowRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainBinding content = activity.binding.content;
        content.tintIcon.animate().rotation(180f).setDuration(200L);
        // Alpha is reset to 0 first, so the fade starts from invisible even if the hint was partly
        // shown.
        content.hintView.setAlpha(0f);
        content.hintView.animate().alpha(1f).setDuration(200L);
    }
}

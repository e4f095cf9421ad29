/*
 * Handles clicks on overlay controls by switching on an action code fixed at construction, and
 * every branch works through the shared VolumeOverlay host. Code 0 closes the overlay and opens
 * MainActivity. Code 1 toggles the ringer mode using the vibrate icon and label from the host's
 * root view. Code 2 swaps between the host's show and hide runnables for the stream and shortcut
 * lists. Any other code only closes the overlay.
 */
package app.volume.overlay;

import android.content.Intent;
import android.view.View;

import com.ixleno.volume.accessibilitycontrol.MainActivity;

import volumestyles.custom.volumecontrol.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int action;

    public final VolumeOverlay host;


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VolumeOverlay host = this.host;
                host.removeOverlay();
                Intent i = new Intent(host.context, MainActivity.class);
                // NEW_TASK is needed because the host context may not be an activity; SINGLE_TOP
                // reuses an instance already on top.
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                host.context.startActivity(i);
                break;
            case 1:
                host = this.host;
                host.resetHideTimer();
                host.toggleRingerMode(host.rootView.findViewById(R.id.iconVibrateMode),host.rootView.findViewById(R.id.textViewVibrateMode));
                break;
            case 2:
                host = this.host;
                host.resetHideTimer();
                if (host.styleAdapter != null) {
                    // If isRtl is true, the show runnables are posted; otherwise the hide
                    // runnables are. A null styleAdapter makes this click only reset the timer.
                    if (host.styleAdapter.isRtl) {
                        host.handler.post(host.styleShowRunnable);
                        if (host.shortcutAdapter != null) {
                            host.handler.post(host.shortcutShowRunnable);
                        }
                    } else {
                        host.handler.post(host.styleHideRunnable);
                        if (host.shortcutAdapter != null) {
                            host.handler.post(host.shortcutHideRunnable);
                        }
                    }
                    // Flipping the flag after posting makes clicks alternate. Example: false posts
                    // the hide runnables and becomes true, so the next click posts the show
                    // runnables.
                    host.styleAdapter.isRtl = !host.styleAdapter.isRtl;
                }
                break;
            default:
                host = this.host;
                host.removeOverlay();
                break;
        }
    }

    public ActionClickListener(VolumeOverlay host, int action) {
        this.action = action;
        this.host = host;
    }
}

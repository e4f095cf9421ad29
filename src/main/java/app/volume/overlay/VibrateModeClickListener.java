/*
 * Handles the expand and collapse controls of several panel styles, chosen by action code. Codes 0
 * to 2 work the same way: reset the host timer and, if a styleAdapter exists, read its isRtl flag.
 * When the flag is true they post the show runnables; when false they post the hide runnables.
 * They then change views specific to their style and flip the flag, so clicks alternate. Code 0
 * also retints the vibrate card, icons and background and shows or hides its label. Code 1 shows
 * or hides a shortcut icon and changes the background tint. Code 2 shows or hides a settings icon.
 * Any other code closes the overlay.
 */
package app.volume.overlay;

import androidx.core.content.ContextCompat;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.prefs.UiPrefs;

import volumestyles.custom.volumecontrol.R;

public final class VibrateModeClickListener implements View.OnClickListener {
    public final int action;

    public final VolumeOverlay host;


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VolumeOverlay host = this.host;
                host.resetHideTimer();
                // Code 0 expects all four views in host.rootView.
                CardView cardExtraVibrateMode = host.rootView.findViewById(R.id.cardExtraVibrateMode);
                ImageView iconVibrateMode = host.rootView.findViewById(R.id.iconVibrateMode);
                ImageView iconMoreExtraMIUI = host.rootView.findViewById(R.id.iconMoreExtraMIUI);
                TextView textViewVibrateMode = host.rootView.findViewById(R.id.textViewVibrateMode);
                int colorState;

                if (host.styleAdapter != null) {
                    // In this branch the label is hidden and the background becomes transparent.
                    // The card is white either way; the vibrate icon takes the seekbar color when
                    // style.tintBackground is set, and blue otherwise.
                    if (host.styleAdapter.isRtl) {

                        textViewVibrateMode.setVisibility(View.GONE);
                        host.background.setBackgroundTintList((ColorStateList.valueOf(host.context.getColor(R.color.transparent))));
                        if(host.style.tintBackground) {
                            cardExtraVibrateMode.setBackgroundTintList(ColorStateList.valueOf((ContextCompat.getColor(host.context, R.color.white))));
                            colorState = UiPrefs.getSeekbarColor(host.context);
                        }
                        else {
                            cardExtraVibrateMode.setBackgroundTintList(ColorStateList.valueOf((ContextCompat.getColor(host.context,R.color.white))));
                            colorState = host.context.getColor(R.color.blue);
                        }
                        iconVibrateMode.setImageTintList(ColorStateList.valueOf(colorState));
                        iconMoreExtraMIUI.setImageTintList(ColorStateList.valueOf(host.context.getColor(R.color.white)));
                        // Show runnables are posted after the views change; the shortcut runnable
                        // is posted only when a shortcutAdapter exists.
                        host.handler.post(host.styleShowRunnable);
                        if (host.shortcutAdapter != null) {
                            host.handler.post(host.shortcutShowRunnable);
                        }
                    } else {
                        // This branch does the opposite: the label is shown, host.tintBackground
                        // restores the background, the card takes the seekbar color or blue, and
                        // the vibrate icon turns white. The more icon takes the background color
                        // preference or blue.
                        textViewVibrateMode.setVisibility(View.VISIBLE);
                        host.tintBackground(host.background);
                        int colorHandle;
                        if(host.style.tintBackground) {
                            cardExtraVibrateMode.setBackgroundTintList(ColorStateList.valueOf(UiPrefs.getSeekbarColor(host.context)));
                            colorHandle = UiPrefs.getBackgroundColor(host.context);
                            iconVibrateMode.setImageTintList(ColorStateList.valueOf(host.context.getColor(R.color.white)));
                        }
                        else {
                            cardExtraVibrateMode.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(host.context,R.color.blue)));
                            colorHandle = host.context.getColor(R.color.blue);
                            iconVibrateMode.setImageTintList(ColorStateList.valueOf(host.context.getColor(R.color.white)));
                        }
                        iconMoreExtraMIUI.setImageTintList(ColorStateList.valueOf(colorHandle));
                        host.handler.post(host.styleHideRunnable);
                        if (host.shortcutAdapter != null) {
                            host.handler.post(host.shortcutHideRunnable);
                        }
                    }
                    // Example: a false flag posts the hide runnables and becomes true, so the next
                    // click posts the show runnables.
                    host.styleAdapter.isRtl = !host.styleAdapter.isRtl;
                }
                break;
            case 1:
                host = this.host;
                host.resetHideTimer();
                if (host.styleAdapter != null) {
                    if (host.styleAdapter.isRtl) {
                        // When showing, the shortcut icon becomes visible and the background
                        // transparent. When hiding, the icon is removed and the background is
                        // tinted again.
                        host.rootView.findViewById(R.id.iconColorOsSingleShortcut).setVisibility(View.VISIBLE);
                        host.handler.post(host.styleShowRunnable);
                        if (host.shortcutAdapter != null) {
                            host.handler.post(host.shortcutShowRunnable);
                        }
                        host.background.setBackgroundTintList((ColorStateList.valueOf(host.context.getColor(R.color.transparent))));
                    } else {
                        host.rootView.findViewById(R.id.iconColorOsSingleShortcut).setVisibility(View.GONE);
                        host.handler.post(host.styleHideRunnable);
                        if (host.shortcutAdapter != null) {
                            host.handler.post(host.shortcutHideRunnable);
                        }
                        host.tintBackground(host.background);
                    }
                    host.styleAdapter.isRtl = !host.styleAdapter.isRtl;
                }
                break;
            case 2:
                host = this.host;
                host.resetHideTimer();
                if (host.styleAdapter != null) {
                    if (host.styleAdapter.isRtl) {
                        // Code 2 works the other way round: the settings icon is hidden while the
                        // lists are shown, and shown while they are hidden.
                        host.rootView.findViewById(R.id.extraSettingsIconWindow10).setVisibility(View.GONE);
                        host.handler.post(host.styleShowRunnable);
                        if (host.shortcutAdapter != null) {
                            host.handler.post(host.shortcutShowRunnable);
                        }
                    } else {
                        host.rootView.findViewById(R.id.extraSettingsIconWindow10).setVisibility(View.VISIBLE);
                        host.handler.post(host.styleHideRunnable);
                        if (host.shortcutAdapter != null) {
                            host.handler.post(host.shortcutHideRunnable);
                        }
                    }
                    host.styleAdapter.isRtl = !host.styleAdapter.isRtl;
                }
                break;
            default:
                host = this.host;
                host.removeOverlay();
                break;
        }
    }

    public VibrateModeClickListener(VolumeOverlay host, int action) {
        this.action = action;
        this.host = host;
    }
}

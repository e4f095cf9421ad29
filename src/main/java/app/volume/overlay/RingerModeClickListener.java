/*
 * Handles two quick toggles on the overlay, chosen by action code. Code 0 switches between vibrate
 * and normal ringer modes; any other code switches between silent and normal. Both need
 * notification-policy access. Without it, the overlay is removed and the system screen for
 * granting that access is opened. When a mode changes, the interruption filter is set first, then
 * the ringer mode, then the label text and tints. A white icon on a blue card marks the mode as
 * on; a light grey card marks it as off. The host's styleAdapter is refreshed afterwards so the
 * other rows redraw.
 */
package app.volume.overlay;

import androidx.core.content.ContextCompat;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


import volumestyles.custom.volumecontrol.R;

public final class RingerModeClickListener implements View.OnClickListener {


    public final VolumeOverlay host;
    /**
     * The icon and card passed at construction receive the tints; the label is looked up in
     * host.rootView on each click.
     */
    public final ImageView iconView;
    public final CardView cardView;

    /**
     * Only 0 selects the vibrate toggle; 1 and every other value select the silent toggle.
     */
    public final int action;


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VolumeOverlay host = this.host;
                ImageView iconView = this.iconView;
                CardView container = this.cardView;
                // This label must exist in host.rootView, because only a SecurityException is
                // caught around setText.
                TextView value = host.rootView.findViewById(R.id.tvVibrateModeRedmi);
                int colorState;
                NotificationManager notificationManager = (NotificationManager) host.context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Changing the interruption filter without this access throws a SecurityException,
                // so access is checked first.
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    try {
                        AudioManager audiomanager = (AudioManager) host.context.getSystemService(Context.AUDIO_SERVICE);
                        // Vibrate goes to normal with the ALL filter; normal goes to vibrate with
                        // the PRIORITY filter.
                        if (audiomanager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                            audiomanager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            value.setText(R.string.silent_mode_off);
                            colorState = ContextCompat.getColor(host.context,R.color.white);
                            iconView.setBackgroundTintList(ColorStateList.valueOf(colorState));
                            colorState =ContextCompat.getColor(host.context,R.color.light_grey);
                            container.setBackgroundTintList(ColorStateList.valueOf(colorState));
                        } else if (audiomanager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
                            audiomanager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                            value.setText(R.string.silent_mode_on);
                            colorState =ContextCompat.getColor(host.context,R.color.white);
                            iconView.setBackgroundTintList(ColorStateList.valueOf(colorState));
                            colorState =ContextCompat.getColor(host.context,R.color.blue);
                            container.setBackgroundTintList(ColorStateList.valueOf(colorState));
                        } else if (audiomanager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                            value.setText(R.string.silent_mode_off);
                            colorState =ContextCompat.getColor(host.context,R.color.white);
                            iconView.setBackgroundTintList(ColorStateList.valueOf(colorState));
                            colorState =ContextCompat.getColor(host.context,R.color.light_grey);
                            container.setBackgroundTintList(ColorStateList.valueOf(colorState));
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    // The refresh runs even when no mode branch matched.
                    host.styleAdapter.notifyDataSetChanged();
                } else {
                    host.removeOverlay();
                    Intent i = new Intent();
                    // This is the value of Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS.
                    // NEW_TASK is needed because the host context may not be an activity.
                    i.setAction("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        host.context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Case 1 shares the default branch, so any code other than 0 toggles silent mode.
            case 1:
            default:
                host = this.host;
                iconView = this.iconView;
                container = this.cardView;

                value = host.rootView.findViewById(R.id.tvDNDModeRedmi);
                notificationManager = (NotificationManager)

                        host.context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    try {
                        AudioManager audiomanager = (AudioManager) host.context.getSystemService(Context.AUDIO_SERVICE);
                        // Silent goes to normal with the ALL filter; normal goes to silent with
                        // the NONE filter. In vibrate mode nothing changes, and only the adapter
                        // is refreshed.
                        if (audiomanager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                            audiomanager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            value.setText(R.string.dnd_off);
                            colorState =ContextCompat.getColor(host.context,R.color.white);
                            iconView.setBackgroundTintList(ColorStateList.valueOf(colorState));
                            colorState =ContextCompat.getColor(host.context,R.color.light_grey);
                            container.setBackgroundTintList(ColorStateList.valueOf(colorState));
                        } else if (audiomanager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
                            audiomanager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                            value.setText(R.string.dnd_on);
                            colorState =ContextCompat.getColor(host.context,R.color.white);
                            iconView.setBackgroundTintList(ColorStateList.valueOf(colorState));
                            colorState =ContextCompat.getColor(host.context,R.color.blue);
                            container.setBackgroundTintList(ColorStateList.valueOf(colorState));
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    host.styleAdapter.notifyDataSetChanged();
                } else {
                    // Without access, the overlay is closed before the settings screen opens; a
                    // failure to start it is only printed.
                    host.removeOverlay();
                    Intent i = new Intent();
                    i.setAction("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        host.context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    public RingerModeClickListener(VolumeOverlay host, ImageView iconView, CardView cardView, int action) {
        this.action = action;
        this.host = host;
        this.iconView = iconView;
        this.cardView = cardView;
    }
}

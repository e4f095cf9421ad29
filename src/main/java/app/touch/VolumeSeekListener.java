/*
 * Responds to a VolumeAdapter row's seek bar. Each change is logged. When the user drags within
 * range, the new value is stored in the adapter's field for that row and shown as a truncated
 * percentage of the bar's max, and the icon and tint are refreshed. A negative value resets the
 * row to zero and mute, and programmatic in-range changes are ignored.
 */
package app.touch;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.widget.SeekBar;

import app.listeners.LogHelper;
import app.model.VolumeItem;
import volumestyles.custom.volumecontrol.R;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Adapter whose level fields this listener writes and whose icon and tint helpers it calls.
     */
    public final VolumeAdapter owner;
    public final VolumeAdapter.VolumeViewHolder holder;
    public final VolumeItem item;

    public VolumeSeekListener(VolumeAdapter owner, VolumeAdapter.VolumeViewHolder holder, VolumeItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int max = holder.seekBar.getMax();
        LogHelper.logError("onProgressChanged: ", progress, owner.tag);
        // Only the negative case acts: it forces progress to 0, shows 0% and applies the mute icon
        // with the blue circle tint. A value above max enters this branch but is left unchanged.
        if (progress < 0 || progress > max) {
            if (progress <= 0) {
                owner.applyMuteIcon(holder, item.name);
                holder.percentText.setText("0%");
                holder.seekBar.setProgress(0);
                owner.updateIconTint(holder, ContextCompat.getColor(owner.context, R.color.blue), true);
            }
        } else if (fromUser) {
            switch (item.name) {
                case "Ring Volume":
                    owner.ringVolume = progress;
                    // For example, 7 of max 15 gives 46.67, truncated to 46%.
                    holder.percentText.setText("" + Double.valueOf((owner.ringVolume / (float) max) * 100.0f).intValue() + "%");
                    break;
                case "Music Volume":
                    owner.musicVolume = progress;
                    holder.percentText.setText("" + Double.valueOf((owner.musicVolume / (float) max) * 100.0f).intValue() + "%");
                    break;
                case "Call Volume":
                    owner.callVolume = progress;
                    holder.percentText.setText("" + Double.valueOf((owner.callVolume / (float) max) * 100.0f).intValue() + "%");
                    break;
                case "Alarm Volume":
                    owner.alarmVolume = progress;
                    holder.percentText.setText("" + Double.valueOf((owner.alarmVolume / (float) max) * 100.0f).intValue() + "%");
                    break;
                case "Notification Volume":
                    owner.notificationVolume = progress;
                    holder.percentText.setText("" + Double.valueOf((owner.notificationVolume / (float) max) * 100.0f).intValue() + "%");
                    break;
                case "System Volume":
                    owner.systemVolume = progress;
                    holder.percentText.setText("" + Double.valueOf((owner.systemVolume / (float) max) * 100.0f).intValue() + "%");
                    break;
                case "Brightness":
                    owner.brightness = progress;
                    holder.percentText.setText("" + Double.valueOf((owner.brightness / (float) max) * 100.0f).intValue() + "%");
                    break;
            }
            // The threshold is raw progress, not the percentage: with max 255 blue appears only
            // below 15, while with max 7 every value is blue.
            if (progress < 15) {
                owner.updateIconTint(holder, ContextCompat.getColor(owner.context, R.color.blue), true);
            } else {
                owner.updateIconTint(holder, ContextCompat.getColor(owner.context, R.color.white), false);
            }
            // Runs for any name, so a row whose name matches no case still gets its icon and tint
            // refreshed without any value being stored.
            if (progress <= 0) {
                owner.applyMuteIcon(holder, item.name);
            } else {
                owner.applyUnmuteIcon(holder, item.name);
            }
        }
    }

    /**
     * Touch start and stop need no handling; every update happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

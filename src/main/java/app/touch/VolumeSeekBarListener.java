/*
 * Reacts to a panel slider. On a user drag within range it stores the new value in the owning
 * adapter's field chosen by the item's name, writes the percentage into the row, tints the row
 * blue below 15 or white otherwise, and applies the mute icon at zero or the unmute icon above it.
 * Out-of-range values at or below zero are reset to 0 with the muted look; values above max are
 * ignored. Changes within range that do not come from the user do nothing here.
 */
package app.touch;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Objects;

import app.model.VolumeItem;

import volumestyles.custom.volumecontrol.R;

/**
 * Start and stop of tracking are no-ops; all the work happens on each progress change.
 */
public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VolumePanelAdapter owner;

    public final VolumePanelAdapter.PanelViewHolder holder;

    public final VolumeItem settings;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // max is read from the holder's seek bar rather than the seekBar argument, so this
        // listener must be attached to that same bar.
        float max = this.holder.seekBar.getMax();
        // The int progress is compared against a float max; a negative value or one above max
        // skips the update branch.
        if (progress >= 0 && progress <= max) {
            if (fromUser) {
                String name = this.settings.name;
                Objects.requireNonNull(name);
                int index;
                // Matching is by exact, case-sensitive string. Any other name gives -1, which
                // skips storing the value and the percent text, although tint and icon still
                // update below.
                switch (name) {
                    case "Ring Volume":
                        index = 0;
                        break;
                    case "Brightness":
                        index = 1;
                        break;
                    case "Alarm Volume":
                        index = 2;
                        break;
                    case "Call Volume":
                        index = 3;
                        break;
                    case "Music Volume":
                        index = 4;
                        break;
                    case "Notification Volume":
                        index = 5;
                        break;
                    case "System Volume":
                        index = 6;
                        break;
                    default:
                        index = -1;
                        break;
                }

                TextView percentView;
                StringBuilder builder;
                int value;
                switch (index) {
                    case 0:
                        this.owner.ringVolume = progress;
                        percentView = this.holder.percentText;
                        builder = new StringBuilder();
                        value = this.owner.ringVolume;
                        // Because max is a float, value / max is float division. For example,
                        // value 7 with max 15 gives 0.4667, times 100 is 46.67, and intValue
                        // truncates it to 46%. If max is 0, the only in-range progress is 0, 0/0f
                        // is NaN, and NaN's intValue is 0, so "0%" is shown.
                        percentView.setText(builder.append(Double.valueOf(value / max * 100.0F).intValue()).append("%").toString());
                        break;
                    case 1:
                        this.owner.brightness = progress;
                        percentView = this.holder.percentText;
                        builder = new StringBuilder();
                        value = this.owner.brightness;
                        percentView.setText(builder.append(Double.valueOf(value / max * 100.0F).intValue()).append("%").toString());
                        break;
                    case 2:
                        this.owner.alarmVolume = progress;
                        // This is the same percentage as the other cases, built with string
                        // concatenation instead of an explicit StringBuilder.
                        this.holder.percentText.setText(Double.valueOf(this.owner.alarmVolume / max * 100.0F).intValue() + "%");
                        break;
                    case 3:
                        this.owner.callVolume = progress;
                        percentView = this.holder.percentText;
                        builder = new StringBuilder();
                        value = this.owner.callVolume;
                        percentView.setText(builder.append(Double.valueOf(value / max * 100.0F).intValue()).append("%").toString());
                        break;
                    case 4:
                        this.owner.musicVolume = progress;
                        percentView = this.holder.percentText;
                        builder = new StringBuilder();
                        value = this.owner.musicVolume;
                        percentView.setText(builder.append(Double.valueOf(value / max * 100.0F).intValue()).append("%").toString());
                        break;
                    case 5:
                        this.owner.notificationVolume = progress;
                        percentView = this.holder.percentText;
                        builder = new StringBuilder();
                        value = this.owner.notificationVolume;
                        percentView.setText(builder.append(Double.valueOf(value / max * 100.0F).intValue()).append("%").toString());
                        break;
                    case 6:
                        this.owner.systemVolume = progress;
                        percentView = this.holder.percentText;
                        builder = new StringBuilder();
                        value = this.owner.systemVolume;
                        percentView.setText(builder.append(Double.valueOf(value / max * 100.0F).intValue()).append("%").toString());
                        break;
                    default:
                        break;
                }

                VolumePanelAdapter panel;
                VolumePanelAdapter.PanelViewHolder panelHolder;
                Context context;
                // The threshold compares raw progress, not percent, so the switch point depends on
                // max: with max 100 it falls below 15%, with max 30 below 50%.
                if (progress < 15) {
                    panel = this.owner;
                    panelHolder = this.holder;
                    context = panel.context;
                    panel.applyTint(panelHolder, ContextCompat.getColor(context, R.color.blue), true);
                } else {
                    panel = this.owner;
                    panelHolder = this.holder;
                    context = panel.context;
                    panel.applyTint(panelHolder, ContextCompat.getColor(context, R.color.white), false);
                }

                panel = this.owner;
                // Within range, this condition is true only for exactly 0. The icon call receives
                // the holder together with the item's name.
                if (progress <= 0) {
                    panel.applyMuteIcon(this.holder, this.settings.name);
                } else {
                    panel.applyUnmuteIcon(this.holder, this.settings.name);
                }
            }
        } else if (progress <= 0) {
            this.holder.seekBar.setProgress(0);
            VolumePanelAdapter panel = this.owner;
            VolumePanelAdapter.PanelViewHolder panelHolder = this.holder;
            Context context = panel.context;
            panel.applyTint(panelHolder, ContextCompat.getColor(context, R.color.blue), true);
            this.owner.applyMuteIcon(this.holder, this.settings.name);
            // The text is set directly because the percentage of zero needs no division.
            this.holder.percentText.setText("0%");
        }

    }

    public VolumeSeekBarListener(VolumePanelAdapter owner, VolumePanelAdapter.PanelViewHolder holder, VolumeItem settings) {
        this.owner = owner;
        this.holder = holder;
        this.settings = settings;
    }
}

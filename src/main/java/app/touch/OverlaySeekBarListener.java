/*
 * One listener per panel row turns the seek bar value into a stream volume or the screen
 * brightness. It stores the value in the matching field of VolumePanelAdapter2, writes the percent
 * label, and sets the row icon and tint through that adapter. Only user moves write to the system;
 * in-range moves made in code reach only the panel type 13 clamp and the hide timer. Every path
 * that does not return early ends by restarting the overlay's hide timer through the adapter's
 * listener.
 */
package app.touch;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import app.model.VolumeItem;
import app.volume.overlay.VolumeOverlay.OnToggleListener;

import volumestyles.custom.volumecontrol.R;

/**
 * Applies seek bar moves to the stream or setting picked by the item title, and keeps the percent
 * label and the mute icon in step.
 */
public class OverlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
  /**
   * The row whose seek bar, percent label and icon are updated.
   */
  public final VolumePanelAdapter2.VolumeViewHolder holder;

  /**
   * Supplies the audio manager, context, stored levels, panel type and listener; its listener must
   * be an OnToggleListener, or the cast at the end throws ClassCastException.
   */
  public final VolumePanelAdapter2 controller;

  /**
   * Its name picks the case in the switch.
   */
  public final VolumeItem setting;

  public OverlaySeekBarListener(VolumePanelAdapter2 controller, VolumePanelAdapter2.VolumeViewHolder holder, VolumeItem setting) {
    this.controller = controller;
    this.holder = holder;
    this.setting = setting;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override
  @SuppressLint({"SetTextI18n"})
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // max is a float, so the percent below uses float division; with int division every level
    // under max would show 0%.
    float max = holder.seekBar.getMax();
    // Only in-range values are applied. Out of range, only negative progress is handled: it is
    // reset to 0 and shown as muted.
    if (progress >= 0 && progress <= max) {
      // Changes made in code (fromUser false) skip the switch, so setProgress calls here never
      // write a volume again.
      if (fromUser) {
        try {
          StringBuilder stringBuilder;
          TextView textView;
          VolumePanelAdapter2 adapter;
          Context context;
          // Titles must match these strings exactly. Any other title writes nothing and only
          // updates the icon below. The label truncates: progress 7 of max 15 gives 46%.
          switch (setting.name) {
            case "Ring Volume":
              adapter = controller;
              // The adapter field is set first, because the label below reads the level back from
              // controller.
              adapter.ringVolume = progress;
              // Stream ids are AudioManager constants: 2 RING, 1 SYSTEM, 3 MUSIC, 4 ALARM, 5
              // NOTIFICATION, 0 VOICE_CALL. Flags 0 means the system volume UI is not shown.
              adapter.audioManager.setStreamVolume(2, progress, 0);
              textView = holder.percentText;
              stringBuilder = new StringBuilder();
              // For example, with a max of 7, progress 3 gives 3/7*100 = 42.8, shown as 42%.
              stringBuilder.append(Double.valueOf(controller.ringVolume / max * 100.0F).intValue());
              stringBuilder.append("%");
              textView.setText(stringBuilder.toString());
              break;
            // System, Music, Notification and Call follow the Ring pattern: store the level, write
            // the stream, write the label, then fall through to the shared icon rule.
            case "System Volume":
              adapter = controller;
              adapter.systemVolume = progress;
              adapter.audioManager.setStreamVolume(1, progress, 0);
              textView = holder.percentText;
              stringBuilder = new StringBuilder();
              stringBuilder.append(Double.valueOf(controller.systemVolume / max * 100.0F).intValue());
              stringBuilder.append("%");
              textView.setText(stringBuilder.toString());
              break;
            case "Music Volume":
              adapter = controller;
              adapter.musicVolume = progress;
              adapter.audioManager.setStreamVolume(3, progress, 0);
              textView = holder.percentText;
              stringBuilder = new StringBuilder();
              stringBuilder.append(Double.valueOf(controller.musicVolume / max * 100.0F).intValue());
              stringBuilder.append("%");
              textView.setText(stringBuilder.toString());
              break;
            case "Alarm Volume":
              adapter = controller;
              adapter.alarmVolume = progress;
              // Alarm uses its own thresholds: the mute icon shows at 1 or below, but the blue
              // tint only at 0.
              if (progress <= 1) {
                adapter.applyMuteIcon(holder, setting.name);
              } else {
                adapter.applyUnmuteIcon(holder, setting.name);
              }
              if (progress < 1) {
                adapter = controller;
                context = adapter.context;
                adapter.updateIconTint(holder, ContextCompat.getColor(context, R.color.blue), true);
              } else {
                adapter = controller;
                context = adapter.context;
                adapter.updateIconTint(holder, ContextCompat.getColor(context, R.color.white), false);
              }
              // The alarm stream is written after the icon, so if the write fails the catch logs
              // it and the shared block below sets the icon again by its own rule.
              controller.audioManager.setStreamVolume(4, progress, 0);
              textView = holder.percentText;
              stringBuilder = new StringBuilder();
              stringBuilder.append(Double.valueOf(controller.alarmVolume / max * 100.0F).intValue());
              stringBuilder.append("%");
              textView.setText(stringBuilder.toString());
              // Alarm and Brightness return here. For them, the shared icon update, the panel type
              // 13 clamp and the hide timer reset below do not run.
              return;
            case "Notification Volume":
              adapter = controller;
              adapter.notificationVolume = progress;
              adapter.audioManager.setStreamVolume(5, progress, 0);
              textView = holder.percentText;
              stringBuilder = new StringBuilder();
              stringBuilder.append(Double.valueOf(controller.notificationVolume / max * 100.0F).intValue());
              stringBuilder.append("%");
              textView.setText(stringBuilder.toString());
              break;
            case "Brightness":
              adapter = controller;
              // The raw progress goes straight to screen_brightness, so the bar's max sets the
              // highest brightness that can be picked.
              adapter.brightness = progress;
              // Brightness counts as low at 20 or below for both tint and icon.
              if (progress <= 20) {
                context = adapter.context;
                adapter.updateIconTint(holder, ContextCompat.getColor(context, R.color.blue), true);
                controller.applyMuteIcon(holder, setting.name);
              } else {
                context = adapter.context;
                adapter.updateIconTint(holder, ContextCompat.getColor(context, R.color.white), false);
                controller.applyUnmuteIcon(holder, setting.name);
              }
              // Writes the system brightness directly. If the settings write is refused, the
              // exception is logged by the catch below.
              Settings.System.putInt(controller.context.getContentResolver(), "screen_brightness", progress);
              // For example, with a max of 255, progress 20 gives 20/255*100 = 7.8, shown as 7%,
              // and counts as low.
              textView = holder.percentText;
              stringBuilder = new StringBuilder();
              stringBuilder.append(Double.valueOf(controller.brightness / max * 100.0F).intValue());
              stringBuilder.append("%");
              textView.setText(stringBuilder.toString());
              return;
            case "Call Volume":
              adapter = controller;
              adapter.callVolume = progress;
              adapter.audioManager.setStreamVolume(0, progress, 0);
              textView = holder.percentText;
              stringBuilder = new StringBuilder();
              stringBuilder.append(Double.valueOf(controller.callVolume / max * 100.0F).intValue());
              stringBuilder.append("%");
              textView.setText(stringBuilder.toString());
              break;
          }
        } catch (Exception exception) {
          // After any failure the message is logged, and the shared icon update below still runs.
          Log.e(controller.tag, "onProgressChanged: " + exception.getMessage());
        }
        // Shared rule for the remaining titles: only 0 shows as muted in blue.
        if (progress <= 0) {
          // For example, music moved to 0 turns blue with the mute icon, and moved to 1 it turns
          // white with the unmute icon.
          Context context = controller.context;
          controller.updateIconTint(holder, ContextCompat.getColor(context, R.color.blue), true);
          controller.applyMuteIcon(holder, setting.name);
        } else {
          Context context = controller.context;
          controller.updateIconTint(holder, ContextCompat.getColor(context, R.color.white), false);
          controller.applyUnmuteIcon(holder, setting.name);
        }
      }
    } else if (progress <= 0) {
      // Reached only for negative progress, whether or not it came from the user; progress above
      // max skips all icon work and goes straight to the clamp.
      Context context = controller.context;
      controller.updateIconTint(holder, ContextCompat.getColor(context, R.color.blue), true);
      controller.applyMuteIcon(holder, setting.name);
      holder.percentText.setText("0%");
      // This calls back with fromUser false and progress 0, which is in range, so that call only
      // reaches the clamp and the hide timer.
      holder.seekBar.setProgress(0);
    }
    // Panel type 13 keeps the bar at a minimum of 1. setProgress(1) calls back with fromUser false
    // and progress 1, which stops there because the value no longer changes. Every path reaching
    // this point then restarts the overlay's hide timer.
    if (controller.panelType == 13)
      if (progress <= 1) {
        // For example, a user drag to 0 on type 13: the shared block mutes the row, this sets the
        // bar to 1, and the callback for 1 mutes it again and stops.
        controller.applyMuteIcon(holder, setting.name);
        holder.seekBar.setProgress(1);
        holder.seekBar.setThumbOffset(8);
      } else {
        // For user moves the shared block has already set the unmute icon; this sets it again for
        // moves made in code too.
        controller.applyUnmuteIcon(holder, setting.name);
        holder.seekBar.setThumbOffset(-8);
      }
    ((OnToggleListener) controller.listener).owner.resetHideTimer();
  }
}

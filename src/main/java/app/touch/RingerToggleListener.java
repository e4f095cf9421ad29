/*
 * Handles a click either as an arrow toggle (kind 0) or as a ringer-mode shortcut (any other
 * kind). Kind 0 posts one of the adapter's two runnables based on isRtl, sets a back or forward
 * arrow on the row's more-icon, reports the old flag to the listener and inverts it. The shortcut
 * path depends on notification policy access. With access, it steps the ringer mode and updates
 * the shortcut icon. Without it, it closes the overlay and opens the settings screen where access
 * is granted.
 */
package app.touch;

import androidx.core.content.res.ResourcesCompat;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.view.View;

import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import app.volume.overlay.VolumeOverlay;
import app.volume.overlay.VolumeOverlay.OnToggleListener;

import java.util.Objects;

import volumestyles.custom.volumecontrol.R;

public final class RingerToggleListener implements View.OnClickListener {
  public final int kind;

  public final VolumePanelAdapter2 controller;

  public final VolumePanelAdapter2.VolumeViewHolder holder;

  public RingerToggleListener(VolumePanelAdapter2 controller, VolumePanelAdapter2.VolumeViewHolder holder, int kind) {
    this.kind = kind;
    this.controller = controller;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    Resources resources;
    int iconRes;
    switch (kind) {
      case 0: {
        VolumePanelAdapter2 adapter = this.controller;
        androidx.appcompat.widget.AppCompatImageView moreIcon = this.holder.moreIcon;
        if (adapter.isRtl) {
          adapter.handler.post(adapter.touchCallback);
          resources = adapter.context.getResources();
          iconRes = R.drawable.ic_baseline_arrow_back_24;
        } else {
          adapter.handler.post(adapter.deferredTask);
          resources = adapter.context.getResources();
          iconRes = R.drawable.ic_baseline_arrow_forward_24;
        }
        moreIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes, null));
        boolean wasRtl = adapter.isRtl;
        ((OnToggleListener) adapter.listener).onToggle(wasRtl);
        adapter.isRtl = !adapter.isRtl;
        return;
      }
    }
    VolumePanelAdapter2 adapter = this.controller;
    Objects.requireNonNull(adapter);
    androidx.appcompat.widget.AppCompatImageView shortcutIcon = this.holder.singleShortcutIcon;
    NotificationManager notificationManager = (NotificationManager)adapter.context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Changing the interruption filter requires notification policy access, so the ringer cycle
    // runs only when access has been granted.
    if (notificationManager.isNotificationPolicyAccessGranted()) {
      try {
        AudioManager audioManager = (AudioManager)adapter.context.getSystemService(Context.AUDIO_SERVICE);
        // Each branch reads the ringer mode again and moves one step: silent goes to normal,
        // vibrate to silent, and normal to vibrate, so three clicks starting from normal end back
        // on normal; any other mode value changes nothing.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
          notificationManager.setInterruptionFilter(1);
          iconRes = R.drawable.ic_baseline_volume_up_24;
          resources = adapter.context.getResources();
          shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes, null));
          audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
          notificationManager.setInterruptionFilter(3);
          audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
          iconRes = R.drawable.ic_do_not_disturb;
          resources = adapter.context.getResources();
          shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes, null));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
          notificationManager.setInterruptionFilter(2);
          audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
          iconRes = R.drawable.ic_vibrate_mode;
          resources = adapter.context.getResources();
          shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes, null));
        }
      } catch (SecurityException securityException) {
        securityException.printStackTrace();
      }
      // Runs even after a caught exception, so the list is redrawn after every click made while
      // access is granted.
      adapter.notifyDataSetChanged();
    } else {
      // The overlay held statically by the accessibility service is null-checked and removed
      // before the settings screen is opened.
      VolumeOverlay volumeOverlay = MyAccessibilityService.volumeOverlay;
      if (volumeOverlay != null)
        volumeOverlay.removeOverlay();
      // Without policy access, send the user to the system settings screen to grant it
      Intent intent = new Intent();
      intent.setAction("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
      intent.setFlags(268435456);
      try {
        // If the settings activity fails to start, the exception is only logged.
        adapter.context.startActivity(intent);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }
}

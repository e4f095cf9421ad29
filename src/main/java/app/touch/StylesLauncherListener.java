/*
 * Handles a click in one of two ways. Kind 0 opens the styles screen. Any other kind posts one of
 * the shared adapter's two runnables, chosen by isRtl, reports the old flag to the listener and
 * inverts it.
 */
package app.touch;

import android.content.Intent;
import android.view.View;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import app.volume.overlay.VolumeOverlay;
import app.volume.overlay.VolumeOverlay.OnToggleListener;

import java.util.Objects;

public final class StylesLauncherListener implements View.OnClickListener {
  public final int kind;

  public final VolumePanelAdapter2 controller;

  public StylesLauncherListener(VolumePanelAdapter2 controller, int kind) {
    this.kind = kind;
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        VolumePanelAdapter2 adapter = this.controller;
        Objects.requireNonNull(adapter);
        // The overlay held statically by the accessibility service is removed before the activity
        // starts, and this step is skipped when it is null.
        VolumeOverlay volumeOverlay = MyAccessibilityService.volumeOverlay;
        if (volumeOverlay != null)
          volumeOverlay.removeOverlay();
        Intent intent = new Intent(adapter.context, StylesActivity.class);
        intent.putExtra("FromOverlay", true);
        intent.addFlags(805306368);
        adapter.context.startActivity(intent);
        return;
      }
    }
    VolumePanelAdapter2 adapter = this.controller;
    Runnable runnable;
    // For example, with isRtl true, touchCallback is posted, onToggle receives true and the flag
    // ends false.
    if (adapter.isRtl) {
      runnable = adapter.touchCallback;
    } else {
      runnable = adapter.deferredTask;
    }
    adapter.handler.post(runnable);
    boolean wasRtl = adapter.isRtl;
    ((OnToggleListener) adapter.listener).onToggle(wasRtl);
    adapter.isRtl = !adapter.isRtl;
  }
}

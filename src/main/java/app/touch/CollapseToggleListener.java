/*
 * Handles a click by posting one of the shared adapter's two runnables, chosen by its isRtl flag.
 * It then reports the old flag to the adapter's listener and inverts the flag, so successive
 * clicks alternate between touchCallback and deferredTask.
 */
package app.touch;

import android.view.View;

import app.volume.overlay.VolumeOverlay.OnToggleListener;

public final class CollapseToggleListener implements View.OnClickListener {
  public final int kind;

  public final VolumePanelAdapter2 controller;

  public CollapseToggleListener(VolumePanelAdapter2 controller, int kind) {
    this.kind = kind;
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        VolumePanelAdapter2 adapter = this.controller;
        if (adapter.isRtl) {
          adapter.handler.post(adapter.touchCallback);
        } else {
          adapter.handler.post(adapter.deferredTask);
        }
        boolean wasRtl = adapter.isRtl;
        ((OnToggleListener) adapter.listener).onToggle(wasRtl);
        adapter.isRtl = !adapter.isRtl;
        return;
      }
    }
    // Every kind other than 0 runs exactly the same steps as kind 0.
    VolumePanelAdapter2 adapter = this.controller;
    if (adapter.isRtl) {
      adapter.handler.post(adapter.touchCallback);
    } else {
      adapter.handler.post(adapter.deferredTask);
    }
    boolean wasRtl = adapter.isRtl;
    ((OnToggleListener) adapter.listener).onToggle(wasRtl);
    adapter.isRtl = !adapter.isRtl;
  }
}

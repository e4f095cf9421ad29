/*
 * Handles a click on a volume panel row in one of two ways, chosen by kind: kind 0 swaps the row's
 * more-icon drawable, and any other kind shows or hides the more-icon and the sound view. Both
 * paths read the adapter's isRtl flag to pick which of the adapter's two runnables to post to its
 * handler. They then pass the old flag to the adapter's listener through onToggle and invert it,
 * so clicks alternate between the two states. The flag lives on the shared adapter, so every
 * listener built on that adapter toggles the same state.
 */
package app.touch;

import androidx.core.content.res.ResourcesCompat;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.volume.overlay.VolumeOverlay.OnToggleListener;

import volumestyles.custom.volumecontrol.R;

public final class ArrowIconListener implements View.OnClickListener {
  /**
   * Selects the click behaviour: 0 swaps the icon drawable, and any other value toggles
   * visibility.
   */
  public final int kind;

  public final VolumePanelAdapter2 controller;

  public final VolumePanelAdapter2.VolumeViewHolder holder;

  public ArrowIconListener(VolumePanelAdapter2 controller, VolumePanelAdapter2.VolumeViewHolder holder, int kind) {
    this.kind = kind;
    this.controller = controller;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        VolumePanelAdapter2 adapter = this.controller;
        VolumePanelAdapter2.VolumeViewHolder viewHolder = this.holder;
        int iconRes;
        if (adapter.isRtl) {
          // Any pending deferredTask is removed before touchCallback is posted, so this click
          // leaves only one of the two runnables queued; the else branch does the same with the
          // roles swapped.
          adapter.handler.removeCallbacks(adapter.deferredTask);
          adapter.handler.post(adapter.touchCallback);
          // The icon depends on panelType: for example, 6 picks the down arrow here and the up
          // arrow in the other branch, while 1 and 17 get vertical dots in both branches.
          switch (adapter.panelType) {
            case 1:
            case 17:
              iconRes = R.drawable.ic_baseline_more_vert_24;
              break;
            case 4:
            case 11:
            case 13:
            case 23:
              iconRes = R.drawable.ic_baseline_more_horiz_24;
              break;
            case 6:
            case 15:
              iconRes = R.drawable.ic_baseline_keyboard_arrow_down_24;
              break;
            case 10:
              iconRes = R.drawable.ic_double_arrow_left;
              break;
            case 12:
              iconRes = R.drawable.ic_baseline_arrow_back_24;
              break;
            default:
              iconRes = R.drawable.ic_baseline_keyboard_arrow_left_24;
              break;
          }
        } else {
          adapter.handler.removeCallbacks(adapter.touchCallback);
          adapter.handler.post(adapter.deferredTask);
          switch (adapter.panelType) {
            case 1:
            case 17:
              iconRes = R.drawable.ic_baseline_more_vert_24;
              break;
            case 4:
            case 11:
            case 13:
            case 23:
              iconRes = R.drawable.ic_baseline_more_horiz_24;
              break;
            case 6:
            case 15:
              iconRes = R.drawable.ic_baseline_keyboard_arrow_up_24;
              break;
            case 10:
              iconRes = R.drawable.ic_double_arrow_right;
              break;
            case 12:
              iconRes = R.drawable.ic_baseline_arrow_forward_24;
              break;
            default:
              iconRes = R.drawable.ic_baseline_keyboard_arrow_right_24;
              break;
          }
        }
        androidx.appcompat.widget.AppCompatImageView moreIcon = viewHolder.moreIcon;
        Resources resources = adapter.context.getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, iconRes, null);
        moreIcon.setImageDrawable(drawable);
        // onToggle receives the value before the flip, so a click with isRtl true reports true and
        // leaves the flag false.
        boolean wasRtl = adapter.isRtl;
        ((OnToggleListener) adapter.listener).onToggle(wasRtl);
        adapter.isRtl = !adapter.isRtl;
        return;
      }
    }
    // Every kind other than 0 reaches here, and unlike kind 0 it posts without first removing the
    // other runnable.
    VolumePanelAdapter2 adapter = this.controller;
    VolumePanelAdapter2.VolumeViewHolder viewHolder = this.holder;
    View soundView;
    if (adapter.isRtl) {
      adapter.handler.post(adapter.touchCallback);
      ImageView moreIcon = viewHolder.moreIcon;
      moreIcon.setVisibility(View.VISIBLE);
      soundView = viewHolder.soundView;
      // soundView is null-checked here, while moreIcon is used without a check.
      if (soundView != null)
        soundView.setVisibility(View.VISIBLE);
    } else {
      adapter.handler.post(adapter.deferredTask);
      ImageView moreIcon = viewHolder.moreIcon;
      moreIcon.setVisibility(View.GONE);
      soundView = viewHolder.soundView;
      if (soundView != null)
        soundView.setVisibility(View.GONE);
    }
    boolean wasRtl = adapter.isRtl;
    ((OnToggleListener) adapter.listener).onToggle(wasRtl);
    adapter.isRtl = !adapter.isRtl;
  }
}

/*
 * Picks one of two click actions from the constructor used. With a VolumeAdapter, each click posts
 * one of two runnables to the adapter's handler, chosen by its isLayoutRtl flag, and then flips
 * that flag. With the terms activity, it opens a web page through an ACTION_VIEW intent.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.touch.VolumeAdapter;

import com.ixleno.volume.accessibilitycontrol.Activities.TermsAndConditionActivity;

/**
 * {@link View.OnClickListener} covering two bodies:
 * <ul>
 *   <li>{@link VolumeAdapter}: toggles its layout direction</li>
 *   <li>{@link TermsAndConditionActivity}: opens the terms URL</li>
 * </ul>
 */
public final class TermsClickListener implements View.OnClickListener {

  /**
   * Cast back according to kind; each constructor sets both fields together.
   */
  public final Object target;
  public final int kind;

  // ── constructors ──────────────────────────────────────────────────────────
  public TermsClickListener(VolumeAdapter volumeAdapter) {
    this.kind = 1;
    this.target = volumeAdapter;
  }

  public TermsClickListener(TermsAndConditionActivity activity) {
    this.kind = 0;
    this.target = activity;
  }

  // ── dispatch ──────────────────────────────────────────────────────────────

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 1: // toggle the adapter's layout direction
        VolumeAdapter adapter = (VolumeAdapter) target;
        // The runnable depends on the flag before it flips. Example: false posts resetRunnable,
        // then the flag becomes true. Unlike ActionClickListener kind 2, no icon is changed here.
        if (adapter.isLayoutRtl) {
          adapter.handler.post(adapter.updateRunnable);
        } else {
          adapter.handler.post(adapter.resetRunnable);
        }
        adapter.isLayoutRtl = !adapter.isLayoutRtl;
        break;
      default: // open terms URL
        TermsAndConditionActivity activity = (TermsAndConditionActivity) target;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://developer-blog.example/2021/08/terms-conditions.html"));
        activity.startActivity(intent);
        break;
    }
  }
}

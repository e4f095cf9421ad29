/*
 * Steps the overlay's lists one item per run, like AnimationStepRunnable, but stream changes are
 * sent as item insert and remove notifications instead of full refreshes. Case 0 only closes the
 * overlay. Case 1 and the default drop the second visible shortcut and post shortcutShowRunnable
 * again. Case 2 removes the last stream while more than one remains. Case 3 appends the next entry
 * from allStreams. When a list reaches its limit, the shortcut cases refresh the adapter instead,
 * and the stream cases do nothing.
 */
package app.volume.overlay;

import android.view.animation.AlphaAnimation;

import app.touch.VolumePanelAdapter2;

public final class ListStepRunnable implements Runnable {
    public final int action;

    public final VolumeOverlay host;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                host.removeOverlay();
                break;
            case 1:
                VolumeOverlay host = this.host;
                if (host.visibleShortcuts.size() > 1) {
                    // Index 1 is removed, not the last item, so the first entry stays. Example:
                    // [A, B, C] becomes [A, C], then [A].
                    host.visibleShortcuts.remove(1);
                    host.handler.postDelayed(host.shortcutShowRunnable, 10L);
                } else {
                    host.shortcutAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                host = this.host;
                if (host.streams.size() > 1) {
                    host.streams.remove(host.streams.size() - 1);
                    // The lookup runs after removal, so the list size is the removed row's
                    // position. If no holder is bound at that position, the result is null and the
                    // fade is skipped.
                    VolumePanelAdapter2.VolumeViewHolder vh = (VolumePanelAdapter2.VolumeViewHolder) host.styleRecycler.findViewHolderForAdapterPosition(host.streams.size());
                    AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                    anim.setDuration(20);
                    // fade out the row that was just removed
                    if (vh != null) {
                        vh.itemView.startAnimation(anim);
                    }
                    // The size after removal is the removed row's position. Example: 4 streams
                    // become 3, and notifyItemRemoved(3) is called.
                    host.styleAdapter.notifyItemRemoved(host.streams.size());
                    host.handler.postDelayed(host.styleShowRunnable, 30);
                }
                break;
            case 3:
                host = this.host;
                int nextStream = host.streams.size();
                if (nextStream != host.allStreams.size()) {
                    // The new item's position is size minus 1. Example: with 2 of 4 streams,
                    // allStreams.get(2) is added and notifyItemInserted(2) is called.
                    host.streams.add(host.allStreams.get(nextStream));
                    host.styleAdapter.notifyItemInserted(host.streams.size() - 1);
                    // Posted with no delay, unlike the 30 ms wait after a removal.
                    host.handler.post(host.styleHideRunnable);
                }
                break;
            default:
                host = this.host;
                if (host.visibleShortcuts.size() > 1) {
                    host.visibleShortcuts.remove(1);
                    // The default branch repeats case 1 with a 0 ms delay instead of 10 ms.
                    host.handler.postDelayed(host.shortcutShowRunnable, 0L);
                } else {
                    host.shortcutAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public ListStepRunnable(VolumeOverlay host, int action) {
        this.action = action;
        this.host = host;
    }
}

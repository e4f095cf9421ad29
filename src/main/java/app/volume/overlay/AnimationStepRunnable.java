/*
 * Grows or shrinks the overlay's lists by one item per run, then posts one of the host's runnables
 * again through its handler. Case 0 and the default move the next entry of shortcuts into
 * visibleShortcuts. Case 1 removes the last stream, but only while more than one remains, fades
 * its row out and posts styleShowRunnable. Case 2 appends the next entry of allStreams and posts
 * styleHideRunnable. In each list case the count reached sets the limit: a full list only
 * refreshes the adapter, and a one-stream list does nothing.
 */
package app.volume.overlay;

import android.view.animation.AlphaAnimation;

import app.touch.VolumePanelAdapter2;

public final class AnimationStepRunnable implements Runnable {
    public final int action;

    public final VolumeOverlay host;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                VolumeOverlay host = this.host;
                // The visible count doubles as the index of the next shortcut. Example: 3
                // shortcuts with 1 visible adds shortcuts.get(1).
                int i = host.visibleShortcuts.size();
                if (i == host.shortcuts.size()) {
                    host.shortcutAdapter.notifyDataSetChanged();
                } else {
                    host.visibleShortcuts.add(host.shortcuts.get(i));
                    // This branch does not notify the adapter; the refresh happens only once all
                    // shortcuts are visible.
                    host.handler.postDelayed(host.shortcutHideRunnable, 10L);
                }
                break;
            case 1:
                host = this.host;

                // Keeping the size above 1 means at least one stream row always stays.
                if (host.streams.size() > 1) {
                    host.streams.remove(host.streams.size() - 1);
                    // After the removal the size equals the removed row's position, so the lookup gets that
                    // position. A null holder skips the fade.
                    VolumePanelAdapter2.VolumeViewHolder vh = (VolumePanelAdapter2.VolumeViewHolder) host.styleRecycler.findViewHolderForAdapterPosition(host.streams.size());
                    AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                    anim.setDuration(20);
                    // fade out the row that was just removed
                    if (vh != null) {
                        vh.itemView.startAnimation(anim);
                    }
                    host.styleAdapter.notifyDataSetChanged();
                    // The repost waits 30 ms, which is longer than the 20 ms fade.
                    host.handler.postDelayed(host.styleShowRunnable, 30);
                }
                break;
            case 2:
                host = this.host;
                int nextStream = host.streams.size();
                if (nextStream != host.allStreams.size()) {
                    // Example: 2 of 4 streams shown adds allStreams.get(2). Once the sizes match,
                    // nothing is posted.
                    host.streams.add(host.allStreams.get(nextStream));
                    host.styleAdapter.notifyDataSetChanged();
                    host.handler.post(host.styleHideRunnable);
                }
                break;
            default:
                host = this.host;
                int nextShortcut = host.visibleShortcuts.size();
                if (nextShortcut == host.shortcuts.size()) {
                    host.shortcutAdapter.notifyDataSetChanged();
                } else {
                    // Unlike case 0, this refreshes the adapter on every step and reposts with no
                    // delay.
                    host.visibleShortcuts.add(host.shortcuts.get(nextShortcut));
                    host.shortcutAdapter.notifyDataSetChanged();
                    host.handler.postDelayed(host.shortcutHideRunnable, 0L);
                }
                break;
        }
    }

    public AnimationStepRunnable(VolumeOverlay host, int action) {
        this.action = action;
        this.host = host;
    }
}

/*
 * Shrinks a VolumePanelAdapter2 list one row per step, reposting through the adapter's handler,
 * and shares that adapter's item list, context and handler.
 */
package app.gestures;

import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.VolumePanelAdapter2;
import volumestyles.custom.volumecontrol.R;

/**
 * Collapse step of VolumePanelAdapter2 for panels on the end edge: each run removes the last row,
 * fading it out, redraws the whole list and posts itself again. The first row is never removed.
 */
public final class TouchCallback implements Runnable {
    public final VolumePanelAdapter2 adapter;
    public final RecyclerView recyclerView;

    public TouchCallback(VolumePanelAdapter2 adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        // With 4 rows, three runs remove rows 3, 2 and 1, and the fourth does nothing; an empty
        // list stops at once.
        if (adapter.getItemCount() > 1) {
            adapter.items.remove(adapter.items.size() - 1);
            // After the removal, items.size() is the position the removed row had, so this finds
            // that row if it is still on screen.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapter.items.size());
            if (holder != null) {
                holder.itemView.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.fade_out_anim));
            }
            adapter.notifyDataSetChanged();
            adapter.handler.postDelayed(adapter.touchCallback, 0L);
        }
    }
}

/*
 * Grows the shown list one item per run, in the order of adapter.originalItems. Each run redraws
 * the adapter and posts the adapter's reloadTask again.
 */
package tasks;

import java.util.List;

import app.model.ShortcutItem;
import app.volume.list.ActionAdapter;

/**
 * Grow step of the shortcut grid: each run appends the next of the adapter's original items to the
 * shown list and posts itself again until every item is shown.
 */
public final class ReloadTask implements Runnable {
    public final ActionAdapter adapter;
    public final List<ShortcutItem> items;

    public ReloadTask(ActionAdapter adapter, List<ShortcutItem> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        // The size of the shown list is the index of the next original item: with 2 of 5 shown,
        // item 2 is appended.
        int next = items.size();
        // Stops once every item is shown; an empty original list posts nothing.
        if (next < adapter.originalItems.size()) {
            items.add(adapter.originalItems.get(next));
            adapter.notifyDataSetChanged();
            // Posts adapter.reloadTask rather than this, so the chain goes on only through that
            // field, one item per message-loop turn.
            adapter.handler.post(adapter.reloadTask);
        }
    }
}

/*
 * Copies panels one at a time from adapter.pinnedItems into adapter.items, which the adapter
 * shows, and reposts adapter.deferredTask on adapter.handler after each copy. The chain stops once
 * both lists are the same size.
 */
package app.touch;

/**
 * Expand step of VolumePanelAdapter2: each run appends the next stored panel to the shown rows and
 * posts itself again until every stored panel is shown. Kind 0 announces the inserted row and
 * redraws the row before it, no longer the last (panels on the start edge), kind 1 redraws the
 * whole list (panels on the end edge).
 */
public final class RowStepRunnable implements Runnable {
    public final int kind;
    public final VolumePanelAdapter2 adapter;

    public RowStepRunnable(VolumePanelAdapter2 adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // The current size is also the index of the next stored panel to copy, e.g. 2 shown rows
        // copy pinnedItems[2]. Once the sizes are equal, nothing is added and nothing is posted.
        int next = adapter.items.size();
        if (next < adapter.pinnedItems.size()) {
            adapter.items.add(adapter.pinnedItems.get(next));
            if (kind == 0) {
                adapter.notifyItemInserted(next);
                adapter.notifyItemChanged(next - 1);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The post happens only after an append, so the repost chain ends by itself when every
            // stored panel is shown.
            adapter.handler.post(adapter.deferredTask);
        }
    }
}

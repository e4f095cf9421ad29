package app.util;

import java.util.List;

import app.touch.VolumeAdapter;

/**
 * Removes the last row per run until one is left, reposting itself; the counterpart of
 * TaskRunnable's grow step.
 */
public final class ItemRefreshTask implements Runnable {
    public final VolumeAdapter adapter;
    public final List list;

    public ItemRefreshTask(VolumeAdapter adapter, List list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void run() {
        if (list.size() > 1) {
            list.remove(list.size() - 1);
            adapter.notifyDataSetChanged();
            adapter.handler.post(adapter.updateRunnable);
        }
    }
}

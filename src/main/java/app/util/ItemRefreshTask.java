/*
 * Shrinks a shared row list one item per run and tells the owning adapter to redraw. The
 * constructor overload records which adapter type was passed, and run casts it back by that kind.
 * Each adapter then posts its own follow-up task through its own handler.
 */
package app.util;

import java.util.List;

import app.touch.VolumeAdapter;
import app.touch.VolumePanelAdapter;
import app.volume.list.ActionAdapter;

/**
 * Removes the last row per run until one is left, reposting itself; the counterpart of
 * TaskRunnable's grow step. Kind 0 serves a VolumeAdapter, 1 a VolumePanelAdapter, 2 the shortcut
 * grid's ActionAdapter.
 */
public final class ItemRefreshTask implements Runnable {
    /**
     * Set only by the constructor overload: 0 for VolumeAdapter, 1 for VolumePanelAdapter, 2 for
     * ActionAdapter. Any other value would reach the ActionAdapter cast in run.
     */
    public final int kind;
    public final Object adapter;
    public final List list;

    public ItemRefreshTask(VolumeAdapter adapter, List list) {
        this.kind = 0;
        this.adapter = adapter;
        this.list = list;
    }

    public ItemRefreshTask(VolumePanelAdapter adapter, List list) {
        this.kind = 1;
        this.adapter = adapter;
        this.list = list;
    }

    public ItemRefreshTask(ActionAdapter adapter, List list) {
        this.kind = 2;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void run() {
        // Size above 1 keeps the first row. With 1 or 0 rows run removes nothing and posts
        // nothing, so the chain stops there.
        if (list.size() > 1) {
            list.remove(list.size() - 1);
            switch (kind) {
                case 0: {
                    VolumeAdapter volumeAdapter = (VolumeAdapter) adapter;
                    volumeAdapter.notifyDataSetChanged();
                    // The next step is posted through the adapter's own handler and stored task,
                    // not through this object.
                    volumeAdapter.handler.post(volumeAdapter.updateRunnable);
                    break;
                }
                case 1: {
                    VolumePanelAdapter panelAdapter = (VolumePanelAdapter) adapter;
                    panelAdapter.notifyDataSetChanged();
                    panelAdapter.handler.post(panelAdapter.updateTask);
                    break;
                }
                default: {
                    ActionAdapter actionAdapter = (ActionAdapter) adapter;
                    actionAdapter.notifyDataSetChanged();
                    actionAdapter.handler.post(actionAdapter.updateTask);
                }
            }
        }
    }
}

/*
 * Runs one of four tasks, chosen by the kind that each constructor sets. Kinds 0 and 1 copy the
 * next item from an adapter's itemsCopy into a list, refresh the adapter and post a follow-up
 * runnable on its handler. Kind 2 removes the last item of a VolumePanelAdapter2 with a fade-out.
 * Kind 3 feeds a provider or its value into a LazySet under that set's lock.
 */
package app.touch;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import inject.ComponentRegistry;
import inject.LazySet;

import app.model.VolumeItem;

import providers.Provider;

import volumestyles.custom.volumecontrol.R;

public final class TaskRunnable implements Runnable {

    public final int kind;

    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final VolumeAdapter volumeAdapter = (VolumeAdapter) target;
                final List list = (List) argument;
                Objects.requireNonNull(volumeAdapter);

                // The list's size is the index of the next item: a list of 2 against an itemsCopy
                // of 5 gets itemsCopy[2]; once the sizes match, nothing is added or posted.
                int tempIndex = list.size();
                if (tempIndex != volumeAdapter.itemsCopy.size()) {
                    list.add((VolumeItem) volumeAdapter.itemsCopy.get(tempIndex));
                    volumeAdapter.notifyDataSetChanged();
                    volumeAdapter.handler.post(volumeAdapter.resetRunnable);
                }
                return;
            case 1:
                final VolumePanelAdapter volumePanelAdapter = (VolumePanelAdapter) target;
                final List listN = (List) argument;
                Objects.requireNonNull(volumePanelAdapter);

                int index = listN.size();
                if (index != volumePanelAdapter.itemsCopy.size()) {
                    listN.add((VolumeItem) volumePanelAdapter.itemsCopy.get(index));
                    volumePanelAdapter.notifyDataSetChanged();
                    volumePanelAdapter.handler.post(volumePanelAdapter.refreshTask);
                }
                return;
            case 2:
                VolumePanelAdapter2 volumePanelAdapterN = (VolumePanelAdapter2) target;
                RecyclerView recyclerViewN = (RecyclerView) argument;
                // Removes only while more than one item is counted. After the removal,
                // items.size() is the removed position: with 4 items, index 3 is removed, and
                // position 3 is animated and reported removed.
                if (volumePanelAdapterN.getItemCount() > 1) {
                    volumePanelAdapterN.items.remove(volumePanelAdapterN.items.size() - 1);
                    RecyclerView.ViewHolder volumeViewHolderN = (VolumePanelAdapter2.VolumeViewHolder) recyclerViewN.findViewHolderForAdapterPosition(volumePanelAdapterN.items.size());
                    // The holder is null when that position has no laid-out view, and then only
                    // the notifications run.
                    if (volumeViewHolderN != null) {
                        Animation animationN = AnimationUtils.loadAnimation(volumePanelAdapterN.context, R.anim.fade_out_anim);
                        volumeViewHolderN.itemView.startAnimation(animationN);
                    }
                    volumePanelAdapterN.notifyItemRemoved(volumePanelAdapterN.items.size());
                    int itemCountN = volumePanelAdapterN.items.size();
                    int countN = volumePanelAdapterN.getItemCount();
                    volumePanelAdapterN.notifyItemRangeChanged(itemCountN, countN);
                    volumePanelAdapterN.handler.postDelayed(volumePanelAdapterN.touchCallback, 0L);
                }
                break;

            default:
                final LazySet lazySet = (LazySet) target;
                final Provider provider = (Provider) argument;
                Object element = provider;

                int registryFlags = ComponentRegistry.flags;
                synchronized (lazySet) {
                    Set set;
                    // Before values exists, the provider itself goes into providers; afterwards
                    // provider.get() is called and its result goes into values. All of this
                    // happens under the lazySet lock, so the choice and the add happen together
                    // for any other code that locks it.
                    if (lazySet.values == null) {
                        set = lazySet.providers;
                    } else {
                        set = lazySet.values;
                        element = provider.get();
                    }
                    set.add(element);
                }
                break;
        }
    }

    public TaskRunnable(VolumeAdapter volumeAdapterN, List listN) {
        this.kind = 0;
        this.target = volumeAdapterN;
        this.argument = listN;
    }

    public TaskRunnable(LazySet lazySet, Provider provider) {
        // Kind 3 is handled by the default branch of run.
        this.kind = 3;
        this.target = lazySet;
        this.argument = provider;
    }

    public TaskRunnable(VolumePanelAdapter volumePanelAdapterN, List listN) {
        this.kind = 1;
        this.target = volumePanelAdapterN;
        this.argument = listN;
    }

    public TaskRunnable(VolumePanelAdapter2 volumePanelAdapter2, RecyclerView recyclerViewN) {
        this.kind = 2;
        this.target = volumePanelAdapter2;
        this.argument = recyclerViewN;
    }
}

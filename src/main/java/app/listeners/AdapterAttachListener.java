/*
 * Reacts to the adapter attach callback by queuing the activity's show or hide runnable on its
 * handler. When exactly one shortcut is visible, it also installs a fresh layout manager and
 * refreshes the shortcut list.
 */
package app.listeners;

import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;

import app.touch.VolumePanelAdapter;

public final class AdapterAttachListener implements CustomizationActivity.AdapterAttachCallback, VolumePanelAdapter.PanelCallback {
    public final CustomizationActivity activity;

    public void onAdapterAttached(boolean remove) {

        Log.e("TAG", "AttachMainAdapter: " + remove);

        if (remove) {
            this.activity.handler.post(this.activity.showRunnable);
            // With a single visible shortcut, the RecyclerView gets a new layout manager, a
            // default item animator and a full data refresh, so the lone item is laid out anew.
            // The false path never touches the layout.
            if (this.activity
                    .visibleShortcuts.size() == 1) {
                CustomizationActivity customizationActivity = this.activity;

                AttachedGridManager layoutManager = new AttachedGridManager(customizationActivity, activity, 1, 0, false);

                RecyclerView recyclerView = this.activity.binding.recyclerView;

                recyclerView.setLayoutManager(layoutManager);
                this.activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                this.activity
                        .shortcutAdapter
                        .notifyDataSetChanged();

            }
        } else {
            this.activity.handler.post(this.activity.hideRunnable);
        }

    }

    public AdapterAttachListener(CustomizationActivity activity, int i) {
        this.activity = activity;
    }
}

/*
 * Binds a list of VolumeItem panels to a RecyclerView, one text row each: onCreateViewHolder
 * inflates the row layout as a bare TextView, onBindViewHolder writes the item's name into it, and
 * getItemCount reports the list size.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.VolumeItem;
import volumestyles.custom.volumecontrol.R;

/** One row per stored stream panel, showing its name. */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    /**
     * The list is held, not copied, so after changing it the caller must notify the adapter to
     * keep the rows in step.
     */
    public final ArrayList<VolumeItem> items;
    public ItemSelectListener listener;

    public ItemAdapter(ArrayList<VolumeItem> items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast needs the root of item_exp_panel to be a TextView.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_panel, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

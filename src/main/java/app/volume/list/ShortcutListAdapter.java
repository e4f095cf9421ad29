/*
 * Lists the shortcut items it is given, each with an icon from a parallel int array, and ticks
 * those already saved in ShortcutStore. Binding reloads the saved list for every row. It detaches
 * the checkbox listener, sets the state, then attaches a new PanelSwitchListener, so binding never
 * triggers a save. Row taps and ticks are handed to listener objects that receive this adapter,
 * the item and the holder.
 */
package app.volume.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.constraint.ViewBindings;
import app.listeners.ActionClickListener;
import app.listeners.PanelSwitchListener;
import app.model.ShortcutItem;
import app.prefs.ShortcutStore;

import volumestyles.custom.volumecontrol.R;

/**
 * The built-in actions of the create-shortcut screen, a row each with its icon and a checkbox ticked
 * for the saved ones. A row tap goes to ActionClickListener kind 5, a tick to PanelSwitchListener
 * kind 1.
 */
public class ShortcutListAdapter extends RecyclerView.Adapter<ShortcutListAdapter.ShortcutViewHolder> {

    public interface ShortcutHostRef {
    }

    public static class ShortcutViewHolder extends RecyclerView.ViewHolder {
        public final ViewBindings binding;

        public ShortcutViewHolder(ViewBindings binding) {
            super((View) binding.slotA);
            this.binding = binding;
        }
    }

    public final Context context;
    public final ArrayList<ShortcutItem> items;
    /**
     * Parallel to items: icons[position] is the row's image. It needs at least items.size()
     * entries, or binding throws ArrayIndexOutOfBoundsException.
     */
    public final int[] icons;
    public final boolean isOxygenOs;
    public final boolean isEmui;
    public final boolean isColorOs;
    /**
     * Not set anywhere in this class; it stays null unless assigned from outside.
     */
    public ShortcutHostRef host;

    public ShortcutListAdapter(Context context, ArrayList<ShortcutItem> items, int[] icons, boolean isOxygenOs, boolean isEmui, boolean isColorOs) {
        this.context = context;
        this.items = items;
        this.icons = icons;
        this.isOxygenOs = isOxygenOs;
        this.isEmui = isEmui;
        this.isColorOs = isColorOs;
    }

    @Override
    public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortcutViewHolder(ViewBindings.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ShortcutViewHolder holder, int position) {
        ShortcutItem item = items.get(position);
        CheckBox checkBox = (CheckBox) holder.binding.slotB;
        TextView label = (TextView) holder.binding.slotD;
        ((ImageView) holder.binding.slotC).setImageResource(icons[position]);
        label.setText(item.name);
        boolean saved = false;
        for (ShortcutItem shortcut : ShortcutStore.loadShortcuts(context)) {
            // A row counts as saved only when both the name and the package name match a stored
            // shortcut. The same name with another package stays unticked.
            saved |= shortcut.name.equals(item.name) && item.packageName.equals(shortcut.packageName);
        }
        // The listener is set after the state, so ticking a saved row on bind saves nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(saved);
        label.setTextColor(context.getColor(saved ? R.color.colorPrimary : R.color.day_night_text_color_dark));
        // "Open App" only opens the app list, so it has nothing to tick.
        checkBox.setVisibility(item.name.equals("Open App") ? View.INVISIBLE : View.VISIBLE);
        checkBox.setOnCheckedChangeListener(new PanelSwitchListener(this, item, holder));
        // The row click is set after the checkbox, with a fresh listener each bind, so it always
        // carries this position's item.
        holder.itemView.setOnClickListener(new ActionClickListener(this, item, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Lists the packages it is given, with icon, label and a checkbox. The checkbox is ticked when a
 * saved shortcut has the same package name. Binding reads the saved shortcuts from ShortcutStore
 * each time, so a change made by a click listener shows up as soon as the row is bound again.
 * Clicks are handed to listener objects that receive this adapter, the package and the holder.
 */
package app.volume.list;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ItemOpenAppBinding;
import app.listeners.ActionClickListener;
import app.model.ShortcutItem;
import app.prefs.ShortcutStore;
import app.touch.ItemClickListener;

import volumestyles.custom.volumecontrol.R;

/**
 * The launchable apps of the open-app screen, a row each with icon, label and a checkbox ticked for
 * the apps saved as shortcuts. A row tap goes to ItemClickListener action 1, a tap on the checkbox to
 * ActionClickListener kind 4.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    public interface ItemListener {
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ItemOpenAppBinding binding;

        public AppViewHolder(ItemOpenAppBinding binding) {
            // slotA becomes the row's itemView, which the row click listener below is set on.
            super((View) binding.slotA);
            this.binding = binding;
        }
    }

    public final Context context;
    /**
     * Indexed directly by adapter position, so its order is the order on screen.
     */
    public final List<PackageInfo> packages;
    public final boolean isOxygenOs;
    public final boolean isEmui;
    public final boolean isColorOs;
    /**
     * Not set anywhere in this class; it stays null unless assigned from outside.
     */
    public ItemListener listener;

    public AppListAdapter(Context context, List<PackageInfo> packages, boolean isOxygenOs, boolean isEmui, boolean isColorOs) {
        this.context = context;
        this.packages = packages;
        this.isOxygenOs = isOxygenOs;
        this.isEmui = isEmui;
        this.isColorOs = isColorOs;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(ItemOpenAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The package's own icon and label are loaded through the PackageManager on every bind.
        PackageInfo installedPackage = packages.get(position);
        PackageManager packageManager = context.getPackageManager();
        CheckBox checkBox = (CheckBox) holder.binding.slotB;
        TextView label = (TextView) holder.binding.slotD;
        ((ImageView) holder.binding.slotC).setImageDrawable(installedPackage.applicationInfo.loadIcon(packageManager));
        label.setText(installedPackage.applicationInfo.loadLabel(packageManager));
        // The saved list is loaded again for every bound row. The match is ORed over the whole
        // list, so an empty list leaves the box unticked, and duplicates still give true.
        boolean saved = false;
        for (ShortcutItem shortcut : ShortcutStore.loadShortcuts(context)) {
            saved |= installedPackage.packageName.equals(shortcut.packageName);
        }
        checkBox.setChecked(saved);
        // The label colour follows the tick: primary for saved apps, the day/night text colour
        // otherwise.
        label.setTextColor(context.getColor(saved ? R.color.colorPrimary : R.color.day_night_text_color_dark));
        // The listeners are rebuilt on every bind, so they capture the current package, position
        // and holder rather than those of a recycled row.
        holder.itemView.setOnClickListener(new ItemClickListener(this, installedPackage, position, holder));
        checkBox.setOnClickListener(new ActionClickListener(this, installedPackage, holder));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }
}

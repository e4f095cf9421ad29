package app.touch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts.OpenAppActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.ApplyStyleActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

import app.binding.ItemOpenAppBinding;
import app.host.ShortcutHost;
import com.google.gson.Gson;
import app.listeners.ActionClickListener;
import app.listeners.StylesCallbackHolder;
import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.prefs.ShortcutStore;
import app.ui2.DismissDialogListener;
import app.volume.list.ActionAdapter;
import app.volume.list.AppListAdapter;
import app.volume.list.SimpleActionAdapter;
import app.volume.overlay.VolumeOverlay;

import volumestyles.custom.volumecontrol.R;

/**
 * One click handler for four adapters. Each constructor fixes action and what owner, item and data
 * hold, and onClick casts them back, so each constructor must stay paired with its case.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final int position;

    public final Object owner;
    public final Object item;
    public final Object data;

    /**
     * Here item is the view holder and data is the style, the reverse of the other constructors.
     */
    public ItemClickListener(StyleAdapter owner, StyleAdapter.StyleViewHolder item, ActiveStyle data, int position) {
        this.action = 0;
        this.owner = owner;
        this.item = item;
        this.data = data;
        this.position = position;
    }

    public ItemClickListener(AppListAdapter owner, PackageInfo item, int position, AppListAdapter.AppViewHolder data) {
        this.action = 1;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.data = data;
    }

    public ItemClickListener(ActionAdapter owner, ShortcutItem item, int position, ActionAdapter.BindingViewHolder data) {
        this.action = 2;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.data = data;
    }

    public ItemClickListener(SimpleActionAdapter owner, ShortcutItem item, int position, SimpleActionAdapter.BindingViewHolder data) {
        this.action = 3;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.data = data;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                StyleAdapter adapter = (StyleAdapter) this.owner;
                RecyclerView.ViewHolder holder = (StyleAdapter.StyleViewHolder) this.item;
                ActiveStyle style = (ActiveStyle) this.data;
                int position = this.position;
                Objects.requireNonNull(adapter);

                // Nothing happens when holder.e() returns -1.
                if (holder.getAdapterPosition() != -1) {
                    // Redraw the previously selected item
                    int previous = adapter.selectedStyle.styleId;
                    adapter.notifyItemRangeChanged(previous, 1);

                    StylesCallbackHolder callbackHolder = (StylesCallbackHolder) adapter.callback;
                    Activity activity = callbackHolder.activity;
                    ActiveStyle current = callbackHolder.panelInfo;
                    Bundle savedState = StylesActivity.savedState;
                    // Only when the clicked style is the current one does it take the current
                    // shape and shape size, so the apply screen opens with them. Other styles keep
                    // their own shape.
                    if (current.name.equals(style.name)) {
                        Log.e("TAG", "AttachAdapter:selectedShape " + current.shape);
                        style.shape = current.shape;
                        style.shapeSize = current.shapeSize;
                        Log.e("TAG", "AttachAdapter:stylesModel " + style.shape);
                    }

                    // Serialization comes after the shape copy, so the copied values are part of
                    // the extra.
                    String json = new Gson().toJson(style);
                    activity.startActivity((new Intent(activity, ApplyStyleActivity.class)).putExtra("StylesModel", json).putExtra("position", position));

                    adapter.selectedStyle.styleId = holder.getAdapterPosition();
                    int selected = adapter.selectedStyle.styleId;
                    adapter.notifyItemRangeChanged(selected, 1);
                }

                return;
            }
            case 1: {
                AppListAdapter adapter = (AppListAdapter) this.owner;
                PackageInfo packageInfo = (PackageInfo) this.item;
                AppListAdapter.AppViewHolder holder = (AppListAdapter.AppViewHolder) this.data;

                AppListAdapter.ItemListener listener = adapter.listener;
                ItemOpenAppBinding binding = holder.binding;
                OpenAppActivity activity = (OpenAppActivity) ((ShortcutHost) listener).target;

                int state = OpenAppActivity.state;
                Objects.requireNonNull(activity);

                // The label comes from the package manager; the item is created with its flag
                // false.
                ShortcutItem shortcut = new ShortcutItem(String.valueOf(packageInfo.applicationInfo.loadLabel(activity.getPackageManager())), packageInfo.packageName, "", false);
                // On the two device-specific paths the shortcut is saved with false and the screen
                // closes. Otherwise it is saved with true, the row is shown checked, and the
                // screen stays open.
                if (activity.isOxygenOs) {
                    Log.e("TAG", "getInstalledApps:isOxygenOs ");
                    ShortcutStore.saveOxygenOsShortcut(shortcut, activity);
                } else {
                    if (activity.isEmui)
                    {
                       Log.e("TAG", "getInstalledApps:isEMUI ");
                       ShortcutStore.saveEmuiShortcut(shortcut, activity);
                    }
                    else {
                        ShortcutItem selectedShortcut = new ShortcutItem(String.valueOf(packageInfo.applicationInfo.loadLabel(activity.getPackageManager())), packageInfo.packageName, "", true);
                        Log.e("TAG", "getInstalledApps ");

                        ShortcutStore.saveShortcut(selectedShortcut, activity);
                        ((CheckBox) binding.slotB).setChecked(true);
                        ((TextView) binding.slotD).setTextColor(activity.getColor(R.color.colorPrimary));
                        return;
                    }
                }
                activity.finish();

                return;
            }
            case 2: {
                ActionAdapter adapter = (ActionAdapter) this.owner;
                ShortcutItem shortcut = (ShortcutItem) this.item;
                ActionAdapter.BindingViewHolder holder = (ActionAdapter.BindingViewHolder) this.data;
                CustomizationActivity activity = (CustomizationActivity) ((ShortcutHost) adapter.listener).target;

                int state = CustomizationActivity.state;
                Objects.requireNonNull(activity);

                Dialog dialog = new Dialog(activity);
                // A feature must be requested before setContentView, or the platform throws.
                dialog.requestWindowFeature(1);
                // Not cancelable, so only Cancel or OK close the dialog.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_delete_shortcut);
                TextView cancelView = dialog.findViewById(R.id.txtCancel);
                TextView okView = dialog.findViewById(R.id.txtOk);
                cancelView.setOnClickListener(new DismissDialogListener(dialog, 2));
                okView.setOnClickListener(new ActionClickListener(activity, dialog, shortcut));
                dialog.show();

                return;
            }
            default: {
                SimpleActionAdapter adapter = (SimpleActionAdapter) this.owner;
                ShortcutItem shortcut = (ShortcutItem) this.item;
                SimpleActionAdapter.BindingViewHolder holder = (SimpleActionAdapter.BindingViewHolder) this.data;
                VolumeOverlay overlay = (VolumeOverlay) ((ShortcutHost) adapter.listener).target;

                int none = VolumeOverlay.NONE;
                Objects.requireNonNull(overlay);

                // The overlay is removed after every tap, whatever runShortcut does.
                overlay.runShortcut(shortcut, (ShapeableImageView) holder.binding.icon);
                overlay.removeOverlay();
                return;
            }
        }
    }
}

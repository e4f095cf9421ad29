/*
 * Inflates one app-list row and hands its root, checkbox, icon and label to the ViewBindings
 * holder, so callers get the row's views without looking them up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.constraint.ViewBindings;

import volumestyles.custom.volumecontrol.R;

/**
 * One row of the app list (item_open_app). Like the shortcut row of ViewBindings it holds the root,
 * the checkbox, the icon and the label in slotA to slotD.
 */
public class ItemOpenAppBinding extends ViewBindings {

    public ItemOpenAppBinding(ConstraintLayout root, CheckBox checkBox, ImageView icon, TextView label) {
        super(root, checkBox, icon, label);
    }

    public static ItemOpenAppBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false, so the row is measured against parent but left for the
        // RecyclerView to attach.
        View root = layoutInflater.inflate(R.layout.item_open_app, parent, false);
        // The root cast needs the top view of item_open_app to be a ConstraintLayout.
        return new ItemOpenAppBinding((ConstraintLayout) root, root.findViewById(R.id.checkboxApp),
                root.findViewById(R.id.iconApp), root.findViewById(R.id.labelApp));
    }
}

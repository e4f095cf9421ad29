/*
 * One click listener class does two jobs, picked by the constructor: a dialog's button dismisses
 * that dialog, and the add tile of ActionAdapter starts CreateShortcutActivity from the tile's
 * context.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import android.content.Intent;

import com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts.CreateShortcutActivity;

import app.volume.list.ActionAdapter;

/**
 * Kind 0 dismisses a dialog; kind 3 (the shortcut grid's "+" tile) opens the shortcut picker.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogCloseListener(Dialog dialog) {
        this.kind = 0;
        this.target = dialog;
    }

    public DialogCloseListener(ActionAdapter.AddItemViewHolder holder) {
        this.kind = 3;
        this.target = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                View tile = ((ActionAdapter.AddItemViewHolder) target).itemView;
                tile.getContext().startActivity(new Intent(tile.getContext(), CreateShortcutActivity.class));
                break;
            }
            // Any kind other than 3 treats target as a Dialog; the two constructors only ever set
            // 0 or 3.
            default:
                ((Dialog) target).dismiss();
        }
    }
}

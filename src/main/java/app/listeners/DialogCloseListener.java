package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.touch.VolumeAdapter;

/**
 * Kind 0 dismisses a dialog; kind 1 switches a VolumeAdapter preview between all rows and one row.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogCloseListener(Dialog dialog) {
        this.kind = 0;
        this.target = dialog;
    }

    public DialogCloseListener(VolumeAdapter adapter) {
        this.kind = 1;
        this.target = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                VolumeAdapter adapter = (VolumeAdapter) target;
                // The rows are rebound as they change, and the bind picks the arrow from the flag.
                if (adapter.isLayoutRtl) {
                    adapter.handler.post(adapter.updateRunnable);
                } else {
                    adapter.handler.post(adapter.resetRunnable);
                }
                adapter.isLayoutRtl = !adapter.isLayoutRtl;
                break;
            }
            default:
                ((Dialog) target).dismiss();
        }
    }
}

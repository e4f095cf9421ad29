/*
 * Dismisses its dialog on click for every kind; kind only records which screen built it.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind; // 0 = settings screen, otherwise customization screen

    public DismissDialogListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: dialog.dismiss(); break;
            case 1: dialog.dismiss(); break;
            default: dialog.dismiss(); break;
        }
    }
}

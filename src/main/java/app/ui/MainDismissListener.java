/*
 * When a dialog carrying this listener is dismissed, requests MainActivity's permission list with
 * request code 1, so the activity can match the result to this request.
 */
package app.ui;

import android.content.DialogInterface;

import com.ixleno.volume.accessibilitycontrol.MainActivity;

import androidx.core.app.ActivityCompat;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ActivityCompat.requestPermissions(activity, MainActivity.PERMISSIONS, 1);
    }
}

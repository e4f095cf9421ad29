/*
 * Handles two panel buttons, chosen by an action code. Code 0 posts updateTask or refreshTask
 * according to the adapter's rtl flag, reports the flag to the adapter's listener and then flips
 * it, without changing any icon. Any other code starts CreateShortcutActivity from the adapter's
 * context.
 */
package app.touch;

import android.content.Intent;
import android.view.View;

import app.listeners.AdapterAttachListener;

import com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts.CreateShortcutActivity;

import java.util.Objects;

public final class ToggleClickListener implements View.OnClickListener {
    public final int action;

    public final VolumePanelAdapter target;

    public ToggleClickListener(VolumePanelAdapter target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                VolumePanelAdapter adapter = this.target;
                if (adapter.rtl) {
                    adapter.handler.post(adapter.updateTask);
                } else {
                    adapter.handler.post(adapter.refreshTask);
                }

                ((AdapterAttachListener) adapter.listener).onAdapterAttached(adapter.rtl);
                // The flip comes after the listener call, so the listener sees the value from
                // before the click and the next click takes the other branch.
                adapter.rtl ^= true;
                break;
            default:
                adapter = this.target;
                Objects.requireNonNull(adapter);

                intent = new Intent(adapter.context, CreateShortcutActivity.class);
                intent.putExtra("EMUIExtra", "EMUIExtra");
                // NEW_TASK lets startActivity work from a context that is not an Activity;
                // CLEAR_TOP finishes any activities above an existing instance of the target in
                // its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                adapter.context.startActivity(intent);
        }
    }
}

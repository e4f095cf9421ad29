/*
 * A Runnable whose action is fixed by its mode. Mode 0 waits and then queues mode 4 on the UI
 * thread. Modes 1 and 2 trim the visible style or shortcut list. Mode 3 points the bottom panel
 * arrow left. Mode 4 and any other value redraw the preview and shape.
 */
package app.listeners;

import androidx.core.content.res.ResourcesCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;

import volumestyles.custom.volumecontrol.R;

public final class DelayedTask implements Runnable {
    public final CustomizationActivity activity;
    public final int mode;

    public DelayedTask(CustomizationActivity activity, int mode) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                this.mode = mode;
                this.activity = activity;
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // SideRadioListener starts mode 0 on its own thread, so this 50 ms pause does not
                // stall the UI. An interrupt only prints a trace, and the refresh still follows.
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The refresh is handed back to the UI thread as mode 4, which reaches the default
                // branch.
                activity.runOnUiThread(new DelayedTask(activity, 4));
                break;
            }

            case 1: {
                // Removal is at index 1, so the first style is never removed by this code. With
                // one style or none, nothing happens.
                if (activity.styles.size() > 1) {
                    activity.styles.remove(1);
                    activity.styleAdapter.notifyDataSetChanged();
                    activity.handler.post(activity.styleShowRunnable);
                }
                break;
            }
            case 2: {
                // With two or more shortcuts, index 1 is removed and showRunnable is posted.
                // Otherwise the list is kept, and the grid gets a new layout manager and animator,
                // with the adapter notified before and after the swap.
                if (activity.visibleShortcuts.size() > 1) {
                    activity.visibleShortcuts.remove(1);
                    activity.handler.post(activity.showRunnable);

                } else {
                    activity.shortcutAdapter
                            .notifyDataSetChanged();
                    ShortcutListGridManager layoutManager = new ShortcutListGridManager(activity, activity, 1, 1, false);
                    activity.binding.recyclerView.setLayoutManager(layoutManager);
                    activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    activity.shortcutAdapter.notifyDataSetChanged();

                }
                break;
            }
            case 3: {
                ((ImageFilterView) (activity.binding.bottomPanel.arrowIcon))
                        .setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_baseline_keyboard_arrow_left_24, null));
                break;
            }
            default: {
                activity.
                        refreshPreview();

                activity.
                        refreshShape();

            }
        }
    }
}

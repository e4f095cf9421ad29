/*
 * Grows the visible style or shortcut list back toward its full list by one entry per run. Mode 2
 * and any other unlisted value turn the bottom panel arrow to the right-pointing drawable. Once
 * all shortcuts are visible, mode 1 recomputes the row count and rebuilds the grid with the
 * activity's column count.
 */
package app.listeners;

import androidx.core.content.res.ResourcesCompat;
import android.util.Log;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;

import volumestyles.custom.volumecontrol.R;

public final class RowSyncTask implements Runnable {
    public final CustomizationActivity activity;
    public final int mode;

    public RowSyncTask(CustomizationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The visible list is treated as a prefix of the full list, so its size is the
                // index of the next entry to append. Example: with 2 of 5 styles visible,
                // allStyles[2] is added, giving 3.
                int size = activity.styles.size();
                if (size != activity.allStyles.size()) {

                    activity.styles.add(activity.allStyles.get(size));

                    activity.styleAdapter.notifyDataSetChanged();
                    activity.handler.post(activity.styleHideRunnable);
                }
                break;

            }
            case 1: {

                int size = activity.visibleShortcuts.size();
                if (size != activity.allShortcuts.size()) {

                    activity.visibleShortcuts.add(activity.allShortcuts.get(size));

                    activity.handler.post(activity.hideRunnable);


                } else {
                    // The grid is rebuilt only when at least one style is present; the shortcut
                    // adapter is refreshed either way.
                    if (activity.styles.size() > 0) {
                        // This is the ceiling of shortcuts over columns in integer arithmetic: 7
                        // shortcuts in 3 columns give (7 + 3 - 1) / 3 = 3 rows.
                        activity.rows = (activity.visibleShortcuts.size() + activity.columns - 1) / activity.columns;
                        Log.e("TAG", "initRunnable:noOfRows " + activity.rows);
                        Log.e("TAG", "initRunnable:numberOfColumns" + activity.columns);
                        ColumnGridManager layoutManager4 = new ColumnGridManager(activity, activity, activity.columns, 1, false);
                        activity.binding.recyclerView.setLayoutManager(layoutManager4);
                        activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    }

                    activity.shortcutAdapter
                            .notifyDataSetChanged();

                }
                break;

            }
            default: {
                ((ImageFilterView) (activity.binding.bottomPanel.arrowIcon)).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_baseline_keyboard_arrow_right_24, null));
            }
        }
    }
}

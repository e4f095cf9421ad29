/*
 * Handles taps on the panel's arrow icon. Each click posts one of two adapter tasks depending on
 * the adapter's rtl flag, swaps the holder's iconMore image to a matching drawable, reports the
 * current rtl value to the adapter's listener, and then flips rtl. Because the flag is flipped
 * last, consecutive clicks alternate between the updateTask and refreshTask branches. Action 0
 * picks the drawable from the adapter's panelStyle, while any other action always uses the plain
 * left and right arrows.
 */
package app.touch;

import androidx.core.content.res.ResourcesCompat;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.listeners.AdapterAttachListener;

import volumestyles.custom.volumecontrol.R;

/**
 * Each listener is tied to one adapter and one holder, and the action code fixed at construction
 * selects the onClick branch for the listener's whole life.
 */
public final class ArrowIconClickListener implements View.OnClickListener {
    /**
     * Action 0 makes the icon follow panelStyle; every other value uses the default left/right
     * arrow pair.
     */
    public final int action;

    public final VolumePanelAdapter target;

    public final VolumePanelAdapter.PanelViewHolder arrowHolder;

    public ArrowIconClickListener(VolumePanelAdapter target, VolumePanelAdapter.PanelViewHolder arrowHolder, int action) {
        this.action = action;
        this.target = target;
        this.arrowHolder = arrowHolder;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.widget.AppCompatImageView iconView;
        switch (this.action) {
            case 0: {
                VolumePanelAdapter adapter = this.target;
                VolumePanelAdapter.PanelViewHolder holder = this.arrowHolder;
                int drawableId;
                // When rtl is true, updateTask is posted and the left, down or back family of
                // icons is shown; the else branch mirrors this with refreshTask and the right, up
                // or forward family. Styles 1, 17, 4, 11, 13 and 23 show the same dots icon in
                // both states, so only the posted task changes for them.
                if (adapter.rtl) {
                    // Posting defers the task to the handler's looper, so it runs after this click
                    // returns rather than inline with the icon change.
                    adapter.handler.post(adapter.updateTask);

                    switch (adapter.panelStyle) {
                        case 1:
                        case 17:
                            drawableId = R.drawable.ic_baseline_more_vert_24;
                            break;
                        case 4:
                        case 11:
                        case 13:
                        case 23:
                            drawableId = R.drawable.ic_baseline_more_horiz_24;
                            break;
                        case 6:
                        case 15:
                            drawableId = R.drawable.ic_baseline_keyboard_arrow_down_24;
                            break;
                        case 10:
                            drawableId = R.drawable.ic_double_arrow_left;
                            break;
                        case 12:
                            drawableId = R.drawable.ic_baseline_arrow_back_24;
                            break;
                        // Styles not listed, such as panelStyle 2, fall back to the single left
                        // arrow.
                        default:
                            drawableId = R.drawable.ic_baseline_keyboard_arrow_left_24;
                            break;
                    }
                } else {
                    adapter.handler.post(adapter.refreshTask);

                    switch (adapter.panelStyle) {
                        case 1:
                        case 17:
                            drawableId = R.drawable.ic_baseline_more_vert_24;
                            break;
                        case 4:
                        case 11:
                        case 13:
                        case 23:
                            drawableId = R.drawable.ic_baseline_more_horiz_24;
                            break;
                        case 6:
                        case 15:
                            drawableId = R.drawable.ic_baseline_keyboard_arrow_up_24;
                            break;
                        case 10:
                            drawableId = R.drawable.ic_double_arrow_right;
                            break;
                        case 12:
                            drawableId = R.drawable.ic_baseline_arrow_forward_24;
                            break;
                        default:
                            drawableId = R.drawable.ic_baseline_keyboard_arrow_right_24;
                            break;
                    }
                }

                iconView = holder.iconMore;
                Resources resources = adapter.context.getResources();
                // Passing a null theme loads the drawable without resolving any theme attributes.
                Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, (Resources.Theme) null);
                iconView.setImageDrawable(drawable);

                ((AdapterAttachListener) adapter.listener).onAdapterAttached(adapter.rtl);

                // The listener above receives rtl before this flip. For example, with rtl true it
                // gets true, the icon becomes the left-family drawable, and rtl becomes false, so
                // the next click takes the refreshTask branch.
                adapter.rtl ^= true;

                return;
            }
            default: {
                VolumePanelAdapter adapter = this.target;
                VolumePanelAdapter.PanelViewHolder holder = this.arrowHolder;
                // This is the same toggle as action 0 without the panelStyle lookup: true shows
                // the left arrow and false shows the right arrow.
                if (adapter.rtl) {
                    adapter.handler.post(adapter.updateTask);

                    iconView = holder.iconMore;
                    Resources resources = adapter.context.getResources();
                    int drawableId = R.drawable.ic_baseline_keyboard_arrow_left_24;
                    Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, (Resources.Theme) null);
                    iconView.setImageDrawable(drawable);
                } else {
                    adapter.handler.post(adapter.refreshTask);

                    iconView = holder.iconMore;
                    Resources resources = adapter.context.getResources();
                    int drawableId = R.drawable.ic_baseline_keyboard_arrow_right_24;
                    Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, (Resources.Theme) null);
                    iconView.setImageDrawable(drawable);
                }

                // The cast requires the adapter's listener to implement AdapterAttachListener; any
                // other listener type throws ClassCastException here, after the task has already
                // been posted.
                AdapterAttachListener attachListener = (AdapterAttachListener) adapter.listener;
                attachListener.onAdapterAttached(adapter.rtl);

                // Flipping after the listener call keeps the same order as action 0, so both
                // actions leave rtl in the same state after a click.
                adapter.rtl ^= true;
                return;
            }
        }

    }
}

/*
 * Runnable for the style list on the apply screen. Kind 0 removes one shown style and posts the
 * activity's collapseTask. Any other kind sets the header arrow to point left.
 */
package app.listeners;

import androidx.core.content.res.ResourcesCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.ApplyStyleActivity;

import volumestyles.custom.volumecontrol.R;

public final class StyleListShrinkRunnable implements Runnable {
	public final int kind;
	public final ApplyStyleActivity activity;

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				final ApplyStyleActivity styleActivity = activity;
				// Removal always takes index 1, so the first style is kept. Example: 3 shown
				// becomes 2, then 1, and the next run does nothing.
				if (styleActivity.shownStyles.size() > 1) {
					styleActivity.shownStyles.remove(1);
					styleActivity.stylesAdapter.notifyDataSetChanged();
					styleActivity.handler.post(styleActivity.collapseTask);
				}
				break;
			}
			default: {
				((ImageFilterView) activity.binding.header.arrowButton).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_baseline_keyboard_arrow_left_24, null));
				break;
			}
		}
	}

	public StyleListShrinkRunnable(final ApplyStyleActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}

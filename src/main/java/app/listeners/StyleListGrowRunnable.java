/*
 * Runnable for the style list on the apply screen. Kind 0 copies one more style from the full list
 * into the shown list and posts the activity's expandTask for the next step. Any other kind sets
 * the header arrow to point right.
 */
package app.listeners;

import androidx.core.content.res.ResourcesCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.ApplyStyleActivity;

import volumestyles.custom.volumecontrol.R;

public final class StyleListGrowRunnable implements Runnable {
	public final int kind;
	public final ApplyStyleActivity activity;

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				final ApplyStyleActivity styleActivity = activity;
				// The shown count is used as the index of the next style to copy. Example: with 4
				// styles and 2 shown, runs add allStyles[2] and then [3], and the run after that
				// stops because the sizes match.
				final int size = styleActivity.shownStyles.size();
				if (size != styleActivity.allStyles.size()) {
					styleActivity.shownStyles.add(styleActivity.allStyles.get(size));
					styleActivity.stylesAdapter.notifyDataSetChanged();
					styleActivity.handler.post(styleActivity.expandTask);
				}
				break;
			}
			default: {
				((ImageFilterView) activity.binding.header.arrowButton).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_baseline_keyboard_arrow_right_24, null));
				break;
			}
		}
	}

	public StyleListGrowRunnable(final ApplyStyleActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}

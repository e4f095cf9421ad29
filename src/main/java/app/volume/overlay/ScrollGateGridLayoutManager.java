/*
 * A GridLayoutManager whose layout direction follows the overlay's mirrored flag, not the view's
 * own direction. The flag is read through OnToggleListener's volumeOverlay each time layout asks.
 */
package app.volume.overlay;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class ScrollGateGridLayoutManager extends GridLayoutManager {
    public final VolumeOverlay.OnToggleListener config;


    public ScrollGateGridLayoutManager(VolumeOverlay.OnToggleListener config, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.config = config;
    }


    @Override
    public boolean isLayoutRTL() {
        return config.volumeOverlay.mirrored;
    }
}

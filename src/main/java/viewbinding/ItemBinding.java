/*
 * Keeps a root ConstraintLayout, an ImageView and a RecyclerView together with an integer view
 * type. getContainer returns that root for every view type.
 */
package viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;

public final class ItemBinding {
    public final int viewType;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final RecyclerView list;

    public ConstraintLayout getContainer() {
        // Cases 0, 1, 2 and any other value all return the same container, so viewType does not
        // change the result.
        switch (this.viewType) {
            case 0:
            default:
                return this.container;
            case 1:
                return this.container;
            case 2:
                return this.container;
        }
    }

    public ItemBinding(ConstraintLayout root, ConstraintLayout card, ImageView one, TemplateView templateView, RecyclerView recyclerView, TextView textView, int index) {
        this.viewType = index;
        // All three branches store root, one and recyclerView; only viewType records the index.
        if (index != 1) {
            if (index != 2) {
                this.container = root;
                this.icon = one;
                this.list = recyclerView;
                return;
            }
            this.container = root;
            this.icon = one;
            this.list = recyclerView;
            return;
        }
        this.container = root;
        this.icon = one;
        this.list = recyclerView;
    }
}

/*
 * Holds final references to views of one screen layout, handed in all at once by the constructor
 * and never changed afterwards. Nothing here reads or modifies the views; callers reach them
 * through the public fields, with rootView as the top-level layout. Field names mirror parameter
 * names, so a field such as cardView5 holds whichever view was passed as the fifth CardView
 * argument.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;
import com.ixleno.volume.accessibilitycontrol.Utils.SeekVertically;
import com.google.android.material.imageview.ShapeableImageView;

import views.CustomView;

public final class ScreenBinding {

    public final ConstraintLayout rootView;
    public final TextView textView;
    /**
     * cardView, cardView2 and cardView5 are the first, second and fifth of the five CardView
     * arguments.
     */
    public final CardView cardView;
    public final CardView cardView2;
    public final CardView cardView5;
    public final CustomView customView;
    public final CustomView customView2;
    public final ImageView imageView2;
    public final ImageView imageView4;
    public final ImageView imageView5;
    /**
     * Typed as a plain View, so any widget passed in this position compiles; the same holds for
     * view2.
     */
    public final View view;
    public final LinearLayoutCompat linearLayoutCompat;
    public final LinearLayoutCompat linearLayoutCompat4;
    public final LinearLayoutCompat linearLayoutCompat5;
    public final LinearLayoutCompat linearLayoutCompat6;
    public final ConstraintLayout constraintLayout6;
    public final RecyclerView recyclerView;
    public final ConstraintLayout constraintLayout7;
    public final ShapeableImageView shapeableImageView;
    public final TextView textView5;
    public final ConstraintLayout constraintLayout8;
    public final View view2;

    // Only some of the layout's views are kept as fields.
    public ScreenBinding(
            ConstraintLayout rootView,
            ConstraintLayout constraintLayout,
            TextView textView,
            CardView cardView,
            CardView cardView2,
            CardView cardView3,
            CardView cardView4,
            CardView cardView5,
            CustomView customView,
            CustomView customView2,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            View view,
            ConstraintLayout constraintLayout2,
            LinearLayoutCompat linearLayoutCompat,
            LinearLayoutCompat linearLayoutCompat2,
            LinearLayoutCompat linearLayoutCompat3,
            LinearLayoutCompat linearLayoutCompat4,
            LinearLayoutCompat linearLayoutCompat5,
            ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4,
            LinearLayoutCompat linearLayoutCompat6,
            ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6,
            RecyclerView recyclerView,
            TemplateView templateView,
            ConstraintLayout constraintLayout7,
            NestedScrollView nestedScrollView,
            SeekVertically seekVertically,
            ShapeableImageView shapeableImageView,
            RecyclerView recyclerView2,
            ImageView imageView6,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            ConstraintLayout constraintLayout8,
            View view2
    ) {
        // Arguments are stored without null checks, so a null view is kept as is and fails only
        // when a caller dereferences the field. Many parameters share a type (six ImageViews, five
        // CardViews), so swapping two of them still compiles and binds the wrong view; only
        // position decides.
        this.rootView = rootView;
        this.textView = textView;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.cardView5 = cardView5;
        this.customView = customView;
        this.customView2 = customView2;
        this.imageView2 = imageView2;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.view = view;
        this.linearLayoutCompat = linearLayoutCompat;
        this.linearLayoutCompat4 = linearLayoutCompat4;
        this.linearLayoutCompat5 = linearLayoutCompat5;
        this.linearLayoutCompat6 = linearLayoutCompat6;
        this.constraintLayout6 = constraintLayout6;
        this.recyclerView = recyclerView;
        this.constraintLayout7 = constraintLayout7;
        this.shapeableImageView = shapeableImageView;
        this.textView5 = textView5;
        this.constraintLayout8 = constraintLayout8;
        this.view2 = view2;
    }

}

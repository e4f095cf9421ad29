/*
 * Holds final references to the views of a screen whose root is a CoordinatorLayout, all supplied
 * by one positional constructor and fixed from then on. Nothing here reads or changes them;
 * callers use the public fields directly. A number in a field name counts position among arguments
 * of the same type, so the binding is right only when the caller passes the views in exactly the
 * declared order.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;
import com.ixleno.volume.accessibilitycontrol.Utils.SeekVertically;
import com.google.android.material.imageview.ShapeableImageView;

import views.CustomView;

public final class SettingsBinding {

    /**
     * The only CoordinatorLayout argument, so it cannot be confused with the ConstraintLayout
     * arguments without a compile error.
     */
    public final CoordinatorLayout rootView;
    public final CustomView customView;
    /**
     * imageView through imageView6 are the first six ImageView arguments, kept in order.
     */
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    /**
     * cardView, cardView4 and cardView5 are the first, fourth and fifth of five CardView
     * arguments.
     */
    public final CardView cardView;
    public final CardView cardView4;
    public final CardView cardView5;
    public final CustomView customView2;
    public final CustomView customView3;
    /**
     * All three FrameLayout arguments are kept, in argument order.
     */
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayout2;
    public final FrameLayout frameLayout3;
    /**
     * Counting imageView as the first ImageView argument, imageView9, imageView11 and imageView12
     * are the ninth, eleventh and twelfth.
     */
    public final ImageView imageView9;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final LinearLayoutCompat linearLayoutCompat;
    public final LinearLayoutCompat linearLayoutCompat4;
    public final LinearLayoutCompat linearLayoutCompat5;
    /**
     * The first of the five RelativeLayout arguments.
     */
    public final RelativeLayout relativeLayout;
    public final LinearLayoutCompat linearLayoutCompat6;
    /**
     * constraintLayout19, constraintLayout21 and constraintLayout22 count every ConstraintLayout
     * argument, starting from constraintLayout as the first.
     */
    public final ConstraintLayout constraintLayout19;
    /**
     * The first of two RecyclerView arguments; the second comes after the ShapeableImageView.
     */
    public final RecyclerView recyclerView;
    public final RadioButton radioButton;
    public final RadioButton radioButton2;
    public final ConstraintLayout constraintLayout21;
    /**
     * appCompatSeekBar and appCompatSeekBar2 come just before seekBar, while appCompatSeekBar3
     * comes after a SeekVertically argument.
     */
    public final AppCompatSeekBar appCompatSeekBar;
    public final AppCompatSeekBar appCompatSeekBar2;
    /**
     * Declared as a plain SeekBar; since AppCompatSeekBar extends SeekBar, an AppCompatSeekBar
     * given in this position also compiles, so only position separates it from the neighbouring
     * seek bars.
     */
    public final SeekBar seekBar;
    public final AppCompatSeekBar appCompatSeekBar3;
    /**
     * Has its own parameter type, so it takes the ShapeableImageView argument rather than one of
     * the ImageView positions.
     */
    public final ShapeableImageView shapeableImageView;
    public final RecyclerView recyclerView2;
    /**
     * Kept apart from radioButton and radioButton2; nothing here ties the buttons to the group.
     */
    public final RadioGroup radioGroup;
    public final ImageView imageView13;
    public final TextView textView;
    /**
     * The spinner and the switch are the only arguments of their types, so each has just one
     * position that compiles.
     */
    public final AppCompatSpinner appCompatSpinner;
    public final SwitchCompat switchCompat;
    /**
     * textView2 through textView4 are the second through fourth TextView arguments and directly
     * follow the switch.
     */
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /**
     * Of the 32 TextView arguments, textView7, textView9, textView15, textView21, textView26 and
     * textView32 are kept; each number is the argument's rank, with textView as the first.
     */
    public final TextView textView7;
    public final TextView textView9;
    public final TextView textView15;
    public final TextView textView21;
    public final TextView textView26;
    public final TextView textView32;
    public final ConstraintLayout constraintLayout22;
    /**
     * Typed as a plain View, so any widget passed as the last argument compiles; only position
     * makes it the intended view.
     */
    public final View view;

    // Only some of the layout's views are kept as fields.
    public SettingsBinding(
            CoordinatorLayout rootView,
            ConstraintLayout constraintLayout,
            CustomView customView,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            CardView cardView,
            CardView cardView2,
            CardView cardView3,
            CardView cardView4,
            CardView cardView5,
            ConstraintLayout constraintLayout2,
            ImageView imageView7,
            CustomView customView2,
            CustomView customView3,
            FrameLayout frameLayout,
            FrameLayout frameLayout2,
            FrameLayout frameLayout3,
            ImageView imageView8,
            ImageView imageView9,
            ImageView imageView10,
            ImageView imageView11,
            ImageView imageView12,
            ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6,
            ConstraintLayout constraintLayout7,
            ConstraintLayout constraintLayout8,
            LinearLayoutCompat linearLayoutCompat,
            ConstraintLayout constraintLayout9,
            ConstraintLayout constraintLayout10,
            ConstraintLayout constraintLayout11,
            LinearLayoutCompat linearLayoutCompat2,
            ConstraintLayout constraintLayout12,
            ConstraintLayout constraintLayout13,
            LinearLayoutCompat linearLayoutCompat3,
            LinearLayoutCompat linearLayoutCompat4,
            LinearLayoutCompat linearLayoutCompat5,
            RelativeLayout relativeLayout,
            ConstraintLayout constraintLayout14,
            LinearLayoutCompat linearLayoutCompat6,
            RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4,
            RelativeLayout relativeLayout5,
            ConstraintLayout constraintLayout15,
            ConstraintLayout constraintLayout16,
            ConstraintLayout constraintLayout17,
            ConstraintLayout constraintLayout18,
            ConstraintLayout constraintLayout19,
            RecyclerView recyclerView,
            TemplateView templateView,
            ConstraintLayout constraintLayout20,
            RadioButton radioButton,
            RadioButton radioButton2,
            ConstraintLayout constraintLayout21,
            NestedScrollView nestedScrollView,
            AppCompatSeekBar appCompatSeekBar,
            AppCompatSeekBar appCompatSeekBar2,
            SeekBar seekBar,
            SeekVertically seekVertically,
            AppCompatSeekBar appCompatSeekBar3,
            ShapeableImageView shapeableImageView,
            RecyclerView recyclerView2,
            RadioGroup radioGroup,
            ImageView imageView13,
            TextView textView,
            AppCompatSpinner appCompatSpinner,
            SwitchCompat switchCompat,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            TextView textView10,
            TextView textView11,
            TextView textView12,
            TextView textView13,
            TextView textView14,
            TextView textView15,
            TextView textView16,
            TextView textView17,
            TextView textView18,
            TextView textView19,
            TextView textView20,
            TextView textView21,
            TextView textView22,
            TextView textView23,
            TextView textView24,
            TextView textView25,
            TextView textView26,
            TextView textView27,
            TextView textView28,
            TextView textView29,
            TextView textView30,
            TextView textView31,
            TextView textView32,
            ConstraintLayout constraintLayout22,
            View view
    ) {
        // Each kept argument is stored as passed, with no null check, so a missing view only shows
        // up when a caller reads the field.
        this.rootView = rootView;
        this.customView = customView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.cardView = cardView;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.customView2 = customView2;
        this.customView3 = customView3;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.imageView9 = imageView9;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.linearLayoutCompat = linearLayoutCompat;
        this.linearLayoutCompat4 = linearLayoutCompat4;
        this.linearLayoutCompat5 = linearLayoutCompat5;
        this.relativeLayout = relativeLayout;
        this.linearLayoutCompat6 = linearLayoutCompat6;
        this.constraintLayout19 = constraintLayout19;
        this.recyclerView = recyclerView;
        this.radioButton = radioButton;
        this.radioButton2 = radioButton2;
        this.constraintLayout21 = constraintLayout21;
        this.appCompatSeekBar = appCompatSeekBar;
        this.appCompatSeekBar2 = appCompatSeekBar2;
        this.seekBar = seekBar;
        this.appCompatSeekBar3 = appCompatSeekBar3;
        this.shapeableImageView = shapeableImageView;
        this.recyclerView2 = recyclerView2;
        this.radioGroup = radioGroup;
        this.imageView13 = imageView13;
        this.textView = textView;
        this.appCompatSpinner = appCompatSpinner;
        this.switchCompat = switchCompat;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.textView15 = textView15;
        this.textView21 = textView21;
        this.textView26 = textView26;
        this.textView32 = textView32;
        this.constraintLayout22 = constraintLayout22;
        // The fields are the whole state; no further setup happens after construction.
        this.view = view;
    }

}

/*
 * Holds final references to views of a layout containing seven SwitchCompat views, a seek bar and
 * text views, all passed to one positional constructor and fixed afterwards. Nothing here reads or
 * changes them; callers use the public fields. A number in a field name gives the argument's rank
 * among parameters of the same type.
 */
package viewbinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;

public final class SwitchesBinding {

    /**
     * rootView and the following constraintLayout argument share a type, so swapping them
     * compiles; only position makes the first one the root.
     */
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final LinearLayoutCompat linearLayoutCompat;
    public final ImageView imageView3;
    /**
     * The third ConstraintLayout argument after rootView, out of eleven.
     */
    public final ConstraintLayout constraintLayout3;
    /**
     * Named seekBar but typed AppCompatSeekBar, so only an AppCompatSeekBar or a subclass fits
     * this position.
     */
    public final AppCompatSeekBar seekBar;
    /**
     * All seven SwitchCompat arguments are kept in argument order, so switchCompat7 is the last of
     * them.
     */
    public final SwitchCompat switchCompat;
    public final SwitchCompat switchCompat2;
    public final SwitchCompat switchCompat3;
    public final SwitchCompat switchCompat4;
    public final SwitchCompat switchCompat5;
    public final SwitchCompat switchCompat6;
    public final SwitchCompat switchCompat7;
    /**
     * Of nineteen TextView arguments only textView, textView9, textView15 and textView19 are kept;
     * textView19 is the final constructor argument.
     */
    public final TextView textView;
    public final TextView textView9;
    public final TextView textView15;
    public final TextView textView19;

    // Only some of the layout's views are kept as fields.
    public SwitchesBinding(
            ConstraintLayout rootView,
            ConstraintLayout constraintLayout,
            ImageView imageView,
            ImageView imageView2,
            ConstraintLayout constraintLayout2,
            LinearLayoutCompat linearLayoutCompat,
            ImageView imageView3,
            ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6,
            ConstraintLayout constraintLayout7,
            ConstraintLayout constraintLayout8,
            ConstraintLayout constraintLayout9,
            ConstraintLayout constraintLayout10,
            ConstraintLayout constraintLayout11,
            RelativeLayout relativeLayout,
            TemplateView templateView,
            AppCompatSeekBar seekBar,
            SwitchCompat switchCompat,
            SwitchCompat switchCompat2,
            SwitchCompat switchCompat3,
            SwitchCompat switchCompat4,
            SwitchCompat switchCompat5,
            SwitchCompat switchCompat6,
            SwitchCompat switchCompat7,
            TextView textView,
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
            TextView textView19
    ) {
        // Arguments are stored as given with no null check, so a missing view surfaces only when a
        // caller reads the field.
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.linearLayoutCompat = linearLayoutCompat;
        this.imageView3 = imageView3;
        this.constraintLayout3 = constraintLayout3;
        this.seekBar = seekBar;
        this.switchCompat = switchCompat;
        this.switchCompat2 = switchCompat2;
        this.switchCompat3 = switchCompat3;
        this.switchCompat4 = switchCompat4;
        this.switchCompat5 = switchCompat5;
        this.switchCompat6 = switchCompat6;
        this.switchCompat7 = switchCompat7;
        this.textView = textView;
        this.textView9 = textView9;
        this.textView15 = textView15;
        this.textView19 = textView19;
    }

}

/*
 * Inflates activity_customization without a parent and finds all of its views by id in one pass.
 * The constructor is private, so inflate is the only way to build one. The root view must be a
 * CoordinatorLayout, or the cast in inflate fails. The two expanding previews are grouped as
 * PanelBinding pairs. Corner, height and width each get a SeekBar, a value label and minus/plus
 * views; the rest are single controls.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import volumestyles.custom.volumecontrol.R;

/**
 * Views of the customization screen (layout activity_customization).
 */
public final class CustomizationBinding {

    /** A preview part that expands and collapses: its MotionLayout and, for the bottom one, its arrow. */
    public static final class PanelBinding {
        /**
         * Typed only as View, so callers must cast it themselves to use it as a MotionLayout.
         */
        public final View motionLayout;
        public final View arrowIcon;

        /**
         * Package-private, so only code in viewbinding can build one.
         */
        PanelBinding(View motionLayout, View arrowIcon) {
            this.motionLayout = motionLayout;
            this.arrowIcon = arrowIcon;
        }
    }

    /**
     * The same object inflate created; it is not attached to anything until the caller sets it as
     * content.
     */
    public final CoordinatorLayout rootView;
    public final View bottomSheet;
    public final CardView bgCard;
    public final RecyclerView styleRecycler;
    public final RecyclerView recyclerView;
    public final View shortcutPanel;
    public final PanelBinding topPanel;
    public final PanelBinding bottomPanel;
    public final View styleBar;
    public final View stylePanel;
    public final View previewBackground;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final View btnExpand;
    public final View btnShortcutToggle;
    public final View btnSingleShortcut;
    public final View btnBack;
    public final View btnReset;
    public final View btnApply;
    public final View btnCustomize;
    public final SeekBar cornerSeekBar;
    public final SeekBar heightSeekBar;
    public final SeekBar widthSeekBar;
    public final TextView cornerValue;
    public final TextView heightValue;
    public final TextView widthValue;
    public final View cornerMinus;
    public final View cornerPlus;
    public final View heightMinus;
    public final View heightPlus;
    public final View widthMinus;
    public final View widthPlus;
    public final View btnBgColor;
    public final View btnSeekColor;
    public final RadioGroup sideGroup;
    public final CheckBox bgCardCheck;
    public final RecyclerView panelsRecycler;

    /**
     * Every lookup searches below root only, and a missing id leaves its field null.
     */
    private CustomizationBinding(CoordinatorLayout root) {
        rootView = root;
        bottomSheet = root.findViewById(R.id.bottomSheet);
        bgCard = root.findViewById(R.id.bgCard);
        styleRecycler = root.findViewById(R.id.styleRecycler);
        recyclerView = root.findViewById(R.id.recyclerView);
        shortcutPanel = root.findViewById(R.id.shortcutPanel);
        // The top panel takes its icon from topPanelIcon and the bottom panel from arrowIcon; both
        // end up in the same arrowIcon field.
        topPanel = new PanelBinding(root.findViewById(R.id.topPanel), root.findViewById(R.id.topPanelIcon));
        bottomPanel = new PanelBinding(root.findViewById(R.id.bottomPanel), root.findViewById(R.id.arrowIcon));
        styleBar = root.findViewById(R.id.styleBar);
        stylePanel = root.findViewById(R.id.stylePanel);
        previewBackground = root.findViewById(R.id.previewBackground);
        primaryIcon = root.findViewById(R.id.primaryIcon);
        secondaryIcon = root.findViewById(R.id.secondaryIcon);
        btnExpand = root.findViewById(R.id.btnExpand);
        btnShortcutToggle = root.findViewById(R.id.btnShortcutToggle);
        btnSingleShortcut = root.findViewById(R.id.btnSingleShortcut);
        btnBack = root.findViewById(R.id.btnBack);
        btnReset = root.findViewById(R.id.btnReset);
        btnApply = root.findViewById(R.id.btnApply);
        btnCustomize = root.findViewById(R.id.btnCustomize);
        // Corner, height and width follow the same pattern: a SeekBar, a value TextView and a
        // minus and a plus view.
        cornerSeekBar = root.findViewById(R.id.cornerSeekBar);
        heightSeekBar = root.findViewById(R.id.heightSeekBar);
        widthSeekBar = root.findViewById(R.id.widthSeekBar);
        cornerValue = root.findViewById(R.id.cornerValue);
        heightValue = root.findViewById(R.id.heightValue);
        widthValue = root.findViewById(R.id.widthValue);
        cornerMinus = root.findViewById(R.id.cornerMinus);
        cornerPlus = root.findViewById(R.id.cornerPlus);
        heightMinus = root.findViewById(R.id.heightMinus);
        heightPlus = root.findViewById(R.id.heightPlus);
        widthMinus = root.findViewById(R.id.widthMinus);
        widthPlus = root.findViewById(R.id.widthPlus);
        btnBgColor = root.findViewById(R.id.btnBgColor);
        btnSeekColor = root.findViewById(R.id.btnSeekColor);
        // Typed fields such as this RadioGroup and the CheckBox below are cast on assignment, so a
        // view of another type throws ClassCastException here.
        sideGroup = root.findViewById(R.id.sideGroup);
        bgCardCheck = root.findViewById(R.id.bgCardCheck);
        panelsRecycler = root.findViewById(R.id.panelsRecycler);
    }

    /**
     * Passes a null parent with attachToRoot false, so the returned root is unattached and gets no
     * layout params from a container.
     */
    public static CustomizationBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
        // ClassCastException before the constructor runs.
        return new CustomizationBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_customization, null, false));
    }
}

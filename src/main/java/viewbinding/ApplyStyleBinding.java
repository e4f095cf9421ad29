/*
 * Finds every view by id under the given root, once, in the constructor, so the root must be the
 * inflated activity_apply_style view. Header, Motion and AltMotion are groups created with the
 * binding and filled by the constructor. Any id not found leaves its field null. The remaining
 * fields are final and set once.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import volumestyles.custom.volumecontrol.R;

/**
 * The views of activity_apply_style: header, preview with its motion layouts, slider panel and
 * the Apply/Customize buttons.
 */
public final class ApplyStyleBinding {
    public final View root;
    /**
     * Created at field initialisation, before the constructor body fills in its fields.
     */
    public final Header header = new Header();
    public final Motion motionBinding = new Motion();
    public final AltMotion altMotionBinding = new AltMotion();
    public final View previewLayout;
    public final FrameLayout backgroundFrame;
    public final ImageView iconImage;
    public final View sliderPanel;
    public final ImageView sliderButton;
    public final RecyclerView previewList;
    public final TextView btnApply;
    public final TextView btnCustomize;

    public ApplyStyleBinding(View root) {
        this.root = root;
        // Looks up under root, not under the activity, so only views inside this layout are found.
        header.backButton = root.findViewById(R.id.btnBack);
        header.title = root.findViewById(R.id.tvStyleName);
        header.arrowButton = root.findViewById(R.id.arrowButton);
        // Assigning to a typed field casts the result, so a view of another type throws
        // ClassCastException at construction.
        motionBinding.motionLayout = root.findViewById(R.id.motionLayout);
        motionBinding.motionToggle = root.findViewById(R.id.motionToggle);
        altMotionBinding.altMotionLayout = root.findViewById(R.id.altMotionLayout);
        previewLayout = root.findViewById(R.id.previewLayout);
        backgroundFrame = root.findViewById(R.id.backgroundFrame);
        iconImage = root.findViewById(R.id.iconImage);
        sliderPanel = root.findViewById(R.id.sliderPanel);
        sliderButton = root.findViewById(R.id.sliderButton);
        previewList = root.findViewById(R.id.rvPreview);
        btnApply = root.findViewById(R.id.btnApply);
        btnCustomize = root.findViewById(R.id.btnCustomize);
    }

    /**
     * The fields are not final, so the constructor can fill them after the group is created;
     * anything holding the binding can also reassign them.
     */
    public static final class Header {
        public ImageView backButton;
        public TextView title;
        public ImageView arrowButton;
    }

    public static final class Motion {
        public MotionLayout motionLayout;
        public View motionToggle;
    }

    public static final class AltMotion {
        public MotionLayout altMotionLayout;
    }
}

/*
 * Looks up the main content's views by id under the given root, in its constructor, and has no
 * other logic. MainActivity reads it as binding.content to wire its listeners and to show the
 * service state.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import volumestyles.custom.volumecontrol.R;

/** Views of the main screen's content (activity_main, inside the drawer). */
public final class MainBinding {
    public final View rootView;
    public final TextView btnMenu;
    public final TextView btnInfo;
    public final TextView btnSettings;
    public final FrameLayout toggleBackground;
    public final ImageView toggleIcon;
    public final TextView serviceLabel;
    public final TextView statusText;
    public final View btnStyles;
    public final FrameLayout tintFrame;
    public final ImageView tintIcon;
    public final TextView hintView;
    public final TextView infoToggle;
    public final TextView infoPanel;

    /**
     * rootView must contain all these ids. A missing id leaves its field null, and a view of the
     * wrong type throws ClassCastException here.
     */
    public MainBinding(View rootView) {
        this.rootView = rootView;
        this.btnMenu = rootView.findViewById(R.id.btnMenu);
        this.btnInfo = rootView.findViewById(R.id.btnInfo);
        this.btnSettings = rootView.findViewById(R.id.btnSettings);
        // toggleBackground gets MainMenuClickListener index 0, and its background drawable is
        // swapped on each resume to match the service flag.
        this.toggleBackground = rootView.findViewById(R.id.toggleBackground);
        this.toggleIcon = rootView.findViewById(R.id.toggleIcon);
        this.serviceLabel = rootView.findViewById(R.id.serviceLabel);
        this.statusText = rootView.findViewById(R.id.statusText);
        this.btnStyles = rootView.findViewById(R.id.btnStyles);
        // tintFrame is wired to MainButtonClickListener with index 4 in MainActivity.
        this.tintFrame = rootView.findViewById(R.id.tintFrame);
        this.tintIcon = rootView.findViewById(R.id.tintIcon);
        this.hintView = rootView.findViewById(R.id.hintView);
        this.infoToggle = rootView.findViewById(R.id.infoToggle);
        this.infoPanel = rootView.findViewById(R.id.infoPanel);
    }
}

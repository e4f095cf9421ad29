/*
 * Wraps an already inflated main-screen DrawerLayout and looks up the content view and the
 * drawer's entries once, in the constructor; an id the layout lacks leaves that field null.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import volumestyles.custom.volumecontrol.R;

/** The main screen: a DrawerLayout holding the content and the start drawer's items. */
public final class MainDrawerBinding {
    public final DrawerLayout drawer;
    public final MainBinding content;
    public final TextView navStyles;
    public final TextView navShare;
    public final TextView navRate;

    public MainDrawerBinding(DrawerLayout drawer) {
        this.drawer = drawer;
        // The content container is found first and wrapped in its own MainBinding, which looks up
        // its inner views.
        this.content = new MainBinding(drawer.findViewById(R.id.mainContent));
        this.navStyles = drawer.findViewById(R.id.navStyles);
        this.navShare = drawer.findViewById(R.id.navShare);
        this.navRate = drawer.findViewById(R.id.navRate);
    }
}

/*
 * Offers the one- and two-argument constructors, the second being the one layout inflation calls;
 * drawing and measuring stay those of View.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The app's own plain view that the screen bindings hold; it adds nothing to View. */
public class CustomView extends View {

    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Keeps the terms screen's accept box, accept button and two link views, each looked up once under
 * the given root; a missing id leaves its field null and nothing checks it.
 */
package viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import volumestyles.custom.volumecontrol.R;

/** Views of the terms screen (activity_terms_and_condition). */
public final class TermsBinding {
    public final View rootView;
    public final CheckBox checkAccept;
    public final TextView acceptButton;
    public final TextView privacyLink;
    public final TextView termsLink;

    public TermsBinding(View rootView) {
        this.rootView = rootView;
        this.checkAccept = rootView.findViewById(R.id.checkAccept);
        this.acceptButton = rootView.findViewById(R.id.acceptButton);
        this.privacyLink = rootView.findViewById(R.id.privacyLink);
        this.termsLink = rootView.findViewById(R.id.termsLink);
    }
}

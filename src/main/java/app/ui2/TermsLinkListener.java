package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.ixleno.volume.accessibilitycontrol.Activities.TermsAndConditionActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Walkthrough.AppIntoActivity;

/**
 * Click listener for buttons of {@link TermsAndConditionActivity}.
 *
 * <p>Parameters:
 * <ul>
 *   <li>{@code activity} – the {@link TermsAndConditionActivity} instance</li>
 *   <li>{@code kind} – which click handler this listener dispatches</li>
 * </ul>
 */
public final class TermsLinkListener implements View.OnClickListener {

  public final TermsAndConditionActivity activity;
  public final int kind;

  public TermsLinkListener(TermsAndConditionActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Kind 0 opens the privacy policy. Any other kind tries to continue past the terms screen.
    switch (kind) {
      case 0: // open privacy-policy URL
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://developer-blog.example/2021/08/privacy-policy.html"));
        // With no app to handle ACTION_VIEW, startActivity throws and nothing here catches it.
        activity.startActivity(intent);
        break;

      default: // proceed to AppIntoActivity if checkbox checked
        // If the box is unchecked, the click does nothing.
        if (((CheckBox) activity.binding.checkAccept).isChecked()) {
          activity.startActivity(new Intent(activity, AppIntoActivity.class));
          // finish() removes the terms screen, so back from AppIntoActivity does not return to it.
          activity.finish();
        }
        break;
    }
  }
}

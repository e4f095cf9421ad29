/*
 * Handles a check change for one of two screens, picked by the constructor that built it. On the
 * customization screen, it stores whether the background card is active and restyles the card. On
 * the terms screen, it enables or disables the accept button. mode and target are final and set
 * together only in the constructors, so each branch's cast always matches the stored activity.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.TermsAndConditionActivity;

import app.prefs.UiPrefs;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Held as Object because it can be either activity; mode tells which.
     */
    public final Object target;
    public final int mode;

    public ToggleCheckListener(CustomizationActivity activity) {
        mode = 0;
        this.target = activity;
    }

    public ToggleCheckListener(TermsAndConditionActivity activity) {
        mode = 1;
        this.target = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                CustomizationActivity activity = (CustomizationActivity) target;
                SharedPreferences.Editor editor = (UiPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(activity)).edit();
                // The flag is written with apply(), which returns before the disk write, so the
                // card is restyled at once. Unchecked leaves a transparent card with no shadow.
                editor.putBoolean("Key_is_bg_card_active", isChecked);
                editor.apply();
                if (isChecked) {
                    activity.binding.bgCard.setCardBackgroundColor(Color.WHITE);
                    activity.binding.bgCard.setCardElevation(5.0f);
                } else {
                    activity.binding.bgCard.setCardBackgroundColor(Color.TRANSPARENT);
                    activity.binding.bgCard.setCardElevation(0.0f);
                }
                break;
            }

            default: {
                // The accept button is enabled, activated and fully opaque only while the box is
                // checked. Unchecking disables it and drops it to half alpha.
                if (isChecked) {
                    ((TextView) ((TermsAndConditionActivity) (target))
                            .binding.acceptButton).setEnabled(true);
                    ((TextView) ((TermsAndConditionActivity) (target))
                            .binding.acceptButton).setActivated(true);
                    ((TextView) ((TermsAndConditionActivity) (target))
                            .binding.acceptButton).setAlpha(1.0f);
                } else {
                    ((TextView) ((TermsAndConditionActivity) (target))
                            .binding.acceptButton).setEnabled(false);
                    ((TextView) ((TermsAndConditionActivity) (target))
                            .binding.acceptButton).setActivated(false);
                    ((TextView) ((TermsAndConditionActivity) (target))
                            .binding.acceptButton).setAlpha(0.5f);
                }
            }
        }
    }
}

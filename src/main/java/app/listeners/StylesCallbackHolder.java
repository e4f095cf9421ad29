/*
 * Implements StyleAdapter.ItemCallback by holding a StylesActivity and an ActiveStyle; it declares
 * no methods, so those two final fields are all it keeps.
 */
package app.listeners;

import app.touch.StyleAdapter;

import app.model.ActiveStyle;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;

public final class StylesCallbackHolder implements StyleAdapter.ItemCallback {
    public final StylesActivity activity;
    public final ActiveStyle panelInfo;

    public StylesCallbackHolder(StylesActivity stylesActivity, ActiveStyle activeStyle) {
        this.activity = stylesActivity;
        this.panelInfo = activeStyle;
    }

}

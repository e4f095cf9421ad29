/*
 * Holds the settings screen's views, all found once under the given root when the binding is
 * built, so callers reach them as final fields instead of repeating lookups. Nothing is checked
 * here: an id missing from the layout leaves its field null, and the first use of that field
 * fails.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import volumestyles.custom.volumecontrol.R;

/** Views of the settings screen (activity_settings). */
public final class SettingsScreenBinding {
    public final ViewGroup rootLayout;
    public final TextView btnBack;
    public final TextView btnReset;
    public final TextView txtSettingsGroup;
    /**
     * Typed only as View, so callers get just the base View methods on this group.
     */
    public final View settingsGroup;
    public final SwitchCompat switchDimBehind;
    public final SwitchCompat switchOpenOnSwipe;
    public final SwitchCompat switchShowTrigger;
    public final SwitchCompat switchStartExpanded;
    public final SwitchCompat switchFirstPress;
    public final SwitchCompat switchAutoDark;
    public final TextView btnWidthMinus;
    public final TextView btnWidthPlus;
    /**
     * The minus and plus buttons step this bar's progress and txtTriggerWidth shows it; the
     * screen's tests expect the bar to stop at 0 and 50.
     */
    public final SeekBar seekTriggerWidth;
    public final TextView txtTriggerWidth;

    /**
     * Must receive the inflated root of the settings layout, because every lookup searches only
     * that root and its descendants.
     */
    public SettingsScreenBinding(ViewGroup rootLayout) {
        this.rootLayout = rootLayout;
        this.btnBack = rootLayout.findViewById(R.id.btnBack);
        this.btnReset = rootLayout.findViewById(R.id.btnReset);
        this.txtSettingsGroup = rootLayout.findViewById(R.id.txtSettingsGroup);
        this.settingsGroup = rootLayout.findViewById(R.id.settingsGroup);
        this.switchDimBehind = rootLayout.findViewById(R.id.switchDimBehind);
        this.switchOpenOnSwipe = rootLayout.findViewById(R.id.switchOpenOnSwipe);
        this.switchShowTrigger = rootLayout.findViewById(R.id.switchShowTrigger);
        this.switchStartExpanded = rootLayout.findViewById(R.id.switchStartExpanded);
        this.switchFirstPress = rootLayout.findViewById(R.id.switchFirstPress);
        this.switchAutoDark = rootLayout.findViewById(R.id.switchAutoDark);
        this.btnWidthMinus = rootLayout.findViewById(R.id.btnWidthMinus);
        this.btnWidthPlus = rootLayout.findViewById(R.id.btnWidthPlus);
        this.seekTriggerWidth = rootLayout.findViewById(R.id.seekTriggerWidth);
        this.txtTriggerWidth = rootLayout.findViewById(R.id.txtTriggerWidth);
    }
}

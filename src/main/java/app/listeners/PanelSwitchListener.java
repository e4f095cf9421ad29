/*
 * Reacts to a switch being toggled on one of two screens, chosen by kind, with first, second and
 * third holding the three constructor arguments. On the customization screen it adds or removes
 * the named panel in CustomizationActivity and then refreshes the panels and layout. Before that,
 * it checks the write-settings permission for Brightness and notification-policy access for
 * Notification Volume, and it never removes the last remaining panel. For the shortcut list, when
 * a vendor flag is set it saves the item and finishes the activity; otherwise it saves or removes
 * the item with a matching text color.
 */
package app.listeners;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.ShortcutStore;
import app.volume.list.ShortcutListAdapter;

import app.model.ShortcutItem;
import app.model.VolumeItem;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;

import volumestyles.custom.volumecontrol.R;

public final class PanelSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // 0: panel toggle in the customization screen, 1: shortcut toggle
    public final int kind;
    /**
     * Holds either a PanelHolder or a ShortcutListAdapter, depending on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public PanelSwitchListener(CustomizationActivity.PanelHolder panelHolder, String panelName, CustomizationActivity.PanelHolder.PanelRow panelRow) {
        this.kind = 0;
        this.first = panelHolder;
        this.second = panelName;
        this.third = panelRow;
    }

    public PanelSwitchListener(ShortcutListAdapter shortcutListAdapter, ShortcutItem shortcutItem, ShortcutListAdapter.ShortcutViewHolder shortcutViewHolder) {
        this.kind = 1;
        this.first = shortcutListAdapter;
        this.second = shortcutItem;
        this.third = shortcutViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                CustomizationActivity.PanelHolder panelHolder = (CustomizationActivity.PanelHolder) this.first;
                String str = (String) this.second;
                CustomizationActivity.PanelHolder.PanelRow panelRow = (CustomizationActivity.PanelHolder.PanelRow) this.third;
                // Wraps the panel name; the branches below compare volumeItem.name with fixed
                // strings.
                VolumeItem volumeItem = new VolumeItem(str);
                // The attach listener must be an AdapterAttachListener; any other type makes this
                // cast throw ClassCastException.
                CustomizationActivity customizationActivity = ((AdapterAttachListener)panelHolder.attachListener).activity;
                final int REQUEST_CODE = CustomizationActivity.REQUEST_CODE;

                if (volumeItem.name.equals("Brightness")) {
                    // Without the write-settings permission the panel is removed whatever
                    // isChecked says, key_include_brightness is set to false and the system screen
                    // for granting that permission opens.
                    if (!Settings.System.canWrite(customizationActivity)) {
                        customizationActivity.removePanel(volumeItem, panelRow);
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(customizationActivity);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putBoolean("key_include_brightness", false);
                        edit.apply();
                        customizationActivity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS));
                    } else if (!isChecked) {
                        // A panel is removed only while at least two exist; with one panel left
                        // the switch is turned back on and a toast is shown instead.
                        if (customizationActivity.panels.size() > 1) {
                            customizationActivity.removePanel(volumeItem, panelRow);
                        } else {
                            // CompoundButton notifies this listener again when setChecked changes
                            // the state, so this re-enters with isChecked set to true.
                            panelRow.toggle.setChecked(true);
                            // By the time this toast shows, the nested call has already run
                            // addPanel, refreshPanels and updateLayout for this item, and the last
                            // two run again below.
                            Toast.makeText(customizationActivity, "Unable to remove the last panel.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        customizationActivity.addPanel(volumeItem, panelRow);
                    }
                } else if (volumeItem.name.equals("Notification Volume")) {
                    // Without notification-policy access only the settings screen opens; the panel
                    // is neither added nor removed, and the switch keeps its new state.
                    if (!((NotificationManager) customizationActivity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted()) {
                        customizationActivity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
                    } else if (!isChecked) {
                        if (customizationActivity.panels.size() > 1) {
                            customizationActivity.removePanel(volumeItem, panelRow);
                        } else {
                            panelRow.toggle.setChecked(true);
                            Toast.makeText(customizationActivity, "Unable to remove the last panel.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        customizationActivity.addPanel(volumeItem, panelRow);
                    }
                } else if (!isChecked){
                    if (customizationActivity.panels.size() > 1) {
                        customizationActivity.removePanel(volumeItem, panelRow);
                    } else {
                        panelRow.toggle.setChecked(true);
                        Toast.makeText(customizationActivity, "Unable to remove the last panel.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    customizationActivity.addPanel(volumeItem, panelRow);
                }

                // Runs after every branch, including the two permission redirects.
                customizationActivity.refreshPanels();
                customizationActivity.updateLayout();
                return;
            default:
                ShortcutListAdapter shortcutListAdapter = (ShortcutListAdapter) this.first;
                ShortcutItem shortcutItem = (ShortcutItem) this.second;
                ShortcutListAdapter.ShortcutViewHolder shortcutViewHolder = (ShortcutListAdapter.ShortcutViewHolder) this.third;
                // On OxygenOS, EMUI and ColorOS the item is saved whatever isChecked is, and the screen
                // then closes; oxygenOs is checked first, then emui, then colorOs.
                if (shortcutListAdapter.isOxygenOs) {
                    ShortcutStore.saveOxygenOsShortcut(shortcutItem, shortcutListAdapter.context);
                } else {
                    if (shortcutListAdapter.isEmui) {
                        ShortcutStore.saveEmuiShortcut(shortcutItem, shortcutListAdapter.context);
                    } else {
                        if (shortcutListAdapter.isColorOs) {
                            ShortcutStore.saveColorOsShortcut(shortcutItem, shortcutListAdapter.context);
                        } else {
                            // isChecked matters only when no vendor flag is set. Checked saves the
                            // item and colors slotD with colorPrimary, unchecked removes it and
                            // uses the dark text color, and in both cases the screen stays open.
                            if (isChecked) {
                                ((TextView) shortcutViewHolder.binding.slotD).setTextColor(shortcutListAdapter.context.getColor(R.color.colorPrimary));
                                ShortcutStore.saveShortcut(shortcutItem, shortcutListAdapter.context);
                                return;
                            } else {
                                ((TextView) shortcutViewHolder.binding.slotD).setTextColor(shortcutListAdapter.context.getColor(R.color.day_night_text_color_dark));
                                ShortcutStore.removeShortcut(shortcutItem, shortcutListAdapter.context);
                                return;
                            }
                        }
                    }
                }
                ((Activity) shortcutListAdapter.context).finish();
                return;
        }
    }
}

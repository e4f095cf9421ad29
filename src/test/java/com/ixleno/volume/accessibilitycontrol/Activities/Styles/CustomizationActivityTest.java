/*
 * Exercises CustomizationActivity's controls under Robolectric, asserting on what they store in
 * UiPrefs, PanelStore and ShortcutStore and on what they show. open(styleId) serialises an
 * ActiveStyle with that id and also passes the id as "position". Several tests seed stored panels
 * or shortcuts first, because the activity reads them while it is being set up. The helpers
 * storePanels, panelSwitch and panelNames replace, locate and list panels. clickAndRun and the
 * looper idles let posted or delayed UI work finish before the assertions.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts.CreateShortcutActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.SuccessDialogActivity;

import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.model.VolumeItem;
import app.prefs.PanelStore;
import app.prefs.ShortcutStore;
import app.prefs.UiPrefs;
import app.touch.VolumePanelAdapter;
import app.volume.list.ActionAdapter;
import volumestyles.custom.volumecontrol.R;

@RunWith(RobolectricTestRunner.class)
public class CustomizationActivityTest {

    /**
     * Style 3 is the default used by tests that do not depend on a particular layout.
     */
    private static CustomizationActivity open() {
        return open(3);
    }

    /**
     * The ActiveStyle is built with its boolean flag true, and the style id doubles as the
     * position extra.
     */
    private static CustomizationActivity open(int styleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizationActivity.class)
                .putExtra("StylesModel", new Gson().toJson(new ActiveStyle("Style", styleId, true)))
                .putExtra("position", styleId);
        return Robolectric.buildActivity(CustomizationActivity.class, intent).setup().get();
    }

    @Test
    public void seekBarsStoreTheirValuesWithTheirOffsets() {
        CustomizationActivity activity = open();
        // The stored values include offsets. Corner is stored as-is (30 to 30), height adds 200
        // (100 to 300) and width adds 40 (0 to 40), while the label shows the raw progress "100".
        activity.binding.cornerSeekBar.setProgress(30);
        activity.binding.heightSeekBar.setProgress(100);
        activity.binding.widthSeekBar.setProgress(0);
        assertEquals(30, UiPrefs.getSingleUiCorner(activity));
        assertEquals(300, UiPrefs.getSingleUiHeight(activity));
        assertEquals(40, UiPrefs.getSingleUiWidth(activity));
        assertEquals("100", activity.binding.heightValue.getText().toString());
    }

    @Test
    public void aPickedColourAndCornerShowInThePreviewAndApplyCarriesThem() {
        UiPrefs.setServiceEnabled(true, RuntimeEnvironment.getApplication());
        storePanels("Music Volume");
        CustomizationActivity activity = open();
        activity.binding.btnBgColor.performClick();
        ShadowLooper.idleMainLooper();
        // The colour picker is a DialogFragment found by the tag "color-picker-dialog". Its
        // AlertDialog holds the preset grid.
        AlertDialog picker = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog")).getDialog();
        GridView presets = picker.findViewById(R.id.gridView);
        // Reads the colour of preset 1 and clicks that tile's panel, so the value OK saves is
        // known in advance.
        int picked = (Integer) presets.getAdapter().getItem(1);
        presets.getAdapter().getView(1, null, presets).findViewById(R.id.cpv_color_panel_view).performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Progress 36 plus one click gives 37, which the preview card's radius must match.
        activity.binding.cornerSeekBar.setProgress(36);
        activity.binding.cornerPlus.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(picked, UiPrefs.getBackgroundColor(activity));
        // The first preview row's card must show both the picked background colour and the corner.
        CardView card = activity.binding.styleRecycler.getChildAt(0).findViewById(R.id.cardVolume);
        assertEquals(picked, card.getCardBackgroundColor().getDefaultColor());
        assertEquals(37f, card.getRadius(), 0f);
        activity.binding.btnApply.performClick();
        ActiveStyle applied = UiPrefs.getActiveShape(activity);
        // Applying after choosing a colour and a corner saves a style flagged for tinting and
        // custom corners.
        assertTrue(applied.tintBackground);
        assertTrue(applied.useCustomCorners);
    }

    @Test
    public void backgroundCardCheckboxIsStoredAndShown() {
        CustomizationActivity activity = open();
        // Reads the state first, because the test passes whichever way the checkbox starts.
        boolean before = activity.binding.bgCardCheck.isChecked();
        activity.binding.bgCardCheck.performClick();
        assertEquals(!before, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Key_is_bg_card_active", before));
        // When the box ends up checked (before false) the card elevation is 5, and when it ends up
        // unchecked it is 0.
        assertEquals(before ? 0f : 5f, activity.binding.bgCard.getCardElevation(), 0f);
        assertTrue(activity.binding.bgCardCheck.isChecked() != before);
    }

    /**
     * Removes every stored panel, then adds the given names in order, so tests start from an exact
     * panel list.
     */
    private static void storePanels(String... names) {
        Context context = RuntimeEnvironment.getApplication();
        for (VolumeItem panel : PanelStore.loadPanels(context)) {
            PanelStore.removePanel(panel, context);
        }
        for (String name : names) {
            PanelStore.addPanel(new VolumeItem(name), context);
        }
    }

    /**
     * Searches only the recycler's currently attached children by switch text. A name that is not
     * laid out fails with an AssertionError.
     */
    private static CompoundButton panelSwitch(CustomizationActivity activity, String name) {
        RecyclerView list = activity.binding.panelsRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            CompoundButton toggle = list.getChildAt(i).findViewById(R.id.panelToggle);
            if (toggle.getText().toString().equals(name)) {
                return toggle;
            }
        }
        throw new AssertionError("no switch " + name);
    }

    /**
     * Lists the stored panel names in PanelStore order, for comparing with expected lists.
     */
    private static java.util.List<String> panelNames(Context context) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (VolumeItem panel : PanelStore.loadPanels(context)) {
            names.add(panel.name);
        }
        return names;
    }

    @Test
    public void previewArrowShowsEveryPanelAndCollapsesAgain() {
        storePanels("Music Volume", "Ring Volume", "Alarm Volume");
        CustomizationActivity activity = open();
        RecyclerView preview = activity.binding.styleRecycler;
        // With three stored panels the preview starts collapsed to one row. The iconMore arrow
        // toggles between all three rows and one.
        assertEquals(1, preview.getAdapter().getItemCount());
        preview.getChildAt(0).findViewById(R.id.iconMore).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, preview.getAdapter().getItemCount());
        preview.getChildAt(0).findViewById(R.id.iconMore).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, preview.getAdapter().getItemCount());
    }

    @Test
    public void style13sMusicPreviewShowsTheUnmutedThumb() {
        storePanels("Music Volume");
        CustomizationActivity activity = open(13);
        // Idling lets the preview bind, so that the holder at position 0 exists for style 13's
        // Music row.
        ShadowLooper.idleMainLooper();
        VolumePanelAdapter.PanelViewHolder music = (VolumePanelAdapter.PanelViewHolder) activity.binding.styleRecycler.findViewHolderForAdapterPosition(0);
        LayerDrawable thumb = (LayerDrawable) music.seekBar.getThumb();
        // The thumb is a LayerDrawable, and its icon layer must come from the unmuted music
        // resource.
        assertEquals(R.drawable.ic_hollow_music_unmute_rotated, shadowOf(thumb.findDrawableByLayerId(R.id.icon)).getCreatedFromResId());
    }

    @Test
    public void aTileRecycledFromATintedShortcutShowsAnAppShortcutUntinted() {
        CustomizationActivity activity = open();
        ActionAdapter tiles = activity.shortcutAdapter;
        // Forces tinting on, then binds the same holder first to a system tile and then to an app
        // tile. The recycled view must drop its tint for the app icon.
        tiles.settings.tintBackground = true;
        tiles.items.add(new ShortcutItem("Settings", "", "", false));
        tiles.items.add(new ShortcutItem("Camera", "com.example.camera", "", true));
        // View type 1 is the tile type being checked here, created straight from the adapter
        // without any layout.
        ActionAdapter.BindingViewHolder tile = (ActionAdapter.BindingViewHolder) tiles.createViewHolder(activity.binding.recyclerView, 1);
        tiles.bindViewHolder(tile, tiles.items.size() - 2);
        tiles.bindViewHolder(tile, tiles.items.size() - 1);
        assertNull(tile.binding.icon.getImageTintList());
    }

    @Test
    public void plusAndMinusButtonsStopAtTheirRangesAndStoreWithOffsets() {
        CustomizationActivity activity = open();
        // Corner progress 55 is the upper limit: plus leaves 55, and minus gives 54.
        activity.binding.cornerSeekBar.setProgress(55);
        activity.binding.cornerPlus.performClick();
        assertEquals(55, UiPrefs.getSingleUiCorner(activity));
        activity.binding.cornerMinus.performClick();
        assertEquals(54, UiPrefs.getSingleUiCorner(activity));
        // Height progress 0 is the lower limit: minus still stores 200, and plus stores 201.
        activity.binding.heightSeekBar.setProgress(0);
        activity.binding.heightMinus.performClick();
        assertEquals(200, UiPrefs.getSingleUiHeight(activity));
        activity.binding.heightPlus.performClick();
        assertEquals(201, UiPrefs.getSingleUiHeight(activity));
        // Width progress 40 is the upper limit: plus still stores 80, minus gives 39, which is
        // stored as 79 and labelled "39".
        activity.binding.widthSeekBar.setProgress(40);
        activity.binding.widthPlus.performClick();
        assertEquals(80, UiPrefs.getSingleUiWidth(activity));
        activity.binding.widthMinus.performClick();
        assertEquals(79, UiPrefs.getSingleUiWidth(activity));
        assertEquals("39", activity.binding.widthValue.getText().toString());
    }

    @Test
    public void colourButtonsOpenThePicker() {
        CustomizationActivity activity = open();
        activity.binding.btnSeekColor.performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment picker = activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        // The seek-colour button opens the same tagged picker, with argument id 1 telling it which
        // colour is being chosen.
        assertEquals(1, picker.requireArguments().getInt("id"));
    }

    @Test
    public void panelSwitchAddsAndRemovesAndKeepsTheLastPanel() {
        storePanels("Music Volume");
        CustomizationActivity activity = open();
        // Turning Ring on appends it after Music, and the preview's allStyles grows to match the
        // two panels.
        panelSwitch(activity, "Ring Volume").performClick();
        assertEquals(java.util.Arrays.asList("Music Volume", "Ring Volume"), panelNames(activity));
        assertEquals(2, activity.allStyles.size());
        panelSwitch(activity, "Music Volume").performClick();
        assertEquals(java.util.Arrays.asList("Ring Volume"), panelNames(activity));
        // Turning off the only remaining panel is refused. The store keeps Ring, the switch stays
        // checked and a toast explains why.
        panelSwitch(activity, "Ring Volume").performClick();
        assertEquals(java.util.Arrays.asList("Ring Volume"), panelNames(activity));
        assertTrue(panelSwitch(activity, "Ring Volume").isChecked());
        assertEquals("Unable to remove the last panel.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gatedPanelsOpenTheirSettingsScreenWithoutAccess() {
        storePanels("Music Volume");
        CustomizationActivity activity = open();
        // Makes the write-settings app-op fail, so Brightness needs that access. The switch then
        // opens that settings screen and adds nothing.
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        panelSwitch(activity, "Brightness").performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(java.util.Arrays.asList("Music Volume"), panelNames(activity));
        // Revokes notification-policy access, so Notification Volume opens its settings screen and
        // the stored panels stay the same.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(false);
        panelSwitch(activity, "Notification Volume").performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(java.util.Arrays.asList("Music Volume"), panelNames(activity));
    }

    @Test
    public void rightSideIsStored() {
        CustomizationActivity activity = open();
        // Choosing the right side stores true for isHandleShowType and sets autoMeasureEnabled.
        // Choosing left stores false.
        activity.binding.sideGroup.check(R.id.radioBtnRight);
        assertTrue(UiPrefs.isHandleShowType(activity));
        assertTrue(activity.autoMeasureEnabled);
        activity.binding.sideGroup.check(R.id.radioBtnLeft);
        assertFalse(UiPrefs.isHandleShowType(activity));
    }

    @Test
    public void shortcutGridShowsTheShortcutsAddedMeanwhileAndDeletesThem() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds the activity through a kept controller so it can be stopped and restarted later.
        // The intent has no position extra.
        ActivityController<CustomizationActivity> screen = Robolectric.buildActivity(CustomizationActivity.class,
                new Intent(context, CustomizationActivity.class).putExtra("StylesModel", new Gson().toJson(new ActiveStyle("Style", 3, true)))).setup();
        CustomizationActivity activity = screen.get();
        // The first grid tile starts CreateShortcutActivity, which makes the second tile, after
        // the save, the stored shortcut.
        activity.binding.recyclerView.getChildAt(0).performClick();
        assertEquals(CreateShortcutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A shortcut is saved while the activity is stopped. The restart must reload the grid so
        // that it appears.
        screen.pause().stop();
        ShortcutStore.saveShortcut(new ShortcutItem("Camera", "com.example.camera", "", false), context);
        // Shows the toggle and marks the grid expanded so that the reloaded grid lists all of its
        // items.
        activity.binding.btnShortcutToggle.setVisibility(View.VISIBLE);
        activity.expanded = true;
        screen.restart().start().resume();
        assertEquals(2, activity.binding.recyclerView.getAdapter().getItemCount());
        // Measuring and laying out the recycler creates child 1 so it can be clicked.
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 1000, 1000);
        activity.binding.recyclerView.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog deletes the stored shortcut, leaving a single item in
        // allShortcuts.
        dialog.findViewById(R.id.txtOk).performClick();
        assertTrue(ShortcutStore.loadShortcuts(activity).isEmpty());
        assertEquals(1, activity.allShortcuts.size());
    }

    /**
     * Runs delayed UI-thread tasks as well as pending ones, because the expand controls may
     * schedule their work.
     */
    private static void clickAndRun(View view) {
        view.performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    @Test
    public void eachStylesExpandControlGrowsAndShrinksThePreviewAndTheGrid() {
        storePanels("Music Volume", "Ring Volume", "Alarm Volume");
        ShortcutStore.saveShortcut(new ShortcutItem("Camera", "com.example.camera", "", false), RuntimeEnvironment.getApplication());
        for (int styleId : new int[]{23, 17, 16, 18}) {
            CustomizationActivity activity = open(styleId);
            // Each style puts its expand control somewhere else: 23 and 17 in the top and bottom
            // panel arrows, 16 in btnExpand and 18 in secondaryIcon. The control's parent must be
            // visible.
            View control = styleId == 23 ? activity.binding.topPanel.arrowIcon : styleId == 17 ? activity.binding.bottomPanel.arrowIcon
                    : styleId == 16 ? activity.binding.btnExpand : activity.binding.secondaryIcon;
            assertEquals(View.VISIBLE, ((View) control.getParent()).getVisibility());
            // Expanding shows all three panels and both grid items. stylePanel appears only for
            // style 18, and collapsing returns to one row, one item and a hidden stylePanel.
            clickAndRun(control);
            assertEquals(3, activity.binding.styleRecycler.getAdapter().getItemCount());
            assertEquals(2, activity.binding.recyclerView.getAdapter().getItemCount());
            assertEquals(styleId == 18 ? View.VISIBLE : View.GONE, activity.binding.stylePanel.getVisibility());
            clickAndRun(control);
            assertEquals(1, activity.binding.styleRecycler.getAdapter().getItemCount());
            assertEquals(1, activity.binding.recyclerView.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.binding.stylePanel.getVisibility());
        }
    }

    @Test
    public void shortcutToggleShowsTheGridAndSingleSlotsPickTheirShortcut() {
        ShortcutStore.saveShortcut(new ShortcutItem("Camera", "com.example.camera", "", false), RuntimeEnvironment.getApplication());
        // For style 8 the shortcut panel starts visible. The first toggle hides it, and the second
        // shows it again with both grid items.
        CustomizationActivity activity = open(8);
        clickAndRun(activity.binding.btnShortcutToggle);
        assertEquals(View.GONE, activity.binding.shortcutPanel.getVisibility());
        clickAndRun(activity.binding.btnShortcutToggle);
        assertEquals(View.VISIBLE, activity.binding.shortcutPanel.getVisibility());
        assertEquals(2, activity.binding.recyclerView.getAdapter().getItemCount());
        // Styles 20 and 21 have a single shortcut slot that opens CreateShortcutActivity with a
        // style-specific extra.
        for (int styleId : new int[]{20, 21}) {
            activity = open(styleId);
            activity.binding.btnSingleShortcut.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CreateShortcutActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(started.hasExtra(styleId == 20 ? "OxygenOsExtra" : "ColorOsExtra"));
        }
    }

    @Test
    public void backClosesTheSheetBeforeLeaving() {
        CustomizationActivity activity = open();
        // Customize half-expands the bottom sheet. The first Back only hides it, and the second
        // Back finishes the activity.
        activity.binding.btnCustomize.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, activity.sheetBehavior.getState());
        activity.binding.btnBack.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.sheetBehavior.getState());
        assertFalse(activity.isFinishing());
        activity.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetClearsTheSettingsButKeepsTheServiceFlag() {
        UiPrefs.setServiceEnabled(true, RuntimeEnvironment.getApplication());
        // Turns the ad flag off so that Reset goes ahead directly instead of waiting on an ad.
        adFlagOff();
        storePanels("Ring Volume");
        CustomizationActivity activity = open();
        activity.binding.cornerSeekBar.setProgress(33);
        activity.binding.btnReset.performClick();
        // Confirming Reset keeps the service flag. It restores the three-panel list and resyncs
        // the corner seek bar to a stored value other than 33.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtReset).performClick();
        assertTrue(UiPrefs.isServiceEnabled(activity));
        assertEquals(java.util.Arrays.asList("Music Volume", "Ring Volume", "Alarm Volume"), panelNames(activity));
        assertEquals(UiPrefs.getSingleUiCorner(activity), activity.binding.cornerSeekBar.getProgress());
        assertTrue(UiPrefs.getSingleUiCorner(activity) != 33);
    }

    @Test
    public void applyAsksForAccessWhileTheServiceIsOff() {
        CustomizationActivity activity = open();
        activity.binding.btnApply.performClick();
        // With the service off, Apply only sets dialogShown and does not finish.
        assertTrue(activity.dialogShown);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void applySavesTheStyleAndShowsSuccess() {
        UiPrefs.setServiceEnabled(true, RuntimeEnvironment.getApplication());
        adFlagOff();
        CustomizationActivity activity = open();
        activity.binding.btnApply.performClick();
        // With the service on and ads off, Apply stores style 3, starts the success screen and
        // finishes.
        assertEquals(3, UiPrefs.getActiveShape(activity).styleId);
        assertEquals(SuccessDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The remote interstitial flag off: no ad would show, and Apply and Reset still go on. */
    private static void adFlagOff() {
        // Writes the flag to the named preferences file with commit(), which writes synchronously,
        // so the value is in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("REMOTE_PREFS_NAME", 0).edit()
                .putString("KEY_VISIBILITY_AD_INTERSTITIAL_APPLY_STYLE", "0").commit();
    }
}

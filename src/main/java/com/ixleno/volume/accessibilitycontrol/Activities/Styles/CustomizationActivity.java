/*
 * Lets the user adjust one style and saves each change as it is made. onCreate decodes the style
 * from the StylesModel extra or falls back to the stored active shape, wires the buttons to
 * StyleClickListener or ToolbarClickListener by case number, then calls proceed. Data flows one
 * way: refreshPanels loads panels from PanelStore, and updateLayout copies them into allStyles,
 * sets columns and rebuilds the preview. refreshShortcuts then builds the grid, whose row count
 * depends on columns, so updateLayout must run before it. Seek bars store every step but rebuild
 * the preview and the grid only when the drag ends.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;
import java.util.List;

import app.host.ShortcutHost;
import app.listeners.AdapterAttachListener;
import app.listeners.ColumnGridManager;
import app.listeners.DelayedTask;
import app.listeners.PanelSwitchListener;
import app.listeners.RowSyncTask;
import app.listeners.SideAwareGridLayoutManager;
import app.listeners.SideRadioListener;
import app.listeners.StyleClickListener;
import app.listeners.ToggleCheckListener;
import app.listeners.ToolbarClickListener;
import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.model.VolumeItem;
import app.prefs.DisplayPrefs;
import app.prefs.PanelStore;
import app.prefs.ShortcutStore;
import app.prefs.UiPrefs;
import app.touch.VolumePanelAdapter;
import app.volume.list.ActionAdapter;
import viewbinding.CustomizationBinding;
import volumestyles.custom.volumecontrol.R;

/**
 * Customises the chosen style (extra StylesModel, the style's JSON, and position): a live preview,
 * corner/height/width and colours, the stream panels, the side, the background card and the
 * shortcut grid; Apply saves the style for the overlay.
 */
public class CustomizationActivity extends AppCompatActivity implements ColorPickerDialogListener, SeekBar.OnSeekBarChangeListener {
    public static final int REQUEST_CODE = 0;
    public static final int NONE = 0;
    public static int state;
    /** Every stream panel the preview and the overlay can show. */
    public static final String[] PANEL_NAMES = {"Music Volume", "Ring Volume", "Alarm Volume", "Notification Volume", "System Volume", "Call Volume", "Brightness"};
    /** Item layout of each style id, and whether the style draws a shape behind the icon. */
    static final int[] STYLE_LAYOUTS = {R.layout.design_0_volume_style_ios, R.layout.design_1_volume_style_no_cards, R.layout.design_2_volume_style_gradient,
            R.layout.design_3_volume_style, R.layout.design_4_volume_style, R.layout.design_5_volume_style, R.layout.design_6_volume_style_horizontal,
            R.layout.design_7_volume_style, R.layout.design_8_volume_style, R.layout.design_9_volume_style_round_icons_inside,
            R.layout.design_10_volume_style_gradient_green, R.layout.design_11_volume_style, R.layout.design_12_volume_style_white_with_green_bg,
            R.layout.design_13_volume_style, R.layout.design_14_volume_style_rgb, R.layout.design_15_android_horizontal,
            R.layout.design_16a_horizontal_volume_style, R.layout.design_17_volume_style, R.layout.design_19_miui_volume_style,
            R.layout.design_20_vivo_funtouch_os, R.layout.design_21_oxygen_os, R.layout.design_22_color_os_6,
            R.layout.design_23_volume_style_oppo, R.layout.design_24_volume_style_redmi};
    /**
     * Read with the same clamped id as STYLE_LAYOUTS, so both arrays must keep the same 24 entries
     * in the same order.
     */
    static final boolean[] STYLE_SHAPED = {false, true, false, false, false, false, false, false, false, true, true, false, true,
            false, false, false, true, false, false, false, false, false, false, false};

    /** Told when the preview's arrow expands (false) or collapses (true) the panels. */
    public interface AdapterAttachCallback {
        void onAdapterAttached(boolean remove);
    }

    public CustomizationBinding binding;
    /**
     * Bound to the main looper, so work posted here may touch the views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The preview's panels (one while collapsed) and all stored panels. */
    public final ArrayList<VolumeItem> styles = new ArrayList<>();
    /**
     * A copy of panels made by updateLayout; refreshPreview reads this, not panels, when it
     * rebuilds.
     */
    public final ArrayList<VolumeItem> allStyles = new ArrayList<>();
    /**
     * Mirrors PanelStore; addPanel and removePanel change both, and PanelHolder reads it to tick
     * its switches.
     */
    public final ArrayList<VolumeItem> panels = new ArrayList<>();
    /** The grid's items: index 0 stands for the "+" tile. */
    public final ArrayList<ShortcutItem> visibleShortcuts = new ArrayList<>();
    /**
     * The "+" placeholder at index 0, followed by the stored shortcuts.
     */
    public final ArrayList<ShortcutItem> allShortcuts = new ArrayList<>();
    public VolumePanelAdapter styleAdapter;
    public ActionAdapter shortcutAdapter;
    /**
     * Created on the first refreshPanels only; later reloads just notify it.
     */
    public PanelHolder panelHolder;
    public Runnable showRunnable;
    public Runnable hideRunnable;
    public Runnable styleShowRunnable;
    public Runnable styleHideRunnable;
    /**
     * Grid rows, rounded up: visibleShortcuts.size() divided by columns.
     */
    public int rows;
    /**
     * Equals the number of panels, but never less than 1.
     */
    public int columns = 1;
    /**
     * Read from the start-expanded setting; it decides whether the preview shows one panel and
     * whether the grid shows only the "+" tile.
     */
    public boolean expanded;
    public boolean dialogShown;
    /** The strip sits on the right (handle_show_type). */
    public boolean autoMeasureEnabled;
    public BottomSheetBehavior<View> sheetBehavior;
    public ActiveStyle activeStyle;
    public int activeColor;
    public int accentColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomizationBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        String json = getIntent().getStringExtra("StylesModel");
        activeStyle = json != null ? new Gson().fromJson(json, ActiveStyle.class) : UiPrefs.getActiveShape(this);
        showRunnable = new DelayedTask(this, 2);
        styleShowRunnable = new DelayedTask(this, 1);
        hideRunnable = new RowSyncTask(this, 1);
        styleHideRunnable = new RowSyncTask(this, 0);
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        // The bottom sheet starts hidden.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // The same case number means different actions in the two listener classes;
        // StyleClickListener 0 is corner plus, while ToolbarClickListener 0 is width minus.
        binding.cornerPlus.setOnClickListener(new StyleClickListener(this, 0));
        binding.heightMinus.setOnClickListener(new StyleClickListener(this, 1));
        binding.btnSeekColor.setOnClickListener(new StyleClickListener(this, 2));
        binding.btnApply.setOnClickListener(new StyleClickListener(this, 3));
        binding.btnBack.setOnClickListener(new StyleClickListener(this, 4));
        binding.heightPlus.setOnClickListener(new StyleClickListener(this, 5));
        binding.topPanel.arrowIcon.setOnClickListener(new StyleClickListener(this, 7));
        binding.btnExpand.setOnClickListener(new StyleClickListener(this, 8));
        binding.widthMinus.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.cornerMinus.setOnClickListener(new ToolbarClickListener(this, 1));
        binding.btnBgColor.setOnClickListener(new ToolbarClickListener(this, 2));
        binding.btnCustomize.setOnClickListener(new ToolbarClickListener(this, 3));
        binding.btnReset.setOnClickListener(new ToolbarClickListener(this, 4));
        binding.widthPlus.setOnClickListener(new ToolbarClickListener(this, 5));
        binding.btnShortcutToggle.setOnClickListener(new ToolbarClickListener(this, 6));
        binding.secondaryIcon.setOnClickListener(new ToolbarClickListener(this, 8));
        binding.bottomPanel.arrowIcon.setOnClickListener(new ToolbarClickListener(this, 9));
        // The single-shortcut slot of the OxygenOS (20) and ColorOS (21) styles.
        binding.btnSingleShortcut.setOnClickListener(activeStyle.styleId == 20 ? new StyleClickListener(this, 6) : new ToolbarClickListener(this, 7));
        // Runs last, so every listener it depends on is already attached.
        proceed();
    }

    /** Back from CreateShortcutActivity: the grid shows the stored shortcuts. */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshShortcuts();
    }

    /** Loads every control and the preview from the stored settings. */
    public void proceed() {
        expanded = DisplayPrefs.isStartExpanded(this);
        autoMeasureEnabled = UiPrefs.isHandleShowType(this);
        // The listener is taken off while the stored side is checked, so restoring it does not
        // fire SideRadioListener.
        binding.sideGroup.setOnCheckedChangeListener(null);
        binding.sideGroup.check(autoMeasureEnabled ? R.id.radioBtnRight : R.id.radioBtnLeft);
        binding.sideGroup.setOnCheckedChangeListener(new SideRadioListener(this));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With its listener detached, setChecked changes nothing else, so the listener is called
        // once by hand to bring the card's dependent views in line with the stored value.
        ToggleCheckListener cardListener = new ToggleCheckListener(this);
        binding.bgCardCheck.setOnCheckedChangeListener(null);
        binding.bgCardCheck.setChecked(preferences.getBoolean("Key_is_bg_card_active", false));
        cardListener.onCheckedChanged(binding.bgCardCheck, binding.bgCardCheck.isChecked());
        binding.bgCardCheck.setOnCheckedChangeListener(cardListener);
        // The bars hold offsets: the height bar is stored height minus 200, and the width bar is
        // stored width minus 40. A stored height of 350 gives 150, and onProgressChanged adds the
        // 200 back.
        setSeekBar(binding.cornerSeekBar, UiPrefs.getSingleUiCorner(this));
        setSeekBar(binding.heightSeekBar, UiPrefs.getSingleUiHeight(this) - 200);
        setSeekBar(binding.widthSeekBar, UiPrefs.getSingleUiWidth(this) - 40);
        int id = activeStyle.styleId;
        // Each extra control shows for one style only; id 21, for example, shows btnExpand and
        // btnSingleShortcut.
        binding.topPanel.motionLayout.setVisibility(id == 23 ? View.VISIBLE : View.GONE);
        binding.bottomPanel.motionLayout.setVisibility(id == 17 ? View.VISIBLE : View.GONE);
        binding.styleBar.setVisibility(id == 18 ? View.VISIBLE : View.GONE);
        binding.btnShortcutToggle.setVisibility(id == 8 ? View.VISIBLE : View.GONE);
        binding.btnExpand.setVisibility(id == 16 || id == 21 ? View.VISIBLE : View.GONE);
        binding.btnSingleShortcut.setVisibility(id == 20 || id == 21 ? View.VISIBLE : View.GONE);
        // Order matters: panels must be loaded before updateLayout copies them and sets columns,
        // and columns must be set before refreshShortcuts computes rows.
        refreshPanels();
        updateLayout();
        refreshShortcuts();
    }

    private void setSeekBar(SeekBar seekBar, int progress) {
        // Detached so restoring a value does not write it back or rebuild anything.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
        // Shows getProgress() rather than the argument because SeekBar clamps the value to its
        // range; a stored height of 150 gives -50, which the bar shows as 0.
        valueText(seekBar).setText(String.valueOf(seekBar.getProgress()));
    }

    private TextView valueText(SeekBar seekBar) {
        // Any bar other than corner or height is taken to be the width bar.
        return seekBar == binding.cornerSeekBar ? binding.cornerValue : seekBar == binding.heightSeekBar ? binding.heightValue : binding.widthValue;
    }

    /** Rebuilds the preview with the stored sizes and colours. */
    public void refreshPreview() {
        activeColor = UiPrefs.getBackgroundColor(this);
        accentColor = UiPrefs.getSeekbarColor(this);
        // Unknown ids fall back to style 0, as in ApplyStyleActivity.
        int id = activeStyle.styleId >= 0 && activeStyle.styleId < STYLE_LAYOUTS.length ? activeStyle.styleId : 0;
        // The adapter keeps a copy of every panel to grow back to; collapsed, one is shown.
        styles.clear();
        styles.addAll(allStyles);
        // The adapter is built over the full list before it is trimmed.
        styleAdapter = new VolumePanelAdapter(this, styles, STYLE_LAYOUTS[id], STYLE_SHAPED[id], id, activeStyle);
        // The adapter's rtl flag follows expanded, not the chosen side.
        styleAdapter.rtl = expanded;
        // When collapsed, only the first panel stays: three panels become one. An empty or
        // single-panel list is left as it is.
        if (!expanded && styles.size() > 1) {
            styles.subList(1, styles.size()).clear();
        }
        // Case 0 marks the preview's callback; PanelHolder gets case 1.
        styleAdapter.listener = new AdapterAttachListener(this, 0);
        boolean vertical = id == 6 || id == 15 || id == 16;
        // Horizontal previews are reversed when the strip is on the right; vertical ones never
        // are.
        binding.styleRecycler.setLayoutManager(new LinearLayoutManager(this, vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, autoMeasureEnabled && !vertical));
        binding.styleRecycler.setAdapter(styleAdapter);
    }

    /** Rebuilds the shortcut grid with the stored corner and width. */
    public void refreshShape() {
        binding.bgCard.setRadius(UiPrefs.getSingleUiCorner(this));
        // A new adapter is built on every call, over the shared visibleShortcuts list.
        shortcutAdapter = new ActionAdapter(visibleShortcuts, this, activeStyle);
        shortcutAdapter.listener = new ShortcutHost(this);
        // With more than the "+" tile, a vertical grid of columns spans is used; the "+" tile
        // alone gets a one-span horizontal grid.
        GridLayoutManager layoutManager = visibleShortcuts.size() > 1
                ? new ColumnGridManager(this, this, columns, RecyclerView.VERTICAL, false)
                : new SideAwareGridLayoutManager(this, this, 1, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(shortcutAdapter);
    }

    /** Reloads the stored panels and their switches. */
    public void refreshPanels() {
        panels.clear();
        panels.addAll(PanelStore.loadPanels(this));
        if (panelHolder == null) {
            panelHolder = new PanelHolder(this, new AdapterAttachListener(this, 1));
            binding.panelsRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.panelsRecycler.setAdapter(panelHolder);
        } else {
            // Rebinding every row makes each switch show whether its name is now among the panels.
            panelHolder.notifyDataSetChanged();
        }
    }

    /** Re-lays out the preview after the panels changed. */
    public void updateLayout() {
        allStyles.clear();
        allStyles.addAll(panels);
        // An empty panel list still gives one column, so the row division and the grid span never
        // hit zero.
        columns = Math.max(1, allStyles.size());
        refreshPreview();
    }

    /** Reloads the shortcut grid from the store. */
    public void refreshShortcuts() {
        allShortcuts.clear();
        // The placeholder is added first, so the stored shortcuts start at index 1.
        allShortcuts.add(new ShortcutItem("", "", "", false));
        allShortcuts.addAll(ShortcutStore.loadShortcuts(this));
        visibleShortcuts.clear();
        if (expanded) {
            visibleShortcuts.addAll(allShortcuts);
        } else {
            visibleShortcuts.add(allShortcuts.get(0));
        }
        // Ceiling division: four stored shortcuts plus the "+" tile over 3 columns gives (5 + 2) /
        // 3 = 2 rows.
        rows = (visibleShortcuts.size() + columns - 1) / columns;
        refreshShape();
    }

    /**
     * A panel whose name is already present is ignored; otherwise it is stored, then appended. The
     * preview is not rebuilt here.
     */
    public void addPanel(VolumeItem item, PanelHolder.PanelRow row) {
        for (VolumeItem panel : panels) {
            if (panel.name.equals(item.name)) {
                return;
            }
        }
        PanelStore.addPanel(item, this);
        panels.add(item);
    }

    /**
     * Removes the panel from the store, then every in-memory entry with the same name. Walking
     * backwards keeps the indexes valid while removing.
     */
    public void removePanel(VolumeItem item, PanelHolder.PanelRow row) {
        PanelStore.removePanel(item, this);
        for (int i = panels.size() - 1; i >= 0; i--) {
            if (panels.get(i).name.equals(item.name)) {
                panels.remove(i);
            }
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Any colour pick makes the style use the custom tint.
        activeStyle.tintBackground = true;
        // Dialog 0 sets the background colour; any other id sets the seek bar colour.
        if (dialogId == 0) {
            UiPrefs.setBackgroundColor(color, this);
        } else {
            UiPrefs.setSeekbarColor(color, this);
        }
        // Both views are rebuilt, since both read the stored colours and the style.
        refreshPreview();
        refreshShape();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        valueText(seekBar).setText(String.valueOf(progress));
        if (seekBar == binding.cornerSeekBar) {
            // Moving the corner bar switches the style to custom corners.
            activeStyle.useCustomCorners = true;
            UiPrefs.setSingleUiCorner(progress, this);
        } else if (seekBar == binding.heightSeekBar) {
            // Adds back the offsets that proceed subtracted: progress 150 stores a height of 350,
            // and progress 60 stores a width of 100.
            UiPrefs.setSingleUiHeight(progress + 200, this);
        } else {
            UiPrefs.setSingleUiWidth(progress + 40, this);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The rebuild waits until the drag ends, so each step of a drag only saves its value.
        refreshPreview();
        refreshShape();
    }

    /** The stream panels with a switch each; a switch adds or removes its panel. */
    public static class PanelHolder extends RecyclerView.Adapter<PanelHolder.PanelRow> {
        public final CustomizationActivity activity;
        public final AdapterAttachCallback attachListener;

        public PanelHolder(CustomizationActivity activity, AdapterAttachCallback attachListener) {
            this.activity = activity;
            this.attachListener = attachListener;
        }

        public static class PanelRow extends RecyclerView.ViewHolder {
            public final CompoundButton toggle;

            public PanelRow(View itemView) {
                super(itemView);
                toggle = itemView.findViewById(R.id.panelToggle);
            }
        }

        @Override
        public PanelRow onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PanelRow(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customization_panel, parent, false));
        }

        @Override
        public void onBindViewHolder(PanelRow row, int position) {
            // Rows follow the order of PANEL_NAMES; row 0 is always Music Volume.
            String name = PANEL_NAMES[position];
            boolean shown = false;
            for (VolumeItem panel : activity.panels) {
                // Ticked when any stored panel has exactly this name.
                shown |= panel.name.equals(name);
            }
            // A recycled row still carries its previous listener, and setChecked would then add or
            // remove a panel; detaching first prevents that.
            row.toggle.setOnCheckedChangeListener(null);
            row.toggle.setText(name);
            row.toggle.setChecked(shown);
            // A new listener is bound to this row's name each time, so a reused row acts on the
            // right panel.
            row.toggle.setOnCheckedChangeListener(new PanelSwitchListener(this, name, row));
        }

        @Override
        public int getItemCount() {
            return PANEL_NAMES.length;
        }
    }
}

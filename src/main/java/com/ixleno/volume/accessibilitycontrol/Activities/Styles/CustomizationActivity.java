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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CustomizationGridManagerC;
import app.listeners.SideAwareGridLayoutManager;
import app.listeners.ToggleCheckListener;
import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.model.VolumeItem;
import app.prefs.DisplayPrefs;
import app.prefs.PanelStore;
import app.prefs.ShortcutStore;
import app.prefs.UiPrefs;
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
    /** Told when the preview's arrow expands (false) or collapses (true) the panels. */
    public interface AdapterAttachCallback {
        void onAdapterAttached(boolean remove);
    }

    public CustomizationBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The preview's panels (one while collapsed) and all stored panels. */
    public final ArrayList<VolumeItem> styles = new ArrayList<>();
    public final ArrayList<VolumeItem> allStyles = new ArrayList<>();
    public final ArrayList<VolumeItem> panels = new ArrayList<>();
    /** The grid's items: index 0 stands for the "+" tile. */
    public final ArrayList<ShortcutItem> visibleShortcuts = new ArrayList<>();
    public final ArrayList<ShortcutItem> allShortcuts = new ArrayList<>();
    public RecyclerView.Adapter<?> styleAdapter;
    public RecyclerView.Adapter<?> shortcutAdapter;
    public PanelHolder panelHolder;
    public Runnable showRunnable;
    public Runnable hideRunnable;
    public Runnable styleShowRunnable;
    public Runnable styleHideRunnable;
    public int rows;
    public int columns = 1;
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
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        proceed();
    }

    /** Loads every control and the preview from the stored settings. */
    public void proceed() {
        expanded = DisplayPrefs.isStartExpanded(this);
        autoMeasureEnabled = UiPrefs.isHandleShowType(this);
        binding.sideGroup.setOnCheckedChangeListener(null);
        binding.sideGroup.check(autoMeasureEnabled ? R.id.radioBtnRight : R.id.radioBtnLeft);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ToggleCheckListener cardListener = new ToggleCheckListener(this);
        binding.bgCardCheck.setOnCheckedChangeListener(null);
        binding.bgCardCheck.setChecked(preferences.getBoolean("Key_is_bg_card_active", false));
        cardListener.onCheckedChanged(binding.bgCardCheck, binding.bgCardCheck.isChecked());
        binding.bgCardCheck.setOnCheckedChangeListener(cardListener);
        setSeekBar(binding.cornerSeekBar, UiPrefs.getSingleUiCorner(this));
        setSeekBar(binding.heightSeekBar, UiPrefs.getSingleUiHeight(this) - 200);
        setSeekBar(binding.widthSeekBar, UiPrefs.getSingleUiWidth(this) - 40);
        int id = activeStyle.styleId;
        binding.topPanel.motionLayout.setVisibility(id == 23 ? View.VISIBLE : View.GONE);
        binding.bottomPanel.motionLayout.setVisibility(id == 17 ? View.VISIBLE : View.GONE);
        binding.styleBar.setVisibility(id == 18 ? View.VISIBLE : View.GONE);
        binding.btnShortcutToggle.setVisibility(id == 8 ? View.VISIBLE : View.GONE);
        binding.btnExpand.setVisibility(id == 16 || id == 21 ? View.VISIBLE : View.GONE);
        binding.btnSingleShortcut.setVisibility(id == 20 || id == 21 ? View.VISIBLE : View.GONE);
        refreshPanels();
        updateLayout();
        refreshShortcuts();
    }

    private void setSeekBar(SeekBar seekBar, int progress) {
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
        valueText(seekBar).setText(String.valueOf(seekBar.getProgress()));
    }

    private android.widget.TextView valueText(SeekBar seekBar) {
        return seekBar == binding.cornerSeekBar ? binding.cornerValue : seekBar == binding.heightSeekBar ? binding.heightValue : binding.widthValue;
    }

    /** Rebuilds the preview with the stored sizes and colours. */
    public void refreshPreview() {
        activeColor = UiPrefs.getBackgroundColor(this);
        accentColor = UiPrefs.getSeekbarColor(this);
        binding.styleRecycler.setAdapter(styleAdapter);
    }

    /** Rebuilds the shortcut grid with the stored corner and width. */
    public void refreshShape() {
        binding.bgCard.setRadius(UiPrefs.getSingleUiCorner(this));
        GridLayoutManager layoutManager = visibleShortcuts.size() > 1
                ? new CustomizationGridManagerC(this, this, columns, RecyclerView.VERTICAL, false)
                : new SideAwareGridLayoutManager(this, this, 1, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(shortcutAdapter);
    }

    /** Reloads the stored panels and their switches. */
    public void refreshPanels() {
        panels.clear();
        panels.addAll(PanelStore.loadPanels(this));
        if (panelHolder == null) {
            panelHolder = new PanelHolder(this, null);
            binding.panelsRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.panelsRecycler.setAdapter(panelHolder);
        } else {
            panelHolder.notifyDataSetChanged();
        }
    }

    /** Re-lays out the preview after the panels changed. */
    public void updateLayout() {
        allStyles.clear();
        allStyles.addAll(panels);
        styles.clear();
        if (expanded) {
            styles.addAll(allStyles);
        } else if (!allStyles.isEmpty()) {
            styles.add(allStyles.get(0));
        }
        columns = Math.max(1, allStyles.size());
        refreshPreview();
    }

    /** Reloads the shortcut grid from the store. */
    public void refreshShortcuts() {
        allShortcuts.clear();
        allShortcuts.add(new ShortcutItem("", "", "", false));
        allShortcuts.addAll(ShortcutStore.loadShortcuts(this));
        visibleShortcuts.clear();
        if (expanded) {
            visibleShortcuts.addAll(allShortcuts);
        } else {
            visibleShortcuts.add(allShortcuts.get(0));
        }
        rows = (visibleShortcuts.size() + columns - 1) / columns;
        refreshShape();
    }

    public void addPanel(VolumeItem item, PanelHolder.PanelRow row) {
        for (VolumeItem panel : panels) {
            if (panel.name.equals(item.name)) {
                return;
            }
        }
        PanelStore.addPanel(item, this);
        panels.add(item);
    }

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
        if (dialogId == 0) {
            UiPrefs.setBackgroundColor(color, this);
        } else {
            UiPrefs.setSeekbarColor(color, this);
        }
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
            UiPrefs.setSingleUiCorner(progress, this);
        } else if (seekBar == binding.heightSeekBar) {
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
            String name = PANEL_NAMES[position];
            boolean shown = false;
            for (VolumeItem panel : activity.panels) {
                shown |= panel.name.equals(name);
            }
            row.toggle.setOnCheckedChangeListener(null);
            row.toggle.setText(name);
            row.toggle.setChecked(shown);
        }

        @Override
        public int getItemCount() {
            return PANEL_NAMES.length;
        }
    }
}

/*
 * Decodes the style JSON from the StylesModel extra into an ActiveStyle and loads the stored
 * panels. It shows those panels through VolumeAdapter, using the item layout and shape flag that
 * CustomizationActivity assigns to the style id. The preview's orientation follows the style.
 * Clicks go to listener classes built with this activity and a case number, and Apply and
 * Customize receive the raw JSON string. The handler, the collapse and expand runnables, toggled
 * and the two style lists are public so those listeners and runnables can reach them.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import com.google.gson.Gson;
import app.listeners.ApplyStyleClickListener;
import app.listeners.ClickActionListener;
import app.listeners.DialogActionListener;
import app.listeners.StyleListGrowRunnable;
import app.listeners.StyleListShrinkRunnable;
import app.listeners.StyleToggleListener;
import app.model.ActiveStyle;
import app.model.VolumeItem;
import app.prefs.PanelStore;
import app.touch.VolumeAdapter;
import viewbinding.ApplyStyleBinding;
import volumestyles.custom.volumecontrol.R;

/**
 * Shows a live preview of the selected style (StylesModel extra) and applies it, or opens its
 * customization. The preview's levels are made up; dragging moves the preview only.
 */
public class ApplyStyleActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int NONE = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread.
     */
    public final Handler handler = new Handler();
    public Runnable collapseTask;
    public Runnable expandTask;
    // Every row is shown at first, so the first toggle collapses.
    public boolean toggled = true;
    public boolean applyRequested = true;
    public boolean accessDialogShown;
    public int position;
    public ActiveStyle selectedStyle;
    public ApplyStyleBinding binding;
    public ArrayList<VolumeItem> allStyles;
    public ArrayList<VolumeItem> shownStyles;
    public VolumeAdapter stylesAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_apply_style);
        binding = new ApplyStyleBinding(findViewById(R.id.applyStyleRoot));
        // The StylesModel extra is required: Gson returns null for a null string, and
        // selectedStyle.name would then fail.
        String json = getIntent().getStringExtra("StylesModel");
        position = getIntent().getIntExtra("position", 0);
        selectedStyle = new Gson().fromJson(json, ActiveStyle.class);
        binding.header.title.setText(selectedStyle.name);

        allStyles = PanelStore.loadPanels(this);
        // A separate copy, so shrinking the shown list leaves allStyles intact to grow back from.
        shownStyles = new ArrayList<>(allStyles);
        collapseTask = new StyleListShrinkRunnable(this, 0);
        expandTask = new StyleListGrowRunnable(this, 0);
        int id = selectedStyle.styleId;
        // Styles 6, 15 and 16 stack their rows; the others lie side by side, as on the overlay.
        boolean stacked = id == 6 || id == 15 || id == 16;
        binding.previewList.setLayoutManager(new LinearLayoutManager(this, stacked ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
        // The item layout and shape flag per styleId are the customisation screen's.
        int styleIndex = id >= 0 && id < CustomizationActivity.STYLE_LAYOUTS.length ? id : 0;
        stylesAdapter = new VolumeAdapter(this, shownStyles, CustomizationActivity.STYLE_LAYOUTS[styleIndex], CustomizationActivity.STYLE_SHAPED[styleIndex], selectedStyle, false, binding.previewList);
        binding.previewList.setAdapter(stylesAdapter);

        // Each listener class switches on its case number; header back, background and motion
        // toggle map to cases 0, 1 and 2.
        binding.header.backButton.setOnClickListener(new ApplyStyleClickListener(this, 0));
        binding.backgroundFrame.setOnClickListener(new ApplyStyleClickListener(this, 1));
        binding.motionBinding.motionToggle.setOnClickListener(new ApplyStyleClickListener(this, 2));
        binding.sliderButton.setOnClickListener(new StyleToggleListener(this, 0));
        binding.header.arrowButton.setOnClickListener(new StyleToggleListener(this, 1));
        binding.header.title.setOnClickListener(new StyleToggleListener(this, 2));
        // Both actions get the original JSON rather than selectedStyle, so they see the style
        // exactly as it arrived.
        binding.btnApply.setOnClickListener(new ClickActionListener(this, json));
        binding.btnCustomize.setOnClickListener(new DialogActionListener(this, json));
    }
}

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
        String json = getIntent().getStringExtra("StylesModel");
        position = getIntent().getIntExtra("position", 0);
        selectedStyle = new Gson().fromJson(json, ActiveStyle.class);
        binding.header.title.setText(selectedStyle.name);

        allStyles = PanelStore.loadPanels(this);
        shownStyles = new ArrayList<>(allStyles);
        collapseTask = new StyleListShrinkRunnable(this, 0);
        expandTask = new StyleListGrowRunnable(this, 0);
        int id = selectedStyle.styleId;
        // Styles 6, 15 and 16 stack their rows; the others lie side by side, as on the overlay.
        boolean stacked = id == 6 || id == 15 || id == 16;
        binding.previewList.setLayoutManager(new LinearLayoutManager(this, stacked ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
        boolean compact = id == 1 || id == 9 || id == 10 || id == 12 || id == 16;
        stylesAdapter = new VolumeAdapter(this, shownStyles, itemLayout(id), compact, selectedStyle, false, binding.previewList);
        binding.previewList.setAdapter(stylesAdapter);

        binding.header.backButton.setOnClickListener(new ApplyStyleClickListener(this, 0));
        binding.backgroundFrame.setOnClickListener(new ApplyStyleClickListener(this, 1));
        binding.motionBinding.motionToggle.setOnClickListener(new ApplyStyleClickListener(this, 2));
        binding.sliderButton.setOnClickListener(new StyleToggleListener(this, 0));
        binding.header.arrowButton.setOnClickListener(new StyleToggleListener(this, 1));
        binding.header.title.setOnClickListener(new StyleToggleListener(this, 2));
        binding.btnApply.setOnClickListener(new ClickActionListener(this, json));
        binding.btnCustomize.setOnClickListener(new DialogActionListener(this, json));
    }

    /** The same item layout per styleId as the overlay's applyVolumeStyle. */
    public static int itemLayout(int styleId) {
        switch (styleId) {
            case 1: return R.layout.design_1_volume_style_no_cards;
            case 2: return R.layout.design_2_volume_style_gradient;
            case 3: return R.layout.design_3_volume_style;
            case 4: return R.layout.design_4_volume_style;
            case 5: return R.layout.design_5_volume_style;
            case 6: return R.layout.design_6_volume_style_horizontal;
            case 7: return R.layout.design_7_volume_style;
            case 8: return R.layout.design_8_volume_style;
            case 9: return R.layout.design_9_volume_style_round_icons_inside;
            case 10: return R.layout.design_10_volume_style_gradient_green;
            case 11: return R.layout.design_11_volume_style;
            case 12: return R.layout.design_12_volume_style_white_with_green_bg;
            case 13: return R.layout.design_13_volume_style;
            case 14: return R.layout.design_14_volume_style_rgb;
            case 15: return R.layout.design_15_android_horizontal;
            case 16: return R.layout.design_16a_horizontal_volume_style;
            case 17: return R.layout.design_17_volume_style;
            case 18: return R.layout.design_19_miui_volume_style;
            case 19: return R.layout.design_20_vivo_funtouch_os;
            case 20: return R.layout.design_21_oxygen_os;
            case 21: return R.layout.design_22_color_os_6;
            case 22: return R.layout.design_23_volume_style_oppo;
            case 23: return R.layout.design_24_volume_style_redmi;
            default: return R.layout.design_0_volume_style_ios;
        }
    }
}

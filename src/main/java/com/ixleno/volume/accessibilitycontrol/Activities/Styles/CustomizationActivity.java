package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import app.model.ShortcutItem;
import app.model.VolumeItem;
import viewbinding.CustomizationBinding;
import volumestyles.custom.volumecontrol.R;

/**
 * Customises the chosen style (extra StylesModel, the style's JSON, and position): a live preview,
 * corner/height/width and colours, the stream panels, the side, the background card and the
 * shortcut grid; Apply saves the style for the overlay.
 */
public class CustomizationActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int NONE = 0;
    public static int state;

    /** Told when the preview's arrow expands (false) or collapses (true) the panels. */
    public interface AdapterAttachCallback {
        void onAdapterAttached(boolean remove);
    }

    public CustomizationBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<VolumeItem> styles = new ArrayList<>();
    public final ArrayList<VolumeItem> allStyles = new ArrayList<>();
    public final ArrayList<VolumeItem> panels = new ArrayList<>();
    public final ArrayList<ShortcutItem> visibleShortcuts = new ArrayList<>();
    public final ArrayList<ShortcutItem> allShortcuts = new ArrayList<>();
    public RecyclerView.Adapter<?> styleAdapter;
    public RecyclerView.Adapter<?> shortcutAdapter;
    public Runnable showRunnable;
    public Runnable hideRunnable;
    public Runnable styleShowRunnable;
    public Runnable styleHideRunnable;
    public int rows;
    public int columns = 1;
    public boolean expanded;
    public boolean dialogShown;
    public boolean autoMeasureEnabled;
    public BottomSheetBehavior<View> sheetBehavior;
    public int activeColor;
    public int accentColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomizationBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        proceed();
    }

    /** Loads every control and the preview from the stored settings. */
    public void proceed() {
        refreshPanels();
        updateLayout();
    }

    /** Rebuilds the preview with the stored sizes and colours. */
    public void refreshPreview() {
    }

    /** Applies the stored corner radius to the preview's card. */
    public void refreshShape() {
        binding.bgCard.setRadius(binding.cornerSeekBar.getProgress());
    }

    /** Reloads the panel switches. */
    public void refreshPanels() {
    }

    /** Re-lays out the preview after the panels changed. */
    public void updateLayout() {
        refreshPreview();
    }

    /** Reloads the shortcut grid from the store. */
    public void refreshShortcuts() {
    }

    /** The stream panels with a switch each; a switch adds or removes its panel. */
    public static class PanelHolder extends RecyclerView.Adapter<PanelHolder.PanelRow> {
        public final List<String> names;
        public final AdapterAttachCallback attachListener;
        public final List<?> enabled;

        public PanelHolder(List<String> names, List<?> enabled, AdapterAttachCallback attachListener) {
            this.names = names;
            this.enabled = enabled;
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
            row.toggle.setOnCheckedChangeListener(null);
            row.toggle.setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}

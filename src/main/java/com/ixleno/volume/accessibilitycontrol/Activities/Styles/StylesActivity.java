/*
 * Builds the style grid from the style_names array, giving each style its array position as its
 * id, and hands the list to a StyleAdapter shown in two columns. Each resume reads the active
 * style from UiPrefs, puts it on the adapter with a new StylesCallbackHolder and redraws every
 * row. onCreate must therefore run before onResume, which it always does. onNewIntent only swaps
 * the activity's intent and reloads nothing.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listeners.StyleListUtils;
import app.listeners.StylesCallbackHolder;
import app.model.ActiveStyle;
import app.prefs.UiPrefs;
import app.touch.StyleAdapter;
import volumestyles.custom.volumecontrol.R;

/**
 * The list of panel styles, the active one marked; a tap opens ApplyStyleActivity with the style.
 * Opened from the overlay (FromOverlay) it runs in a new task and is reused while on top.
 */
public class StylesActivity extends AppCompatActivity {
    /**
     * Static, so it keeps the bundle of the most recent onCreate of any instance; on a fresh start
     * that bundle is null.
     */
    public static Bundle savedState;
    public StyleAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        savedState = bundle;
        setContentView(R.layout.activity_styles);
        // Ids are the styleIds the overlay's applyVolumeStyle and StyleAdapter switch on.
        ArrayList<ActiveStyle> styles = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.style_names);
        // With three names, the styles get ids 0, 1 and 2 in array order.
        for (int id = 0; id < names.length; id++) {
            StyleListUtils.addStyle(names[id], id, false, styles);
        }
        adapter = new StyleAdapter(styles, this);
        RecyclerView list = findViewById(R.id.rvStyles);
        // Two columns: five styles fill rows of 2, 2 and 1.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The active style may have changed in ApplyStyleActivity since the list was shown.
        ActiveStyle active = UiPrefs.getActiveShape(this);
        if (active == null) {
            // Nothing applied yet: no row is marked.
            active = new ActiveStyle("", 0, false);
        }
        // Both the mark and the callback are replaced on every resume, so neither keeps a value
        // from before the pause.
        adapter.selectedStyle = active;
        adapter.callback = new StylesCallbackHolder(this, active);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the latest intent when this instance is reused instead of
        // recreated.
        setIntent(intent);
    }
}

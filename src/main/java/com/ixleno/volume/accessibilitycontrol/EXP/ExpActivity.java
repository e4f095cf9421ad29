/*
 * Lists the volume panels saved by PanelStore in a vertical RecyclerView through ItemAdapter, with
 * this activity registered as the item-selection listener. It fixes the settings icon to a 100 dp
 * square and, after layout, resizes a background card based on how many items were loaded.
 */
package com.ixleno.volume.accessibilitycontrol.EXP;

import android.util.TypedValue;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import volumestyles.custom.volumecontrol.R;

import adapters.ItemSelectListener;
import adapters.ItemAdapter;

import app.model.VolumeItem;
import app.prefs.PanelStore;

public class ExpActivity extends AppCompatActivity implements ItemSelectListener {
    public Context context;
    public RecyclerView recyclerView;
    public final ArrayList<VolumeItem> items = new ArrayList<>();
    public CardView cardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exp);
        context = this;
        recyclerView = findViewById(R.id.recycler_view);

        ImageView imageView = findViewById(R.id.iconSettings);
        // Converts 100 dp to pixels for the current screen density, e.g. density 2.0 gives 200 px.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, context.getResources().getDisplayMetrics());
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(pixels, pixels));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<VolumeItem> volumeItems = PanelStore.loadPanels(context);
        if (!volumeItems.isEmpty())
            items.addAll(volumeItems);

        cardView = findViewById(R.id.card_background);
        final ItemAdapter itemAdapter = new ItemAdapter(items);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.listener = this;
        // Posted so it runs after the layout pass, when the card's measured height is available.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 170 raw pixels per item beyond the first. Example: 3 items and a measured height
                // of 800 give n = 340 and a width of 460; with no items n is -170, so the width
                // becomes height + 170.
                int n = 170 * (items.size() - 1);
                if (cardView != null) {
                    cardView.getLayoutParams().width = cardView.getMeasuredHeight() - n;
                    cardView.requestLayout();
                }
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}

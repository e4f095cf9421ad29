/*
 * Collects every installed package that has a launch intent and passes that list to
 * AppListAdapter. The adapter also receives the OEM flags read from the intent's extras. The
 * ShortcutHost set as the adapter's listener handles the taps.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.host.ShortcutHost;
import app.volume.list.AppListAdapter;

import volumestyles.custom.volumecontrol.R;

/**
 * Lists the installed launchable apps with the saved ones ticked. A tap saves the app as a panel
 * shortcut, or, opened with one of the OEM extras, fills that style's single slot and closes.
 */
public class OpenAppActivity extends AppCompatActivity {
    public static final int state = 0;

    public boolean isOxygenOs;
    public boolean isEmui;
    public boolean isColorOs;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_open_app);
        setTitle(R.string.title_open_app);
        Intent intent = getIntent();
        isOxygenOs = intent.hasExtra("OxygenOsExtra");
        isEmui = intent.hasExtra("EMUIExtra");
        isColorOs = intent.hasExtra("ColorOsExtra");
        PackageManager packageManager = getPackageManager();
        ArrayList<PackageInfo> apps = new ArrayList<>();
        // Flag 0 asks the package manager for basic package info only; the result holds just the
        // packages the platform lets this app see.
        for (PackageInfo installedPackage : packageManager.getInstalledPackages(0)) {
            // Packages without a launcher entry cannot be opened by a shortcut, so they are
            // dropped.
            if (packageManager.getLaunchIntentForPackage(installedPackage.packageName) != null) {
                apps.add(installedPackage);
            }
        }
        // The list is built once in onCreate, so apps installed while the screen is open are not
        // shown until it is recreated.
        AppListAdapter adapter = new AppListAdapter(this, apps, isOxygenOs, isEmui, isColorOs);
        adapter.listener = new ShortcutHost(this);
        ((RecyclerView) findViewById(R.id.recyclerApps)).setAdapter(adapter);
    }
}

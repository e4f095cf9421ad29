package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a live preview of the selected style and applies it, or opens its customization.
 */
public class ApplyStyleActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int NONE = 0;
    public final Handler handler = new Handler();
    public Runnable collapseTask;
    public Runnable expandTask;
    public boolean toggled;
    public boolean applyRequested = true;
    public boolean accessDialogShown;
    public int position;
    public app.model.ActiveStyle selectedStyle;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        position = getIntent().getIntExtra("position", 0);
    }
}

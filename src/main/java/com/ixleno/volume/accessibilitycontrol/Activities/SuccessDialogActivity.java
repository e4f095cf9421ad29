/*
 * Shows the success layout and finishes when OK is tapped; it holds no state and sets no result.
 */
package com.ixleno.volume.accessibilitycontrol.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import volumestyles.custom.volumecontrol.R;

/**
 * Shown after a style is applied: says so and closes on OK.
 */
public class SuccessDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_success_dialog);
        findViewById(R.id.btnOk).setOnClickListener(v -> finish());
    }
}

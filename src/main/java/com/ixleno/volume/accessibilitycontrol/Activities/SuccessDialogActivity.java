package com.ixleno.volume.accessibilitycontrol.Activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown after a style is applied: says so and closes.
 */
public class SuccessDialogActivity extends AppCompatActivity {
}

package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The list of panel styles; a tap opens ApplyStyleActivity with the style.
 */
public class StylesActivity extends AppCompatActivity {
    public static Bundle savedState;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        savedState = bundle;
    }
}

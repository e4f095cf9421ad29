/*
 * Binds the terms layout through TermsBinding and wires its four controls to listeners that each
 * get this activity. TermsLinkListener serves two controls, told apart by its second argument: 0
 * for the privacy link and 1 for Accept.
 */
package com.ixleno.volume.accessibilitycontrol.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ToggleCheckListener;
import app.ui2.TermsClickListener;
import app.ui2.TermsLinkListener;

import viewbinding.TermsBinding;

import volumestyles.custom.volumecontrol.R;

/**
 * Terms screen shown before the walkthrough: Accept stays off until the box is checked; the two
 * links open the privacy policy and the terms.
 */
public class TermsAndConditionActivity extends AppCompatActivity {
    public TermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        // Must come after setContentView, since the binding looks up its views under termsRoot of
        // that layout.
        binding = new TermsBinding(findViewById(R.id.termsRoot));
        binding.checkAccept.setOnCheckedChangeListener(new ToggleCheckListener(this));
        binding.privacyLink.setOnClickListener(new TermsLinkListener(this, 0));
        binding.termsLink.setOnClickListener(new TermsClickListener(this));
        binding.acceptButton.setOnClickListener(new TermsLinkListener(this, 1));
    }
}

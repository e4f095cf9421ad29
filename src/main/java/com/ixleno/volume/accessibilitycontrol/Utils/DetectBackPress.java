/*
 * A ConstraintLayout container that catches the Back, Clear and Home keys and hands them to a
 * listener set through setBackButtonListener. Until a listener is set, every key goes through the
 * normal ConstraintLayout handling. Once a listener is set, those three keys are consumed here and
 * never reach child views.
 */
package com.ixleno.volume.accessibilitycontrol.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DetectBackPress extends ConstraintLayout {
    public OnBackPressListener backListener;
    public String tag = getClass().getSimpleName();

    public DetectBackPress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Log.e(tag, "dispatchKeyEvent: " + keyEvent.getKeyCode());
        // The key action is not checked, so the callback runs for both the down event and the up
        // event of a single press.
        if (this.backListener != null) {

            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                Log.e(this.tag, "BACK KEY: ");
                backListener.onBackButtonPressed();
                return true;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_CLEAR) {
                Log.e(this.tag, "CLEAR KEY ");
                backListener.onClearButtonPressed();
                return true;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_HOME) {
                // Home is reported through onMenuButtonPressed, since the listener has no separate
                // Home callback.
                Log.e(this.tag, "HOME KEY: ");
                backListener.onMenuButtonPressed();
                return true;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Log.e(tag, "onKeyDown: ");
        // With no event or no listener, the key falls back to the default handling.
        if (keyEvent == null || backListener == null) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        Log.e(tag, "onKeyDown: ");
        // All keys but Home keep the default handling.
        if (keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        Log.e(tag, "HOME KEY: ");
        backListener.onMenuButtonPressed();
        return true;
    }


    /**
     * Passing null turns interception off and returns all keys to ConstraintLayout.
     */
    public void setBackButtonListener(OnBackPressListener onBackPressListener) {
        this.backListener = onBackPressListener;
    }

    public interface OnBackPressListener {
        void onBackButtonPressed();

        void onMenuButtonPressed();

        void onClearButtonPressed();
    }

}

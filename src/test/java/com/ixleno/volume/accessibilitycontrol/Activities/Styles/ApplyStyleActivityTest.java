/*
 * Drives ApplyStyleActivity under Robolectric and checks what its Apply button, Customize button
 * and preview toggle do. Every test builds the activity through open(), which passes the same
 * serialised style and position 3 as extras. Each test then clicks a bound view and inspects the
 * resulting dialog, the next started intent, the stored active shape or the adapter size. The
 * service flag in UiPrefs is set before open() so the Apply click takes the intended branch.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixleno.volume.accessibilitycontrol.Activities.SuccessDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import app.model.ActiveStyle;
import app.prefs.PanelStore;
import app.prefs.UiPrefs;
import volumestyles.custom.volumecontrol.R;

@RunWith(RobolectricTestRunner.class)
public class ApplyStyleActivityTest {
    /**
     * Serialised once and reused, so the customize test can compare the forwarded extra with
     * exactly this JSON string.
     */
    private static final String STYLE = new Gson().toJson(new ActiveStyle("Classic", 3, false));

    /**
     * Runs PanelStore.initDefaults on the application before the activity is created, so setup
     * sees that stored state.
     */
    private ApplyStyleActivity open() {
        PanelStore.initDefaults(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyStyleActivity.class)
                .putExtra("StylesModel", STYLE).putExtra("position", 3);
        // setup() takes the activity through create, start and resume, so binding and the adapters
        // exist when the test clicks.
        return Robolectric.buildActivity(ApplyStyleActivity.class, intent).setup().get();
    }

    @Test
    public void applyAsksForTheServiceWhenItIsOff() {
        UiPrefs.setServiceEnabled(false, RuntimeEnvironment.getApplication());
        ApplyStyleActivity activity = open();
        // With the service off, Apply must show a dialog rather than save or leave.
        activity.binding.btnApply.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming that dialog starts the accessibility settings action, which
        // getNextStartedActivity reads from the shadow's queue.
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        ActiveStyle saved = UiPrefs.getActiveShape(activity);
        // Passes whether nothing is stored or some other style is stored, as long as "Classic" was
        // not saved.
        assertTrue(saved == null || !"Classic".equals(saved.name));
    }

    @Test
    public void applySavesTheStyleAndShowsSuccessWhenTheServiceIsOn() {
        UiPrefs.setServiceEnabled(true, RuntimeEnvironment.getApplication());
        ApplyStyleActivity activity = open();
        activity.binding.btnApply.performClick();
        // With the service on, one click stores the style, starts SuccessDialogActivity and
        // finishes the activity.
        assertEquals("Classic", UiPrefs.getActiveShape(activity).name);
        assertEquals(SuccessDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customizeConfirmsThenOpensCustomizationWithTheStyle() {
        ApplyStyleActivity activity = open();
        activity.binding.btnCustomize.performClick();
        // The confirm dialog is required before CustomizationActivity starts, and it receives the
        // same style JSON and position 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomizationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(STYLE, started.getStringExtra("StylesModel"));
        assertEquals(3, started.getIntExtra("position", -1));
    }

    @Test
    public void previewToggleShrinksAndGrowsTheRows() {
        ApplyStyleActivity activity = open();
        int all = activity.allStyles.size();
        // At least two rows are needed, or shrinking to one row would look the same as showing
        // every row.
        assertTrue(all > 1);
        activity.binding.backgroundFrame.performClick();
        // Idling the main looper runs any posted list updates before the item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.stylesAdapter.getItemCount());
        assertEquals(View.GONE, activity.binding.previewLayout.getVisibility());
        activity.binding.backgroundFrame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, activity.stylesAdapter.getItemCount());
    }
}

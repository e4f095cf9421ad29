/*
 * Checks under Robolectric that panel storage starts empty, seeds the three default panels only
 * once, ignores a repeated add and removes by name.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.model.VolumeItem;

@RunWith(RobolectricTestRunner.class)
public class PanelStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Joins names with a trailing ';', so one string compares both contents and order, for example
     * "A;B;" for two panels.
     */
    private static String names(ArrayList<VolumeItem> panels) {
        StringBuilder sb = new StringBuilder();
        for (VolumeItem panel : panels) sb.append(panel.name).append(';');
        return sb.toString();
    }

    @Test
    public void defaultsAreSeededOnceEvenWhenSeededAgain() {
        // Robolectric gives each test a fresh application, so nothing is stored before the first
        // seeding.
        assertEquals(0, PanelStore.loadPanels(context).size());
        PanelStore.initDefaults(context);
        PanelStore.initDefaults(context);
        assertEquals("Music Volume;Ring Volume;Alarm Volume;", names(PanelStore.loadPanels(context)));
    }

    @Test
    public void panelsAreAddedOnceAndRemovedByName() {
        PanelStore.initDefaults(context);
        PanelStore.addPanel(new VolumeItem("Brightness"), context);
        // The second identical add must not create another entry; Brightness appears once, after
        // the three defaults.
        PanelStore.addPanel(new VolumeItem("Brightness"), context);
        // Removal comes with a fresh object, as the toggles and the seek bar setup build one.
        PanelStore.removePanel(new VolumeItem("Ring Volume"), context);
        // Removing a name that is not in the list leaves the list unchanged.
        PanelStore.removePanel(new VolumeItem("Call Volume"), context);
        assertEquals("Music Volume;Alarm Volume;Brightness;", names(PanelStore.loadPanels(context)));
    }
}

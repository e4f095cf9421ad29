package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.ActiveStyle;

@RunWith(RobolectricTestRunner.class)
public class UiPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void activeStyleIsReadBackWithItsCustomisationAndNullOnceReset() {
        assertNull(UiPrefs.getActiveShape(context));
        ActiveStyle style = new ActiveStyle("Style 7", 7, true);
        style.shape = 2;
        style.shapeSize = 30;
        style.tintBackground = true;
        style.useCustomCorners = true;
        UiPrefs.setActiveShape(style, context);

        ActiveStyle read = UiPrefs.getActiveShape(context);
        assertEquals("Style 7", read.name);
        assertEquals(7, read.styleId);
        assertEquals(2, read.shape);
        assertEquals(30, read.shapeSize);
        assertTrue(read.tintBackground && read.useCustomCorners && read.enabled);
        assertFalse(read.shortcutsOnTop);

        UiPrefs.resetActiveShape(context);
        assertNull(UiPrefs.getActiveShape(context));
    }
}

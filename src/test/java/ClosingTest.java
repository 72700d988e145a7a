/*
 * Opens the last main-menu row, checks that the closing picture sits at the centre with black rows
 * near the top and bottom, and checks that a key hands control back to the emulator's launcher.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ClosingTest extends Phone {
    @Test
    public void lastRowShowsTheClosingPictureAndAnyKeyEndsTheMidlet() throws Exception {
        openRow(17);
        assertEquals("drawLastPicCanvas", screen());
        assertEquals(PIC, pixel(88, 110));
        assertEquals(0, pixel(5, 2));
        assertEquals(0, pixel(5, 217));
        press('5');
        assertEquals("org.microemu.app.launcher.Launcher", MIDletBridge.getCurrentMIDlet().getClass().getName());
    }
}

/*
 * Starts the emulator without the shared class setup and pages with 5 from the splash, through the
 * arm picture, to the main menu, then checks the menu's list, title and background colours.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashThenArmPictureThenTheDrawnMainMenu() throws Exception {
        Phone.start();
        assertEquals("drawYazdPicCanvas", Phone.screen());
        Phone.press('5');
        assertEquals("drawArmCanvas", Phone.screen());
        Phone.press('5');
        assertEquals("drawMainMenuCanvas", Phone.screen());
        assertEquals(Phone.LIST, Phone.pixel(100, 100));
        assertEquals(Phone.TITLE, Phone.pixel(100, 10));
        assertEquals(Phone.BACK, Phone.pixel(5, 100));
    }
}

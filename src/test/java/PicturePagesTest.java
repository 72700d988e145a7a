/*
 * Opens each picture page on main-menu rows 13 to 16. It checks that the picture scrolls under the
 * title 15 px a step, from step 0 to step 10, and that 5 and * are ignored. It also checks that 0
 * closes the page's clip and returns to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.sound.sampled.Clip;

import org.junit.Test;

public class PicturePagesTest extends Phone {
    static void assertStep(int step) throws Exception {
        assertScrolled("drawRelativeCanvas", step, 20);
    }

    @Test
    public void pictureAndTitleScrollFifteenPixelsAStepAndZeroClosesTheClickAndGoesBack() throws Exception {
        for (int row = 13; row <= 16; row++) {
            openRow(row);
            assertEquals(row, num("currentNum"));
            assertStep(0);
            assertEquals(TITLE, pixel(100, 10));
            assertEquals(BACK, pixel(5, 19));
            assertEquals(PIC, pixel(5, 20));
            press(DOWN);
            assertStep(1);
            // At step 1 the picture top moves from 20 to 5, leaving background just above it.
            assertEquals(PIC, pixel(5, 5));
            assertEquals(BACK, pixel(5, 4));
            press(UP, UP);
            assertStep(0);
            assertEquals(BACK, pixel(5, 19));
            for (int i = 0; i < 12; i++)
                press(DOWN);
            // Twelve presses stop at step 10, a top of 20 - 150 = -130.
            assertStep(10);
            press('5', STAR);
            assertStep(10);
            // The page is saved first, because after 0 the current screen is the menu.
            Object page = current();
            press('0');
            assertEquals("drawMainMenuCanvas", screen());
            assertFalse(((Clip) get(get(page, "p"), "clip")).isOpen());
        }
    }
}

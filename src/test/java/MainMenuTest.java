/*
 * Drives the main menu's 18 rows. Up and down wrap, 1 and 7 jump to the first and last rows, 9 and
 * 3 page down and up, and other keys leave the selection alone. Each row scrolls the menu image up
 * 15 px from a top of 20.
 */
import static org.junit.Assert.assertEquals;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order makes z_ run last, since it leaves the closing picture on screen.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMenuTest extends Phone {
    /** The selected row, and the menu image moved so that it stands beside the arrow. */
    static void assertRow(int row) throws Exception {
        assertScrolled("drawMainMenuCanvas", row, 20);
    }

    @Test
    public void a_upDownWrapOneTopSevenLastThreeAndNinePage() throws Exception {
        press('1');
        assertRow(0);
        press(UP);
        assertRow(17);
        assertEquals(LIST, pixel(100, 30));
        assertEquals(BACK, pixel(100, 40));
        press(DOWN);
        assertRow(0);
        press(DOWN);
        assertRow(1);
        press('7');
        assertRow(17);
        press('1');
        assertRow(0);
        press('9');
        assertRow(13);
        press('3');
        assertRow(0);
    }

    @Test
    public void b_pagingStopsAndWrapsAtTheEnds() throws Exception {
        press('1', '3');
        assertRow(5);
        // From row 4, 9 lands exactly on the last row, 17; from row 5 it wraps to row 0.
        press('1', DOWN, DOWN, DOWN, DOWN, '9');
        assertRow(17);
        press('1', DOWN, DOWN, DOWN, DOWN, DOWN, '9');
        assertRow(0);
        // The test expects 3 to go from row 14 to row 2, and from row 13 to row 0.
        press('7', UP, UP, UP, '3');
        assertRow(2);
        press('7', UP, UP, UP, UP, '3');
        assertRow(0);
    }

    @Test
    public void c_keysTheMenuIgnoresChangeNothing() throws Exception {
        press('1', DOWN, DOWN, '5', '2', STAR, POUND, LEFT, RIGHT);
        assertRow(2);
    }

    @Test
    public void z_zeroOpensTheClosingPicture() throws Exception {
        press('0');
        assertEquals("drawLastPicCanvas", screen());
    }
}

/*
 * Checks the special places list on main-menu row 8. Its 21 rows wrap, 1 and 7 jump to the ends, 9
 * and 3 page through the list, and 5, fire and left leave the row alone.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class SpecialPlacesTest extends Phone {
    static void assertRow(int row) throws Exception {
        assertScrolled("drawSpecialPlacesCanvas", row, 20);
    }

    @Test
    public void theListScrollsAndPagesAndOtherKeysGoBack() throws Exception {
        openRow(8);
        assertRow(0);
        assertNotNull(get("p"));
        assertEquals(LIST, pixel(100, 30));
        press(DOWN);
        assertRow(1);
        press(UP, UP);
        assertRow(20);
        // From the top, 9 reaches row 13 and then wraps to 0; 3 goes from 0 to 8 and from 8 back
        // to 0.
        press('1', '9');
        assertRow(13);
        press('9');
        assertRow(0);
        press('3');
        assertRow(8);
        press('3');
        assertRow(0);
        press('7');
        assertRow(20);
        press('5', FIRE, LEFT);
        assertRow(20);
        press('0');
        assertEquals("drawMainMenuCanvas", screen());
    }
}

/*
 * Checks the map search at zoom 1. Searching on a place opens the social page that lists it, with
 * that place selected; searching on nothing leaves the map where it was. Main-menu row r opens
 * page r + 20, so rows 4, 5, 7 and 10 expect pages 24, 25, 27 and 30.
 */
import static org.junit.Assert.assertEquals;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SearchTest extends Phone {
    /**
     * Opens a social page from the main menu, selects a row with the keys given, opens its
     * picture, then the map at its place, and searches there with 5.
     */
    static void searchAtPlaceOf(int menuRow, int... selectKeys) throws Exception {
        openRow(menuRow);
        press(selectKeys);
        press(FIRE, FIRE);
        assertEquals("Map", screen());
        press('5');
    }

    /**
     * Also goes back to the main menu, so the next search starts from there.
     */
    static void assertFound(int page, int row) throws Exception {
        assertEquals("drawSocialMenuCanvas", screen());
        assertEquals(page, num("currentNum"));
        assertEquals(row, num("upOrDown"));
        assertEquals(0, num("cnt"));
        press('0');
        assertEquals("drawMainMenuCanvas", screen());
    }

    @Test
    public void a_fiveOpensThePlaceUnderTheCrosshairAndNothingNearKeepsTheMap() throws Exception {
        searchAtPlaceOf(4, DOWN, DOWN, DOWN);
        assertFound(24, 3);
        openRow(0);
        // Nothing lies at the map's centre, so neither 5 nor fire moves the map.
        press('5', FIRE);
        assertEquals("Map", screen());
        assertEquals(2670 - 88, num("mapX"));
        assertEquals(1230 - 110, num("mapY"));
        press('0');
    }

    @Test
    public void b_fireSearchesTooAndFindsTheSectionsFirstAndLastPlaces() throws Exception {
        openRow(5);
        press(FIRE, FIRE, FIRE);
        assertFound(25, 0);
        // Up selects the section's last place, row 38.
        searchAtPlaceOf(5, UP);
        assertFound(25, 38);
        searchAtPlaceOf(7);
        assertFound(27, 0);
        searchAtPlaceOf(10, UP);
        assertFound(30, 14);
    }

    @Test
    public void c_noSearchAtOtherZoomLevels() throws Exception {
        openRow(4);
        // At zoom 3, 5 leaves the map open; two more * return to zoom 1 before 0 goes back to the
        // list.
        press(FIRE, FIRE, STAR, '5');
        assertEquals("Map", screen());
        assertEquals(3, num("size"));
        press(STAR, STAR, '0');
        assertEquals("drawSocialMenuCanvas", screen());
        press('0');
    }
}

/*
 * Walks the places pages. A category list (cnt 0) opens a group of places numbered 1 to 10, and
 * left and right switch groups with wrap. Fire on a place opens the map centred on it. 0 goes back
 * a level and keeps the selected row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlacesTest extends Phone {
    static void assertList(int category, int row) throws Exception {
        assertEquals("drawPlacesMenuCanvas", screen());
        assertEquals(category, num("cnt"));
        assertEquals(row, num("upOrDown"));
    }

    static void assertMapAt(int x, int y) throws Exception {
        assertEquals("Map", screen());
        assertEquals(x - 88, num("mapX"));
        assertEquals(y - 110, num("mapY"));
    }

    @Test
    public void a_categoriesThenPlacesThenTheMapAndBackALevelAtATime() throws Exception {
        openRow(1);
        assertList(0, 0);
        assertEquals(1, num("currentNum"));
        assertNotNull(get("p"));
        assertEquals(LIST, pixel(100, 30));
        // Category row 2 opens group 3, and left moves on to group 4 rather than back.
        press(DOWN, DOWN, FIRE);
        assertList(3, 0);
        press(LEFT);
        assertList(4, 0);
        press(RIGHT, DOWN, FIRE);
        assertMapAt(1313, 1358);
        press('0');
        // Leaving the map skips the group list and returns to the categories, still on row 2.
        assertList(0, 2);
        press(FIRE);
        assertList(3, 0);
        press('0');
        assertList(0, 2);
        press('0');
        assertEquals("drawMainMenuCanvas", screen());
    }

    @Test
    public void b_categoriesWrapAndTheListIgnoresSideAndSpareKeys() throws Exception {
        openRow(2);
        press(LEFT, RIGHT, '5', STAR);
        assertList(0, 0);
        // Right from group 1 wraps to 10, and left from 10 wraps back to 1.
        press(FIRE, RIGHT);
        assertList(10, 0);
        press(LEFT);
        assertList(1, 0);
        press('5', POUND);
        assertList(1, 0);
        press('0', '0');
        assertEquals("drawMainMenuCanvas", screen());
    }

    @Test
    public void c_eachGroupReadsItsOwnBlockOfPlaces() throws Exception {
        openRow(2);
        // Up wraps to the last category, then to the last place of group 10; the same keys on row
        // 3's page reach a different place.
        press(UP, FIRE, UP, FIRE);
        assertMapAt(1752, 1519);
        press('0');
        assertList(0, 9);
        press('0');
        openRow(3);
        press(UP, FIRE, UP, FIRE);
        assertMapAt(1044, 1243);
        press('0', '0');
        assertEquals("drawMainMenuCanvas", screen());
    }
}

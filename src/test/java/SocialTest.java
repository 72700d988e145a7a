/*
 * Covers a social page. Fire on a list row (cnt 0) opens that place's picture (cnt 1), and fire
 * there opens the map at the place. Both views scroll 15 px a step from a top of 20. 0 from the
 * picture or the map returns to the list on the row it left.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialTest extends Phone {
    static void assertView(int cnt, int row) throws Exception {
        assertScrolled("drawSocialMenuCanvas", row, 20);
        assertEquals(cnt, num("cnt"));
    }

    @Test
    public void a_listThenPictureThenTheMapAndBack() throws Exception {
        openRow(4);
        assertEquals(24, num("currentNum"));
        assertNotNull(get("p"));
        press(DOWN, DOWN);
        assertView(0, 2);
        press(FIRE);
        assertView(1, 0);
        // The picture view resets the scroll to 0 and keeps the chosen row in currentMenuPlace.
        assertEquals(2, num("currentMenuPlace"));
        assertEquals(PIC, pixel(100, 30));
        // At step 0 the picture top is 20, so y 10 is background; one step moves the top to 5.
        assertEquals(BACK, pixel(100, 10));
        press(DOWN);
        assertView(1, 1);
        assertEquals(PIC, pixel(100, 10));
        press(FIRE);
        assertEquals("Map", screen());
        assertEquals(2508 - 88, num("mapX"));
        assertEquals(1582 - 110, num("mapY"));
        press('0');
        assertView(0, 2);
        press(FIRE, '0');
        assertView(0, 2);
        press('0');
        assertEquals("drawMainMenuCanvas", screen());
    }

    @Test
    public void b_theListWrapsAndItsLastRowOpensItsOwnPicture() throws Exception {
        openRow(4);
        press(UP);
        // Up from row 0 wraps to the last of 17 rows.
        assertView(0, 16);
        press(DOWN);
        assertView(0, 0);
        press(UP, FIRE);
        assertView(1, 0);
        assertEquals(16, num("currentMenuPlace"));
        assertNotNull(get("currentPic"));
        press('0');
        assertView(0, 16);
        press('0');
    }

    @Test
    public void c_thePictureScrollsWithinItsEdges() throws Exception {
        openRow(4);
        press(FIRE, UP);
        assertView(1, 0);
        for (int i = 0; i < 12; i++)
            press(DOWN);
        // Twelve presses stop at step 10.
        assertView(1, 10);
        press(LEFT);
        assertEquals(1, num("leftOrRight"));
        // Left scrolls sideways by 15, so the width of 176 becomes 191.
        assertEquals(176 + 15, num("currentWidth"));
        for (int i = 0; i < 8; i++)
            press(LEFT);
        // Sideways scrolling stops at 6 to the left and at 0 to the right.
        assertEquals(6, num("leftOrRight"));
        for (int i = 0; i < 8; i++)
            press(RIGHT);
        assertEquals(0, num("leftOrRight"));
        press('0', '0');
        assertEquals("drawMainMenuCanvas", screen());
    }

    @Test
    public void d_aPageWithoutPlacesKeepsItsPictureOnFire() throws Exception {
        openRow(6);
        assertEquals(26, num("currentNum"));
        // On page 26, fire on the picture opens no map.
        press(FIRE, FIRE);
        assertView(1, 0);
        press('0', '0');
        assertEquals("drawMainMenuCanvas", screen());
    }
}

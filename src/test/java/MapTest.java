/*
 * Checks the map opened from main-menu row 0. Keys 1 to 9 and the arrows move the view by a step
 * that # doubles, and * cycles the zoom level. Movement is clamped at the map's edges, and 0
 * returns to the menu. The view is read as mapX and mapY, the map point at the screen's corner.
 */
import static org.junit.Assert.assertEquals;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MapTest extends Phone {
    static final int WHITE = 0xffffff, CROSSHAIR = 0x10035a;

    /** The map pixel at the screen's top-left corner; the crosshair is 88, 110 from it. */
    static void assertAt(int mapX, int mapY) throws Exception {
        assertEquals("Map", screen());
        assertEquals(mapX, num("mapX"));
        assertEquals(mapY, num("mapY"));
    }

    @Test
    public void a_opensAtTheCentreMovesByTheStepAndZeroGoesBack() throws Exception {
        openRow(0);
        assertAt(2670 - 88, 1230 - 110);
        assertEquals(TILE, pixel(20, 20));
        assertEquals(CROSSHAIR, pixel(87, 100));
        // The default step is 32, so 6 then 2 move from 2582, 1120 to 2614, 1088.
        press('6', '2');
        assertAt(2614, 1088);
        press('7');
        assertAt(2582, 1120);
        // 9 and 1 move diagonally in opposite directions and cancel out; 3, 4 and 8 together also
        // add up to no movement.
        press('9', '1');
        assertAt(2582, 1120);
        press('3', '4', '8');
        assertAt(2582, 1120);
        press(RIGHT, UP);
        assertAt(2614, 1088);
        press(LEFT, DOWN);
        assertAt(2582, 1120);
        press('0');
        assertEquals("drawMainMenuCanvas", screen());
    }

    @Test
    public void b_stepDoublesUpTo512ThenWrapsToOneAndItsLabelStaysUntilTheNextKey() throws Exception {
        openRow(0);
        int[] steps = { 64, 128, 256, 512, 1, 2, 4, 8, 16, 32 };
        for (int i = 0; i < steps.length; i++) {
            press(POUND);
            assertEquals(steps[i], num("moveLenght"));
            assertEquals(WHITE, pixel(2, 2));
        }
        press('6');
        assertEquals(TILE, pixel(2, 2));
        press('0');
    }

    @Test
    public void c_movesStopAtTheMapsEdges() throws Exception {
        openRow(0);
        press(POUND, POUND, POUND, POUND);
        // At step 512, five presses reach x 22, and the sixth stops at -88, where the crosshair
        // sits on the map's left edge.
        press('4', '4', '4', '4', '4', '4');
        assertAt(-88, 1120);
        assertEquals(WHITE, pixel(40, 110));
        assertEquals(TILE, pixel(100, 110));
        // x stays clamped while 1 still moves y up by 512, from 1120 to 608.
        press('1');
        assertAt(-88, 608);
        // The second 2 would reach 96 - 512 = -416, so y stops at -110.
        press('2', '2');
        assertAt(-88, -110);
        press('9', '9', '9', '9', '9', '9', '9', '9', '9');
        assertAt(4480 - 88, 3328 - 110);
        assertEquals(WHITE, pixel(100, 130));
        assertEquals(TILE, pixel(80, 100));
        // Six doublings from 512 wrap through 1 and back to 32.
        press(POUND, POUND, POUND, POUND, POUND, POUND, '0');
        assertEquals("drawMainMenuCanvas", screen());
    }

    @Test
    public void d_starCyclesTheZoomLevelsAndRescalesTheCentre() throws Exception {
        openRow(0);
        press(STAR);
        assertEquals(3, num("size"));
        assertEquals(512, num("endX"));
        // The centre is rescaled by integer division: 512 * 2670 / 4380 gives 312, and 384 * 1230
        // / 3328 gives 141.
        assertAt(512 * 2670 / 4380 - 88, 384 * 1230 / 3328 - 110);
        assertEquals(TILE, pixel(20, 20));
        press(STAR);
        assertEquals(2, num("size"));
        assertEquals(1664, num("endY"));
        assertAt(2274 * 312 / 512 - 88, 1690 * 141 / 384 - 110);
        assertEquals(TILE, pixel(20, 20));
        press(STAR);
        assertEquals(1, num("size"));
        assertEquals(4480, num("endX"));
        // After a full cycle, truncation leaves the centre at about 2667, 1220 rather than 2670,
        // 1230.
        assertAt(4380 * 1385 / 2274 - 88, 3328 * 620 / 1690 - 110);
        assertEquals(TILE, pixel(20, 20));
        press('0');
    }

    @Test
    public void e_aPlaceOpensAtTheFirstZoomLevel() throws Exception {
        openRow(0);
        // Reopening after leaving at zoom 3 starts again at zoom 1, on the map's centre.
        press(STAR, '0');
        openRow(0);
        assertEquals(1, num("size"));
        assertAt(2670 - 88, 1230 - 110);
        assertEquals(TILE, pixel(20, 20));
        press('6');
        assertAt(2670 - 88 + 32, 1230 - 110);
        press('0');
    }

    @Test
    public void f_aHeldKeyDoublesTheStepTwiceButMovesAtMost16PerRepeat() throws Exception {
        openRow(0);
        // The press and the repeat each double the step, from 32 to 64 to 128.
        hold(POUND);
        assertEquals(128, num("moveLenght"));
        assertEquals(WHITE, pixel(2, 2));
        // The press moves the full 128 and the repeat only 16, so x grows by 144.
        hold('6');
        assertAt(2670 - 88 + 128 + 16, 1230 - 110);
        assertEquals(128, num("moveLenght"));
        press(POUND, POUND, POUND, '0');
    }
}

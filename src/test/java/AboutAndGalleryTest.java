/*
 * Checks two main-menu pages in the shared emulator, in name order. The about page scrolls its
 * picture 15 px a step, from step 0 to step 9, and shifts it 15 px sideways. The gallery starts
 * music and steps a picture counter that wraps between 0 and 36. Each test ends back on the main
 * menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.sound.midi.Sequencer;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AboutAndGalleryTest extends Phone {
    static void assertStep(int step) throws Exception {
        assertScrolled("drawAbtYazdCanvas", step, 15);
    }

    @Test
    public void a_aboutScrollsBothWaysBackToItsStart() throws Exception {
        openRow(12);
        // Menu row 12 opens page 11, so here the row and currentNum are not the same number.
        assertEquals(11, num("currentNum"));
        assertStep(0);
        assertEquals(BACK, pixel(100, 14));
        assertEquals(PIC, pixel(100, 15));
        press(DOWN, DOWN);
        assertStep(2);
        press(UP);
        assertStep(1);
        press('2');
        assertStep(0);
        assertEquals(PIC, pixel(100, 15));
        press(UP);
        assertStep(0);
        // Eleven presses stop at step 9, where the picture top is 15 - 15 * 9 = -120.
        for (int i = 0; i < 11; i++)
            press('8');
        assertStep(9);
        press('4');
        assertEquals(176 + 15, num("currentWidth"));
        press('6');
        assertEquals(176, num("currentWidth"));
        press(FIRE);
        assertEquals("drawMainMenuCanvas", screen());
    }

    @Test
    public void b_galleryPlaysMusicAndStepsThroughItsPicturesWithWrap() throws Exception {
        openRow(11);
        assertEquals(12, num("currentNum"));
        assertTrue(((Sequencer) get(get("p"), "sequencer")).isRunning());
        press(RIGHT);
        assertEquals(1, num("cnt"));
        press(DOWN, LEFT);
        assertEquals(0, num("cnt"));
        assertStep(0);
        press(LEFT);
        // Left from picture 0 wraps to 36, and right from 36 wraps back to 0.
        assertEquals(36, num("cnt"));
        assertEquals(PIC, pixel(100, 100));
        press(RIGHT);
        assertEquals(0, num("cnt"));
        press('0');
        assertEquals("drawMainMenuCanvas", screen());
    }
}

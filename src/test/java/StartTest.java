import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends Phone {
    @Test
    public void splashThenArmPictureThenTheDrawnMainMenu() throws Exception {
        start();
        assertEquals("drawYazdPicCanvas", screen());
        press('5');
        assertEquals("drawArmCanvas", screen());
        press('5');
        assertEquals("drawMainMenuCanvas", screen());
        assertEquals(LIST, pixel(100, 100));
        assertEquals(TITLE, pixel(100, 10));
        assertEquals(BACK, pixel(5, 100));
    }
}

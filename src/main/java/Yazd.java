/*
 * MIDlet entry point: on first start it builds the shared Map, stores the Display in a static
 * field used by the canvases, and shows the splash canvas with an 800 ms vibration.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Yazd extends MIDlet {
    static Display display;
    MIDlet midlet = this;
    protected boolean started;

    public static Canvas mainMenu;
    private Canvas armCanvas, yazdPicCanvas;
    static Map map;

    public void startApp() {
        // startApp can run again after a pause, so setup happens only once.
        if (!started) {
            try {
                map = new Map(this);
            } catch(Exception e) {
                ;
            }

            started = true;
            display = Display.getDisplay(this);
            yazdPicCanvas = new drawYazdPicCanvas(this);
			display.setCurrent( yazdPicCanvas );
            display.vibrate(800);
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}

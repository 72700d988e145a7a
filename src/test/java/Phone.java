import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Main;

/**
 * Test helper: starts the MIDlet Yazd in MicroEmulator once per test JVM, sends keys as the phone's
 * keypad does (on the AWT event thread) and reads the current screen, its fields and its buffer.
 * The MIDlet's classes are loaded by the emulator's own class loader, so they are read by name.
 */
public class Phone {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, STAR = 42, POUND = 35;
    /** The placeholder colours of the resources, and the screens' background. */
    static final int LIST = 0xc8c8c8, TITLE = 0x7090c0, PIC = 0x805030, TILE = 0xe8e0c8, BACK = 0x000031;
    private static boolean started;

    /** Starts the MIDlet and waits for the splash. */
    static synchronized void start() throws Exception {
        if (started)
            return;
        started = true;
        Main.main(new String[] { "--device", "org/microemu/device/default/fullscreen.xml", "Yazd" });
        for (int i = 0; i < 300 && !"drawYazdPicCanvas".equals(screen()); i++)
            Thread.sleep(100);
        if (!"drawYazdPicCanvas".equals(screen()))
            throw new AssertionError("the splash never showed");
    }

    /** From the splash, through the arm picture, to the main menu: where each test class starts. */
    @BeforeClass
    public static void startToMainMenu() throws Exception {
        start();
        press(FIRE, FIRE);
    }

    /** On the main menu: selects a row from the top and opens it. */
    static void openRow(int row) throws Exception {
        press('1');
        for (int i = 0; i < row; i++)
            press(DOWN);
        press(FIRE);
    }

    /** The screen, its selected row or scroll step, and its picture's top moved 15 px a step. */
    static void assertScrolled(String screen, int step, int top) throws Exception {
        assertEquals(screen, screen());
        assertEquals(step, num("upOrDown"));
        assertEquals(top - 15 * step, num("currentHeight"));
    }

    static Object current() {
        MIDletAccess midlet = MIDletBridge.getMIDletAccess();
        DisplayAccess display = midlet == null ? null : midlet.getDisplayAccess();
        return display == null ? null : display.getCurrent();
    }

    static String screen() {
        Object current = current();
        return current == null ? null : current.getClass().getName();
    }

    static void press(int... keys) throws Exception {
        for (int key : keys)
            send(key, false);
    }

    /** Holds a key down for one repeat, as the phone's keypad does. */
    static void hold(int key) throws Exception {
        send(key, true);
    }

    private static void send(final int key, final boolean repeat) throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
                display.keyPressed(key);
                if (repeat)
                    display.keyRepeated(key);
                display.keyReleased(key);
            }
        });
    }

    /** A field of the current screen, static or not, declared in its class or a superclass. */
    static Object get(String name) throws Exception {
        return get(current(), name);
    }

    static Object get(Object of, String name) throws Exception {
        for (Class<?> c = of.getClass(); c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.get(of);
                }
        throw new NoSuchFieldException(name);
    }

    static int num(String name) throws Exception {
        return ((Number) get(name)).intValue();
    }

    /** The RGB of a pixel of the current GameCanvas's off-screen buffer. */
    static int pixel(int x, int y) throws Exception {
        int[] rgb = new int[1];
        ((Image) get("offscreenBuffer")).getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }
}

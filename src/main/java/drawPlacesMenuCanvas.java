/*
 * Shows a places menu as one tall list picture, first the list of categories and, after FIRE, the
 * places of the chosen category, then hands the chosen place's coordinates to the map. The
 * constructor plays a click, makes the canvas current and draws it. Each key handler changes the
 * selected row upOrDown or the category cnt, recomputes the picture offset and calls drawPage, and
 * flushGraphics then shows the off-screen buffer. Keys with no other use go back one level: from a
 * category to the list, and from the list to the main menu.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class drawPlacesMenuCanvas extends GameCanvas {

    /**
     * Kept so that leaving this menu can build the main menu canvas on the same display and
     * MIDlet.
     */
    Display d;
    MIDlet midlet;
    /**
     * Picks the image file prefix and which block of ten categories menuIndex is read from; set by
     * the constructor.
     */
    int currentNum = 0;
    int currentMenuPlace;
    /**
     * Field initializers run right after super(false) and before the constructor body, so this
     * off-screen Graphics is ready when the constructor first calls drawPage; what is drawn on it
     * shows only after flushGraphics.
     */
    Graphics g = getGraphics();
    /**
     * Click player started by the constructor and closed whenever this menu hands off to another
     * screen.
     */
    Player p;

    /**
     * Static, so the images outlive an instance and are shared by the next one; drawPage reloads
     * all three whenever currentPic is null.
     */
    static Image currentPic, arrow, title;

    public drawPlacesMenuCanvas(Display display, MIDlet midlet, int num, int activRow) {
        super(false);
        try {
            // The click is optional: a missing sound or a player failure is swallowed and the menu
            // still opens.
            InputStream is = this.getClass().getResourceAsStream("/resources/Click.wav");
            p = Manager.createPlayer(is, "audio/x-wav");
            p.prefetch();
            p.setLoopCount(1);
            p.start();
        } catch (IOException ioe) {
        } catch (MediaException me) {
        }

        try {
            d = display;
            currentNum = num;
            // activRow lets the caller open the list with a given row already selected.
            upOrDown = activRow;
            currentMenuPlace = activRow;
            // Clears the shared picture so drawPage loads the one for this currentNum instead of
            // reusing the last instance's.
            currentPic = null;

            this.midlet = midlet;
            d.setCurrent(this);
            drawPage(g);
            flushGraphics();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Selected row, counted in 15 px steps from the top of the current picture; 0 is the first
     * row.
     */
    int upOrDown = 0;
    /**
     * Top of the list picture on screen, recomputed as 20 - 15 * upOrDown so the selected row sits
     * at y = 20 beside the arrow.
     */
    static int currentHeight = 20;
    int x, y;
    // 0 shows the category list, otherwise the places of category cnt
    int cnt = 0, width, height;

    /**
     * Paints the background, list picture, title and arrow, plus a yellow marker at the top when
     * rows lie above and at the bottom when rows lie below. The cached width and height are read
     * later by the paging keys.
     */
    public void drawPage(Graphics g) {
        setFullScreenMode(true);
        width = getWidth();
        height = getHeight();

        // Example: row 3 gives 20 - 45 = -25, so pixel 45 of the picture, where row 3 starts,
        // lands at y = 20.
        currentHeight = -(upOrDown * 15) + 20;
        g.setColor(49);
        g.fillRect(0, 0, width, height);

        // Within this class only currentPic is ever set to null, so the else branch runs when cnt
        // changes or a key asks for fresh images.
        if ((currentPic != null) && (arrow != null) && (title != null)) {
            g.drawImage(currentPic, width - 15, currentHeight, g.TOP | g.RIGHT);
            g.drawImage(title, width - 15, 0, g.TOP | g.RIGHT);
            g.drawImage(arrow, width, 20, g.TOP | g.RIGHT);
        } else {
            try {
                // File names combine currentNum and cnt, so cnt 0 loads the category list and 1 to
                // 10 load the places of each category.
                currentPic = Image.createImage("/menu/" + Integer.toString(currentNum) + "_" + Integer.toString(cnt) + "_places.png");
                arrow = Image.createImage("/menu/arrow.png");
                title = Image.createImage("/menu/" + Integer.toString(currentNum) + "_" + Integer.toString(cnt) + "_PlacesTitle.png");

            } catch (IOException ex) {
                g.setColor(0x0);
                g.drawString("Failed to load image!", 0, 0, g.TOP | g.LEFT);
                // Returns before the markers, which read the picture's height.
                return;
            }
            g.drawImage(currentPic, width - 15, currentHeight, g.TOP | g.RIGHT);
            g.drawImage(title, width - 15, 0, g.TOP | g.RIGHT);
            g.drawImage(arrow, width, 20, g.TOP | g.RIGHT);
        }

        if (upOrDown != 0) {
            g.setColor(0xf0ff00);
            g.fillTriangle(9, (25), 5, (32), 13, (32));
        }
        // currentPic.getHeight() / 15 is taken as the last row index, the same bound UP and DOWN
        // wrap at; for a 150 px picture that is row 10.
        if (upOrDown != currentPic.getHeight() / 15) {
            g.setColor(0xf0ff00);
            g.fillTriangle(5, (height) - 16, 13, (height) - 16, 9, (height) - 10);
        }

    }

    protected void keyPressed(int keyCode) {
        switch (getGameAction(keyCode)) {


            case LEFT:
                // Only inside a category: LEFT steps to the next category, wrapping 10 to 1 by
                // setting 0 before the increment, and opens it at its first row.
                if (cnt != 0) {
                    if (cnt == 10) {
                        cnt = 0;
                    }
                    upOrDown = 0;
                    cnt++;
                    currentHeight = -(upOrDown * 15) + 20;
                    currentPic = null;
                    drawPage(g);
                }
                break;
            case RIGHT:
                // RIGHT steps back, wrapping 1 to 10 by going through 11 before the decrement.
                if (cnt != 0) {
                    if (cnt == 1) {
                        cnt = 11;
                    }
                    upOrDown = 0;
                    cnt--;
                    currentHeight = -(upOrDown * 15) + 20;
                    currentPic = null;
                    drawPage(g);
                }
                break;

            // UP and DOWN move the selection without reloading the images; past either end they
            // wrap to the other end.
            case UP:
                upOrDown--;
                if (upOrDown < 0) {
                    upOrDown = currentPic.getHeight() / 15;
                }
                currentHeight = -(upOrDown * 15) + 20;
                drawPage(g);

                break;
            case DOWN:
                upOrDown++;
                if (upOrDown > currentPic.getHeight() / 15) {
                    upOrDown = 0;
                }
                currentHeight = -(upOrDown * 15) + 20;
                drawPage(g);

                break;
            case FIRE:
                menuItemChosen();
                break;
            default:

                switch (keyCode) {

                    // These keys do nothing, so they do not fall into the default branch that
                    // leaves this level.
                    case Canvas.KEY_NUM2:
                    case Canvas.KEY_NUM8:
                    case Canvas.KEY_NUM4:
                    case Canvas.KEY_NUM5:
                    case Canvas.KEY_NUM6:
                    case Canvas.KEY_STAR:
                    case Canvas.KEY_POUND:
                        break;
                    // Back to the first row; nulling currentPic also forces the images to be
                    // reloaded.
                    case Canvas.KEY_NUM1:
                        upOrDown = 0;

                        currentHeight = -(upOrDown * 15) + 20;
                        currentPic = null;
                        drawPage(g);
                        break;
                    // Page up, only when the picture is taller than the screen. From row 0 it
                    // wraps near the end: with a 320 px screen and a 600 px picture that is (280 /
                    // 15) + 2 = 20. From a row past one screen it goes back height / 15 - 2 rows,
                    // for example 30 - 21 + 2 = 11; otherwise to row 0.
                    case Canvas.KEY_NUM3:
                        if (currentPic.getHeight() > height) {
                            if (upOrDown == 0) {
                                upOrDown = ((currentPic.getHeight() - height) / 15) + 2;
                            } else if (upOrDown > (height / 15) - 1) {
                                upOrDown = upOrDown - (height / 15) + 2;
                            } else {
                                upOrDown = 0;
                            }
                            currentHeight = -(upOrDown * 15) + 20;
                            drawPage(g);
                        }
                        break;
                    // Jumps to the last row, the same bound UP wraps to.
                    case Canvas.KEY_NUM7:
                        upOrDown = currentPic.getHeight() / 15;
                        currentHeight = -(upOrDown * 15) + 20;
                        currentPic = null;
                        drawPage(g);
                        break;
                    // Page down by height / 15 - 1 rows while the screen still ends above the
                    // picture's bottom, else wrap to 0. With 320 px and 600 px, row 0 goes to 20
                    // because 0 + 305 < 600, and row 20 wraps to 0 because 300 + 305 is not below
                    // 600.
                    case Canvas.KEY_NUM9:
                        if (currentPic.getHeight() > height) {
                            if (((upOrDown) * 15) + height - 15 < currentPic.getHeight()) {
                                upOrDown = upOrDown + (height / 15) - 1;
                            } else {
                                upOrDown = 0;
                            }
                            currentHeight = -(upOrDown * 15) + 20;
                            drawPage(g);
                        }
                        break;
                    // In the list this closes the click player and opens the main menu; in a
                    // category it returns to the list with that category's row selected, since
                    // category cnt sits at row cnt - 1, so category 4 comes back as row 3.
                    default:
                        if (cnt == 0) {
                            upOrDown = 0;
                            cnt = 0;

                            currentHeight = 20;
                            if (p != null) p.close();
                            new drawMainMenuCanvas(d, midlet);

                        } else {
                            upOrDown = cnt - 1;
                            cnt = 0;
                            currentHeight = -(upOrDown * 15) + 20;
                            currentPic = null;
                            drawPage(g);
                        }
                        break;
                }
        }
        // Pushes whatever the branch drew; branches that changed nothing flush the unchanged
        // buffer.
        flushGraphics();
    }

    protected void keyReleased(int keyCode) {


    }

    /**
     * Repeats the scrolling, category stepping and paging of keyPressed while a key is held; FIRE
     * and the keys that leave this level do nothing on repeat.
     */
    protected void keyRepeated(int keyCode) {
        // Keys other than the four directions, like the paging digits, are matched by their key
        // code, as in keyPressed.
        int action = getGameAction(keyCode);
        switch (action == LEFT || action == RIGHT || action == UP || action == DOWN ? action : keyCode) {
            case LEFT:
                if (cnt != 0) {
                    if (cnt == 10) {
                        cnt = 0;
                    }
                    upOrDown = 0;
                    cnt++;
                    currentHeight = -(upOrDown * 15) + 20;
                    currentPic = null;
                    drawPage(g);
                }
                break;
            case RIGHT:
                if (cnt != 0) {
                    if (cnt == 1) {
                        cnt = 11;
                    }
                    upOrDown = 0;
                    cnt--;
                    currentHeight = -(upOrDown * 15) + 20;
                    currentPic = null;
                    drawPage(g);
                }
                break;
            case UP:
                upOrDown--;
                if (upOrDown < 0) {
                    upOrDown = currentPic.getHeight() / 15;
                }
                currentHeight = -(upOrDown * 15) + 20;
                drawPage(g);

                break;
            case DOWN:
                upOrDown++;
                if (upOrDown > currentPic.getHeight() / 15) {
                    upOrDown = 0;
                }
                currentHeight = -(upOrDown * 15) + 20;
                drawPage(g);
                break;
            case Canvas.KEY_NUM1:
                upOrDown = 0;

                currentHeight = -(upOrDown * 15) + 20;
                currentPic = null;
                drawPage(g);
                break;
            case Canvas.KEY_NUM3:
                if (currentPic.getHeight() > height) {
                    if (upOrDown == 0) {
                        upOrDown = ((currentPic.getHeight() - height) / 15) + 2;
                    } else if (upOrDown > (height / 15) - 1) {
                        upOrDown = upOrDown - (height / 15) + 2;
                    } else {
                        upOrDown = 0;
                    }
                    currentHeight = -(upOrDown * 15) + 20;
                    drawPage(g);
                }
                break;
            case Canvas.KEY_NUM7:
                upOrDown = currentPic.getHeight() / 15;
                currentHeight = -(upOrDown * 15) + 20;
                currentPic = null;
                drawPage(g);
                break;
            case Canvas.KEY_NUM9:
                if (currentPic.getHeight() > height) {
                    if (((upOrDown) * 15) + height - 15 < currentPic.getHeight()) {
                        upOrDown = upOrDown + (height / 15) - 1;
                    } else {
                        upOrDown = 0;
                    }
                    currentHeight = -(upOrDown * 15) + 20;
                    drawPage(g);
                }
                break;
            default:
                break;
        }
        flushGraphics();
    }

    /**
     * In the list, FIRE opens category upOrDown + 1 at its first row, so row 4 opens category 5.
     */
    private void menuItemChosen() {

        if (cnt == 0) {
            cnt = upOrDown + 1;
            currentPic = null;
            upOrDown = 0;
            currentHeight = 20;
            drawPage(g);
        } else {
            // currentNum picks a block of 10 entries in menuIndex, which holds the first
            // coordinate row of each category, and adding upOrDown picks the place. For example,
            // currentNum 2, cnt 3 and row 4 read coordinate[menuIndex[12] + 4]. The click player
            // is closed as the map opens.
            if (p != null) p.close();
            // Only currentNum 1, 2 and 3 start the map; each passes the place's two coordinates,
            // currentNum and the zero-based category.
            switch (currentNum) {
                case 1:
                    Yazd.map.start(drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[cnt - 1] + upOrDown][0], drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[cnt - 1] + upOrDown][1], currentNum, cnt - 1);
                    break;
                case 2:
                    Yazd.map.start(drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[(cnt + 10) - 1] + upOrDown][0], drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[(cnt + 10) - 1] + upOrDown][1], currentNum, cnt - 1);
                    break;
                case 3:
                    Yazd.map.start(drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[(cnt + 20) - 1] + upOrDown][0], drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[(cnt + 20) - 1] + upOrDown][1], currentNum, cnt - 1);
                    break;
                default:
                    break;
            }



        }
    }

    public void commandAction(Command command, Displayable displayable) {
    }
}

/*
 * Shows a scrollable, three-level tiled map on a full-screen GameCanvas with a fixed crosshair at
 * the screen centre. mapX and mapY hold the map position of the screen's top-left corner, so the
 * crosshair points at (mapX + centerX, mapY + centerY). Key handlers move that point through
 * pressLeft, pressRight, pressUp and pressDown, which clamp it to the current level's extent, and
 * then fillGraphics redraws every visible 128-pixel tile. start must run first: it places the view
 * and records previousMenu and rowInPrevMenu, which later pick the menu canvas built when the map
 * is left.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public class Map extends GameCanvas
{
    /**
     * Off-screen buffer of the GameCanvas; drawing here only reaches the screen after
     * flushGraphics.
     */
    Graphics g = getGraphics();
    int width, height;
    /**
     * mapX/mapY are the map-pixel coordinates of the screen's top-left corner; centerX/centerY are
     * the screen centre, where the crosshair sits.
     */
    int mapX, mapY, centerX, centerY;
    /**
     * Current level's map width and height in pixels, always copied from the ends row for size and
     * read only by the right and down clamps.
     */
    int endX = 4480, endY = 3328;
    /**
     * Scroll step in map pixels; the # key cycles it through powers of two from 1 to 512.
     */
    int moveLenght = 32; // pixel
    Image mapSlice;
    MIDlet midlet;
    /**
     * Map extents per zoom level, indexed by size - 1; level 1 is the largest and level 3 the
     * smallest.
     */
    int[][] ends = { {4480, 3328}, {2304, 1664}, {512, 384} };
    /**
     * Zoom level from 1 to 3; it picks both the tile file prefix and the row of ends.
     */
    int size = 1;
    /**
     * Code of the menu that opened the map and the row selected there, passed back to that menu's
     * canvas when the map is left.
     */
    int previousMenu, rowInPrevMenu;

    public Map(MIDlet midlet) throws Exception {
        // false keeps key events going to keyPressed and keyRepeated rather than only to the
        // polled key state.
        super(false);
        // Full-screen mode is set before reading the size so width, height and the centre cover
        // the whole display.
        setFullScreenMode(true);
        this.midlet = midlet;
        rowInPrevMenu = previousMenu = 0;

        width = getWidth();
        height = getHeight();
        centerX = width / 2;
        centerY = height / 2;
    }

    public void start(int x, int y, int prevMenu, int posInMenu)
    {
        // Shifts the view so (x, y), in level-1 map pixels, lands under the crosshair; e.g. x =
        // 1000 on a 240-wide screen gives mapX = 880.
        mapX = x - width / 2;
        mapY = y - height / 2;
        previousMenu = prevMenu;
        rowInPrevMenu = posInMenu;
        // The map always reopens at level 1, whatever level was used last.
        size = 1;
        endX = ends[ size - 1 ][0];
        endY = ends[ size - 1 ][1];

        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);

        fillGraphics(g, 0, 0, width, height);

        // Yazd.display is only assigned in Yazd.startApp, so start relies on the MIDlet having
        // started.
        Yazd.display.setCurrent(this);
    }

    /**
     * Redraws the whole screen: clears it, draws each 128-pixel tile overlapping the area, draws
     * the crosshair and flushes. Callers pass (0, 0, width, height); x2 and y2 are the right and
     * bottom screen edges where tiling stops.
     */
    public void fillGraphics(Graphics g, int x1, int y1, int x2, int y2)
    {
        int slideX, slideY, tmpY1, tmpSlideY;
        if (x1 > centerX) x1 = centerX;
        if (y1 > centerY) y1 = centerY;

        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);

        // Snaps the start to the tile grid: slideX is the tile column under screen x1, and x1
        // becomes that tile's left edge on screen. E.g. mapX = 300 and x1 = 0 give slideX = 2 and
        // x1 = 256 - 300 = -44, so the first column starts partly off screen.
        x1 = (slideX = (x1 + mapX) / 128) * 128 - mapX;
        y1 = (slideY = (y1 + mapY) / 128) * 128 - mapY;

        // Every column restarts at the same top row, so the first row index and its screen y are
        // saved here.
        tmpY1 = y1;
        tmpSlideY = slideY;
        while (x1 < x2) {
            y1 = tmpY1;
            slideY = tmpSlideY;
            while (y1 < y2) {
                try {
                    // Tile files are named by level, a 1-based row (slideY + 1) and a 0-based
                    // column; a tile that fails to load is skipped and leaves the white
                    // background.
                    mapSlice = Image.createImage("/" + size + "_" + Integer.toString(slideY + 1) + " (" + Integer.toString(slideX) + ").png");
                    // The screen position is recomputed from the tile indices; it equals x1/y1,
                    // which advance by the same 128 pixels.
                    g.drawImage(mapSlice, slideX * 128 - mapX, slideY * 128 - mapY, 0);
                } catch(Exception e) {;}
                slideY++;
                y1 += 128;
            }
            slideX++;
            x1 += 128;
        }

        // crosshair at the center
        g.setColor(16, 3, 90);
        // Two 3-by-6 and two 6-by-3 bars around the centre, leaving a gap so the pointed map area
        // stays visible.
        g.fillRect(centerX - 2, centerY - 12, 3, 6);
        g.fillRect(centerX - 2, centerY + 4, 3, 6);
        g.fillRect(centerX - 12, centerY - 2, 6, 3);
        g.fillRect(centerX + 4, centerY - 2, 6, 3);

        flushGraphics();
    }

    /**
     * Moves the view left but never past mapX = -centerX, where the crosshair reaches map x 0.
     * E.g. centerX = 120, mapX = -100, step 32: -132 is not above -120, so mapX becomes -120.
     */
    private void pressLeft(int moveLenght) {
        if (mapX - moveLenght > -1 * centerX)
            mapX -= moveLenght;
        else
            mapX = -1 * centerX;
    }

    /**
     * Mirror of pressLeft: the crosshair's map x, mapX + centerX, is held at most at endX, the
     * level's width.
     */
    private void pressRight(int moveLenght) {
        if (mapX + moveLenght < endX - centerX)
            mapX += moveLenght;
        else
            mapX = endX - centerX;
    }

    /**
     * Same clamp on the vertical axis, so the crosshair's map y never goes above 0.
     */
    private void pressUp(int moveLenght) {
        if (mapY - moveLenght > -1 * centerY)
            mapY -= moveLenght;
        else
            mapY = -1 * centerY;
    }

    /**
     * Holds the crosshair's map y at most at endY, the level's height.
     */
    private void pressDown(int moveLenght) {
        if (mapY + moveLenght < endY - centerY)
            mapY += moveLenght;
        else
            mapY = endY - centerY;
    }

    protected void keyReleased(int keyCode) {
        ;
    }

    /**
     * Runs while a key is held. The step is capped at 16 for the moves below and the saved value
     * is put back at the end, so a held key scrolls at most 16 map pixels per repeat while single
     * presses keep the full step.
     */
    protected void keyRepeated(int keyCode) {
        int tempMoveLength = moveLenght;
        if (moveLenght > 16)
            moveLenght = 16;

        switch (keyCode) {
        case KEY_NUM1:
            pressUp(moveLenght);
            pressLeft(moveLenght);
            break;
        case KEY_NUM2:
            pressUp(moveLenght);
            break;
        case KEY_NUM3:
            pressUp(moveLenght);
            pressRight(moveLenght);
            break;
        case KEY_NUM4:
            pressLeft(moveLenght);
            break;
        case KEY_NUM6:
            pressRight(moveLenght);
            break;
        case KEY_NUM7:
            pressDown(moveLenght);
            pressLeft(moveLenght);
            break;
        case KEY_NUM8:
            pressDown(moveLenght);
            break;
        case KEY_NUM9:
            pressDown(moveLenght);
            pressRight(moveLenght);
            break;

        case KEY_POUND:
            // The step doubles from 1 up to 512 and then wraps back to 1. Here the saved copy
            // changes and becomes the step as the handler ends, leaving the label on screen until
            // the next key redraws the map.
            if (tempMoveLength < 512)
                tempMoveLength *= 2;
            else
                tempMoveLength = 1;
            g.setColor(0xffffff);
            g.fillRect(0,0,35,25);
            g.setColor(0xff0000);
            g.drawString(Integer.toString(tempMoveLength) + "x", 5, 5, 0);
            flushGraphics();
            moveLenght = tempMoveLength;
            return;

        // Same zoom cycle as in keyPressed, so holding * keeps stepping through the levels.
        case KEY_STAR: //d- bozorghnamayie
            switch (size) {
            case 1:
                size = 3;
                endX = ends[ size - 1 ][0];
                endY = ends[ size - 1 ][1];
                mapX = 512*(mapX + centerX)/4380 - centerX;
                mapY = 384*(mapY + centerY)/3328 - centerY;
                break;
            case 2:
                size = 1;
                endX = ends[ size - 1 ][0];
                endY = ends[ size - 1 ][1];
                mapX = 4380*(mapX + centerX)/2274 - centerX;
                mapY = 3328*(mapY + centerY)/1690 - centerY;
                break;
            case 3:
                size = 2;
                endX = ends[ size - 1 ][0];
                endY = ends[ size - 1 ][1];
                mapX = 2274*(mapX + centerX)/512 - centerX;
                mapY = 1690*(mapY + centerY)/384 - centerY;
                break;
            }
            fillGraphics(g, 0, 0, width, height);
            break;
        // Keys other than keypad digits, such as a joystick, are mapped through getGameAction to
        // the four arrow moves.
        default: // KEY_NUMX is not available
            keyCode = getGameAction(keyCode);
            switch (keyCode) {
            case UP:	pressUp(moveLenght);	break;
            case DOWN:	pressDown(moveLenght);	break;
            case LEFT:	pressLeft(moveLenght);	break;
            case RIGHT:	pressRight(moveLenght);	break;
            }
            break;
        }

        // Restores the full step before redrawing; the # case has already returned with its own
        // new value.
        moveLenght = tempMoveLength;
        fillGraphics(g, 0, 0, width, height);
        flushGraphics();
    }

    /**
     * Handles a single press: the same moves as keyRepeated but at the full step, plus place
     * lookup, leaving for the previous menu, and leaving on unmapped keys. Paths that do not
     * return redraw the map at the end.
     */
    protected void keyPressed(int keyCode) {
        switch (keyCode) {
        // Digits around 5 move in eight directions; 1, 3, 7 and 9 combine a vertical and a
        // horizontal move.
        case KEY_NUM1:
            pressUp(moveLenght);
            pressLeft(moveLenght);
            break;
        case KEY_NUM2:
            pressUp(moveLenght);
            break;
        case KEY_NUM3:
            pressUp(moveLenght);
            pressRight(moveLenght);
            break;
        case KEY_NUM4:
            pressLeft(moveLenght);
            break;
        case KEY_NUM6:
            pressRight(moveLenght);
            break;
        case KEY_NUM7:
            pressDown(moveLenght);
            pressLeft(moveLenght);
            break;
        case KEY_NUM8:
            pressDown(moveLenght);
            break;
        case KEY_NUM9:
            pressDown(moveLenght);
            pressRight(moveLenght);
            break;

        case KEY_NUM5:
            // The lookup runs only at level 1; at other levels 5 just redraws the map.
            if (size == 1) search();
            break;

        case KEY_POUND:
            // Doubles the step from 1 up to 512, then wraps to 1. The label area in the top-left
            // corner is cleared first so a longer number does not leave old digits behind, and the
            // handler ends here so the label stays until the next key redraws the map.
            if (moveLenght < 512)
                moveLenght *= 2;
            else
                moveLenght = 1;
            g.setColor(0xffffff);
            g.fillRect(0,0,35,25);
            g.setColor(0xff0000);
            g.drawString(Integer.toString(moveLenght) + "x", 5, 5, 0);
            flushGraphics();
            return;

        // Zoom cycles 1 -> 3 -> 2 -> 1. The crosshair's map point is rescaled by the ratio of the
        // two levels so the same place stays centred; e.g. a crosshair at map x 2190 on level 1
        // becomes 512 * 2190 / 4380 = 256 on level 3. Multiplying before dividing keeps integer
        // truncation to under one pixel.
        case KEY_STAR: //d- bozorghnamayie
            switch (size) {
            case 1:
                size = 3;
                endX = ends[ size - 1 ][0];
                endY = ends[ size - 1 ][1];
                mapX = 512*(mapX + centerX)/4380 - centerX;
                mapY = 384*(mapY + centerY)/3328 - centerY;
                break;
            case 2:
                size = 1;
                endX = ends[ size - 1 ][0];
                endY = ends[ size - 1 ][1];
                mapX = 4380*(mapX + centerX)/2274 - centerX;
                mapY = 3328*(mapY + centerY)/1690 - centerY;
                break;
            case 3:
                size = 2;
                endX = ends[ size - 1 ][0];
                endY = ends[ size - 1 ][1];
                mapX = 2274*(mapX + centerX)/512 - centerX;
                mapY = 1690*(mapY + centerY)/384 - centerY;
                break;
            }
            fillGraphics(g, 0, 0, width, height);
            break;
        // 0 builds the canvas matching the code recorded by start, passing the saved row along.
        case KEY_NUM0:
            switch (previousMenu) {
            case 0:	new drawMainMenuCanvas(Yazd.display, midlet); return;
            case 1:
            case 2:
            case 3:	new drawPlacesMenuCanvas(Yazd.display, midlet, previousMenu, rowInPrevMenu); return;
            case 24:
            case 25:
            case 26:
            case 27:
            case 29:
            case 30: new drawSocialMenuCanvas(Yazd.display, midlet, previousMenu, rowInPrevMenu); return;
            case 2228:	new drawSpecialPlacesCanvas(Yazd.display, midlet, previousMenu, rowInPrevMenu); return;
            }
            // unknown previous menu: falls through to game action handling
        
        default:
            // Joystick and other keys: arrows scroll, FIRE looks up a place at level 1, and any
            // other action leaves the map for the previous menu just as 0 does.
            keyCode = getGameAction(keyCode);
            switch (keyCode) {
            case UP:	pressUp(moveLenght);	break;
            case DOWN:	pressDown(moveLenght);	break;
            case LEFT:	pressLeft(moveLenght);	break;
            case RIGHT:	pressRight(moveLenght);	break;
            case FIRE:
                if (size == 1) search();
                break;
            default:
                switch (previousMenu) {
                case 0:	new drawMainMenuCanvas(Yazd.display, midlet); return;
                case 1:
                case 2:
                case 3:	new drawPlacesMenuCanvas(Yazd.display, midlet, previousMenu, rowInPrevMenu); return;
                case 24:
                case 25:
                case 26:
                case 27:
                case 29:
                case 30:	new drawSocialMenuCanvas(Yazd.display, midlet, previousMenu, rowInPrevMenu); return;
                case 2228:	new drawSpecialPlacesCanvas(Yazd.display, midlet, previousMenu, rowInPrevMenu); return;
                }
                // An unknown previousMenu leaves the map open, and the code below redraws it.
                break;
            }
            break;
        }

        fillGraphics(g, 0, 0, width, height);
        flushGraphics();
    }

    /**
     * Finds the place under the crosshair and opens its menu entry. It scans
     * drawMainMenuCanvas.coordinate from entry 367 for the first point within 5 pixels on both
     * axes, finds which menuIndex group from 31 on contains that entry, and builds that group's
     * menu with the row i minus the group's start.
     */
    public void search() {
        short[][] coord = drawMainMenuCanvas.coordinate;
        int i, j = 0;
        // With no match, i ends at coord.length and j stays 0, which the step below turns into -1
        // and the default case.
        for (i=367; i<coord.length; i++)
            if ((Math.abs(mapX + centerX - coord[i][0]) < 6) && (Math.abs(mapY + centerY - coord[i][1]) < 6) ) {
                // Stops at the first group start beyond i; stepping back one gives the group
                // holding i. E.g. if menuIndex[32] <= i < menuIndex[33], the loop stops at 33 and
                // j becomes 32.
                for (j=31; j<drawMainMenuCanvas.menuIndex.length; j++)
                    if (drawMainMenuCanvas.menuIndex[j] > i) break;
                break;
            }

        // Running off the end means i lies past the last start checked, so it is taken as group
        // 36.
        if (j == drawMainMenuCanvas.menuIndex.length) j = 36;
        else j--;

        switch (j) {
        // Groups 30 to 36 map to menu codes 24 to 27, 2228, 29 and 30, the same codes keyPressed
        // recognises when returning from the map.
        case 30:	new drawSocialMenuCanvas(Yazd.display, midlet, 24, i - drawMainMenuCanvas.menuIndex[j]); break;
        case 31:	new drawSocialMenuCanvas(Yazd.display, midlet, 25, i - drawMainMenuCanvas.menuIndex[j]); break;
        case 32:	new drawSocialMenuCanvas(Yazd.display, midlet, 26, i - drawMainMenuCanvas.menuIndex[j]); break;
        case 33:	new drawSocialMenuCanvas(Yazd.display, midlet, 27, i - drawMainMenuCanvas.menuIndex[j]); break;
        case 34:	new drawSpecialPlacesCanvas(Yazd.display, midlet, 2228, i - drawMainMenuCanvas.menuIndex[j]); break;
        case 35:	new drawSocialMenuCanvas(Yazd.display, midlet, 29, i - drawMainMenuCanvas.menuIndex[j]); break;
        case 36:	new drawSocialMenuCanvas(Yazd.display, midlet, 30, i - drawMainMenuCanvas.menuIndex[j]); break;
        default: System.out.println("oomad too search, peyda nashod "); break;
        }
    }
}

/*
 * Shows one scrollable list picture for a page number, loaded from "/menu/<num>_SpecPic.png", with
 * its title and arrow, on a full-screen GameCanvas. UP/DOWN move a selected row in 15-pixel steps,
 * and the picture is placed so that row sits at y 20. Number keys jump to the top, the bottom or a
 * screen at a time. FIRE passes a coordinate pair for the row to Yazd.map.start, and unhandled
 * keys return to drawMainMenuCanvas. Each handler updates upOrDown and currentHeight, calls
 * drawPage on the off-screen buffer and flushes it.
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

public class drawSpecialPlacesCanvas extends GameCanvas {
	Display d;
	int currentNum;
	MIDlet midlet;
	/**
	 * Field initializers run before the constructor body, so this buffer exists before drawPage is
	 * first called.
	 */
	Graphics myGraphic = getGraphics();
	Player p;

	/**
	 * The click sound starts before the first draw; audio failures are ignored and p stays null.
	 * The player is closed when the page is left.
	 */
	public drawSpecialPlacesCanvas(Display d, MIDlet mid, int currentPageNum,int activeRow) {
		super(false);
		try{
			InputStream in = getClass().getResourceAsStream("/resources/Click.wav");
			p = Manager.createPlayer(in, "audio/x-wav");
			p.prefetch();
			p.setLoopCount(1);
			p.start();

		}catch (IOException ioe){
		} catch (MediaException me){}		
		try{
			this.d = d;
			currentNum = currentPageNum;
			upOrDown = activeRow;
			currentHeight = -(upOrDown * 15) + 20;
			this.midlet = mid;
			d.setCurrent(this);
			drawPage(myGraphic);
			this.flushGraphics();
		} catch (Exception e) {e.printStackTrace();}
		System.gc();
	}

	Image currentPic = null;
	Image title = null;
	/**
	 * Although declared after the constructor, these initializers run first, so upOrDown = 0 does
	 * not overwrite activeRow. imageHeight holds the picture's last row index (height/15).
	 */
	int upOrDown = 0, currentHeight = 20, dHeight, imageHeight = 0,cnt;

	public void drawPage(Graphics g) {
		setFullScreenMode(true);
		int width = getWidth();
		int height = getHeight();
		dHeight = height;
		g.setColor(0x00000031);
		g.fillRect(0, 0, width, height);
		// After the first load the cached images are redrawn; only a null currentPic or title
		// triggers loading.
		if ((currentPic != null) && (title != null)) {
			g.drawImage(currentPic, width - 15, currentHeight,
					Graphics.RIGHT | Graphics.TOP);
			g.drawImage(title, width - 15, 0, Graphics.RIGHT
					| Graphics.TOP);
			g.drawImage(arrow, width , 20,
					Graphics.RIGHT | Graphics.TOP);

		} else {
			try {
				currentPic = Image.createImage("/menu/"
						+ Integer.toString(currentNum)
						+ "_SpecPic.png");
				if(arrow==null)
					arrow = Image.createImage("/menu/arrow.png");
				if (title == null)
					title = Image.createImage("/menu/"
							+ Integer.toString(currentNum) + "_title.png");
			} catch (IOException ex) {
				// On a load failure only the message is drawn, and currentPic may stay null for
				// the key handlers.
				g.setColor(0xffffff);
				g.drawString("Failed to load image!", 0, 0, Graphics.TOP | Graphics.LEFT);
				return;
			}
			g.drawImage(currentPic, width - 15, currentHeight,
					Graphics.RIGHT | Graphics.TOP);
			g.drawImage(title, width - 15, 0, Graphics.RIGHT | Graphics.TOP);
			g.drawImage(arrow, width , 20, Graphics.RIGHT | Graphics.TOP);

			// Set only on a fresh load; e.g. a 100-pixel picture gives 6, the row at which the
			// down triangle is hidden.
			imageHeight = currentPic.getHeight() / 15;
		}
		if (upOrDown != 0) {
			g.setColor(0x00F0FF00);
			g.fillTriangle(9, 25, 5, 32, 13, 32);
		}
		if (upOrDown != imageHeight) {
			g.setColor(0x00F0FF00);
			g.fillTriangle(5, height - 16, 13, height - 16, 9, height - 10);
		}
	}

	int currentMenuPlace = 0;
	static Image arrow;

	protected void keyPressed(int keyCode) {
		if (getGameAction(keyCode) == FIRE ) {
			currentMenuPlace = upOrDown;
			// Only page numbers 2227, 2229 and 2230 act; they read menuIndex slots 33, 35 and 36,
			// adding the selected row to the entry found there to pick the coordinate pair.
			switch (this.currentNum) {
			case 2227:
				if (p != null) p.close();
				Yazd.map.start(
						drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[33]
								+ currentMenuPlace][0],
						drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[33]
								+ currentMenuPlace][1], this.currentNum, upOrDown);
				break;
			case 2229:
				if (p != null) p.close();
				Yazd.map.start(
						drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[35]
								+ currentMenuPlace][0],
						drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[35]
								+ currentMenuPlace][1], this.currentNum, upOrDown);
				break;
			case 2230:
				if (p != null) p.close();
				Yazd.map.start(
						drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[36]
								+ currentMenuPlace][0],
						drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[36]
								+ currentMenuPlace][1], this.currentNum, upOrDown);
				break;
			}

		} else if (getGameAction(keyCode) == UP) {
			// UP wraps from row 0 to the last row, and DOWN wraps from the last row back to 0.
			upOrDown--;
			if (upOrDown < 0)
				upOrDown = currentPic.getHeight() / 15;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);

		} else if (getGameAction(keyCode) == DOWN) {
			upOrDown++;
			if (upOrDown > currentPic.getHeight() / 15)
				upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		}

		else if (keyCode == KEY_NUM1) {
			upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			// Clearing currentPic makes drawPage reload the picture from its resource.
			currentPic = null;
			drawPage(myGraphic);
		} else if (keyCode == KEY_NUM7) {
			// The height must be read before currentPic is cleared on the next line.
			upOrDown = currentPic.getHeight() / 15;
			currentHeight = -(upOrDown * 15) + 20;
			currentPic = null;
			drawPage(myGraphic);
		} else if (keyCode == KEY_NUM3) {
			// Page jumps act only on pictures taller than the screen; e.g. with a 320-pixel screen
			// and a 600-pixel picture, row 0 jumps to 20 and row 25 goes back to 6.
			if (currentPic.getHeight() > dHeight) {
				if (upOrDown == 0)
					upOrDown = (currentPic.getHeight() - dHeight) / 15 + 2;
				else if (upOrDown <= dHeight / 15 - 1)
					upOrDown = 0;
				else
					upOrDown = upOrDown - dHeight / 15 + 2;
				currentHeight = -(upOrDown * 15) + 20;
				drawPage(myGraphic);
			}
		} else if (keyCode == KEY_NUM9) {
			if (currentPic.getHeight() > dHeight) {
				// Advances 20 rows on a 320-pixel screen while the picture extends past the view,
				// else wraps to 0.
				if (upOrDown * 15 + dHeight - 15 < currentPic.getHeight())
					upOrDown = upOrDown + (dHeight / 15) - 1;
				else
					upOrDown = 0;
				currentHeight = -(upOrDown * 15) + 20;
				drawPage(myGraphic);
			}
		} else if (keyCode == KEY_NUM2
				|| keyCode == KEY_NUM4 || keyCode == KEY_NUM5
				|| keyCode == KEY_NUM6 || keyCode == KEY_NUM8
				|| keyCode == KEY_STAR || keyCode == KEY_POUND
				|| getGameAction(keyCode) == LEFT
				|| getGameAction(keyCode) == RIGHT) {
			// These keys are ignored and nothing is flushed.
			return;
		}
		else {
			// any other key goes back to the main menu
			upOrDown = 0;
			this.currentNum = 0;
			this.currentPic = null;
			this.title = null;
			if (p != null) p.close();
			new drawMainMenuCanvas(d, midlet);
			return;
		}
		this.flushGraphics();
	}

	protected void keyReleased(int keyCode) {
	}

	/**
	 * Mirrors the scrolling keys of keyPressed so a held key keeps moving; FIRE and back are not
	 * repeated.
	 */
	protected void keyRepeated(int keyCode) {
		if (getGameAction(keyCode) == UP) {
			upOrDown--;
			if (upOrDown < 0)
				upOrDown = currentPic.getHeight() / 15;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);

		} else if (getGameAction(keyCode) == DOWN) {
			upOrDown++;
			if (upOrDown > currentPic.getHeight() / 15)
				upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		} else if (keyCode == KEY_NUM1) {
			upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			currentPic = null;
			drawPage(myGraphic);
		} else if (keyCode == KEY_NUM7) {
			upOrDown = currentPic.getHeight() / 15;
			currentHeight = -(upOrDown * 15) + 20;
			currentPic = null;
			drawPage(myGraphic);
		} else if (keyCode == KEY_NUM3) {
			if (currentPic.getHeight() > dHeight) {
				if (upOrDown == 0)
					upOrDown = (currentPic.getHeight() - dHeight) / 15 + 2;
				else if (upOrDown <= dHeight / 15 - 1)
					upOrDown = 0;
				else
					upOrDown = upOrDown - dHeight / 15 + 2;
				currentHeight = -(upOrDown * 15) + 20;
				drawPage(myGraphic);
			}
		} else if (keyCode == KEY_NUM9) {
			if (currentPic.getHeight() > dHeight) {
				if (upOrDown * 15 + dHeight - 15 < currentPic.getHeight())
					upOrDown = upOrDown + (dHeight / 15) - 1;
				else
					upOrDown = 0;
				currentHeight = -(upOrDown * 15) + 20;
				drawPage(myGraphic);
			}
		}
		this.flushGraphics();
	}

	public void commandAction(Command c, Displayable d) {

	}

}

/*
 * Shows a two-level picture menu on a full-screen GameCanvas, with sound. At level 0 (cnt 0) a
 * list picture is drawn with its title and arrow, and UP/DOWN move the selected row, upOrDown, in
 * 15-pixel steps. FIRE stores that row in currentMenuPlace, sets cnt to 1 and loads a picture for
 * that row, which can then be scrolled both ways. FIRE on level 1 passes a coordinate pair to
 * Yazd.map.start, and an unhandled key steps back a level or opens drawMainMenuCanvas. Every key
 * handler updates the shared scroll fields, calls drawPage on the off-screen buffer and then
 * flushGraphics to show the result.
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

public class drawSocialMenuCanvas extends GameCanvas {
	Display d;
	int currentNum;
	MIDlet midlet;
	Image currentPic, title = null;
	static Image arrow;
	/**
	 * currentHeight is the picture's top y, kept at -(upOrDown*15)+20 so the selected row sits at
	 * y 20; e.g. upOrDown 3 gives -25, and image row 3 (y 45) lands at 20. currentWidth is the x
	 * of the picture's right edge plus 15.
	 */
	int displayHeight,displayWidth,upOrDown, currentHeight = 20, leftOrRight, currentWidth;
	/**
	 * GameCanvas graphics draw into an off-screen buffer; nothing appears until flushGraphics is
	 * called.
	 */
	Graphics myGraphic = this.getGraphics();
	int currentMenuPlace = 0,cnt=0;
	Player p;
	public drawSocialMenuCanvas(Display d,MIDlet mid, int num, int activeRow) {
		// false keeps key events flowing to keyPressed and keyRepeated.
		super(false);
		try{
			this.d = d;
			currentNum = num;
			upOrDown = activeRow;
			// Restores a preselected row; activeRow 2 gives currentHeight -10.
			currentHeight = -(upOrDown * 15) + 20;
			currentWidth = this.getWidth();
			this.midlet = mid;
			d.setCurrent(this);
			drawPage(myGraphic);
			this.flushGraphics();
		} catch (Exception e) {e.printStackTrace();}
		
		try{
			// The click sound plays once per canvas; a missing file or unsupported format is
			// ignored and p stays null, so every p.close() checks for null.
			InputStream in = getClass().getResourceAsStream("/resources/Click.wav");
			p = Manager.createPlayer(in, "audio/x-wav");
			p.prefetch();
			p.setLoopCount(1);
			p.start();

		}catch (IOException ioe){
		} catch (MediaException me){}
		System.gc();
	}
	
	public void commandAction(Command c, Displayable d) {
	}
	
	public void drawPage(Graphics g) {
		setFullScreenMode(true);
		int width = getWidth();
		int height = getHeight();
		displayHeight = height;
		displayWidth = width;
		g.setColor(0x00000031);
		g.fillRect(0, 0, width, height);
		// With no scroll in either direction, the picture's right edge follows the current screen
		// width.
		if(upOrDown==0&&leftOrRight==0)
			currentWidth = width;
		if ((currentPic != null) && (title != null)) {
			// Level 0 draws the title and arrow over the picture; level 1 shows only the picture.
			g.drawImage(currentPic, currentWidth - 15, currentHeight,
					Graphics.RIGHT | Graphics.TOP);
		if(cnt==0){
			g.drawImage(title, currentWidth - 15, 0, Graphics.RIGHT
					| Graphics.TOP);
			g.drawImage(arrow, currentWidth, 20 , Graphics.RIGHT
					| Graphics.TOP);}
		} else {
			try {
				// The path takes the page number, the chosen row plus one and the level; e.g.
				// currentNum 24, row 2, cnt 1 loads "/menu/24_3_SocPic (1).png".
				currentPic = Image.createImage("/menu/"
						+ Integer.toString(currentNum) + "_"
						+ Integer.toString(currentMenuPlace + 1) + "_SocPic ("+Integer.toString(cnt)+").png");
				// arrow is static, so it loads once and is shared by every instance.
				if(arrow==null)
					arrow = Image.createImage("/menu/arrow.png");
				if (title == null)
					title = Image.createImage("/menu/"
							+ Integer.toString(currentNum) + "_title.png");
			} catch (IOException ex) {
				// On a load failure the placeholder is drawn and the method returns; the placeholder
				// stands in as currentPic, so the key handlers that read its size do not throw.
				try {
					Image image = Image.createImage("/menu/noPic.png");
					g.drawImage(image, width/2 , height/2 , Graphics.HCENTER | Graphics.VCENTER);
					currentPic = image;
				} catch (IOException iex) {
				}
				return;
			}
			// A freshly loaded picture is anchored to the screen's right edge rather than
			// currentWidth.
			g.drawImage(currentPic, width - 15, currentHeight,
					Graphics.RIGHT | Graphics.TOP);
			if(cnt==0)
				g.drawImage(title, width - 15, 0, Graphics.RIGHT | Graphics.TOP);
			if(cnt==0)
				g.drawImage(arrow, width , 20 , Graphics.RIGHT
						| Graphics.TOP);

		}
		if (upOrDown != 0) {
			g.setColor(0x00F0FF00);
			g.fillTriangle(9, 25, 5, 32, 13, 32);
		}
		// The last selectable row is height/15; a 100-pixel picture has rows 0 to 6, so the down
		// triangle is hidden at row 6.
		if (upOrDown != currentPic.getHeight() / 15) {
			g.setColor(0x00F0FF00);
			g.fillTriangle(5, height - 16, 13, height - 16, 9, height - 10);
		}
	}
	
	protected void keyPressed(int keyCode) {
		if (getGameAction(keyCode) == FIRE) {
			// Only level 0 descends; FIRE at level 1 falls through to the switch.
			if (cnt < 1) {
				if(cnt==0){
					currentMenuPlace = upOrDown;
					upOrDown = 0;
				}	
				// Setting currentPic to null makes drawPage load the row's picture, and
				// currentHeight 20 puts its top at y 20.
				currentHeight = 20;
				currentPic = null;
				cnt++;
				drawPage(myGraphic);
			}else
				switch (this.currentNum) {
				case 24:
					if (p != null) p.close();
					Yazd.map.start(
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[30 - 1 + this.cnt]
									+ currentMenuPlace][0],
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[30 - 1 + this.cnt]
									+ currentMenuPlace][1], this.currentNum, currentMenuPlace);
					break;
				case 25:
					if (p != null) p.close();
					Yazd.map.start(
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[31 - 1 + this.cnt]
									+ currentMenuPlace][0],
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[31 - 1 + this.cnt]
									+ currentMenuPlace][1], this.currentNum, currentMenuPlace);
					break;
				case 27:
					if (p != null) p.close();
					Yazd.map.start(
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[33 - 1 + this.cnt]
									+ currentMenuPlace][0],
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[33 - 1 + this.cnt]
									+ currentMenuPlace][1], this.currentNum, currentMenuPlace);
					break;
				case 29:
					if (p != null) p.close();
					Yazd.map.start(
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[35 - 1 + this.cnt]
									+ currentMenuPlace][0],
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[35 - 1 + this.cnt]
									+ currentMenuPlace][1], this.currentNum, currentMenuPlace);
					break;
				case 30:
					if (p != null) p.close();
					Yazd.map.start(
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[36 - 1 + this.cnt]
									+ currentMenuPlace][0],
							drawMainMenuCanvas.coordinate[drawMainMenuCanvas.menuIndex[36 - 1 + this.cnt]
									+ currentMenuPlace][1], this.currentNum, currentMenuPlace);
					break;
				}

		} else if (getGameAction(keyCode) == UP || keyCode == KEY_NUM2) {
			upOrDown--;
			// On level 0 UP wraps from row 0 to the last row; on level 1 it scrolls only pictures
			// taller than the screen and undoes the step below 0.
			if (cnt == 0) {
				if (upOrDown < 0)
					upOrDown = currentPic.getHeight() / 15;
				currentHeight = -(upOrDown * 15) + 20;
				drawPage(myGraphic);
			} else if (currentPic.getHeight() > displayHeight) {
				if (upOrDown >= 0) {
					currentHeight = -(upOrDown * 15) + 20;
					drawPage(myGraphic);
				} else {
					upOrDown++;
				}
			}

		} else if (getGameAction(keyCode) == DOWN || keyCode == KEY_NUM8) {
			upOrDown++;
			if (cnt == 0) {
				if (upOrDown > currentPic.getHeight() / 15)
					upOrDown = 0;
				currentHeight = -(upOrDown * 15) + 20;
				drawPage(myGraphic);
			} else if (currentPic.getHeight() > displayHeight) {
				// Level 1 stops once upOrDown plus the rows on screen, less 3, passes the
				// picture's rows; e.g. a 320-pixel screen (21) and a 600-pixel picture (40) allow
				// up to row 22.
				if (upOrDown + displayHeight / 15 - 3 <= currentPic.getHeight()
						/ 15) {
					currentHeight = -(upOrDown * 15) + 20;
					drawPage(myGraphic);
				} else
					upOrDown--;
			}
		}

		else if (keyCode == KEY_NUM1){
			upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		}	

		else if (keyCode == KEY_NUM7){
			// Jumps to the last row, the same limit drawPage uses for the down triangle.
			upOrDown = currentPic.getHeight() / 15;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		}

		else if (keyCode == KEY_NUM3) {
			if (currentPic.getHeight() > displayHeight) {
				// From the top this jumps near the end: (600-320)/15+2 = 20. Within the first
				// screen (up to row 20) it returns to 0, and otherwise it moves back 19 rows, e.g.
				// 25 to 6.
				if (upOrDown == 0)
					upOrDown = (currentPic.getHeight() - displayHeight) / 15 + 2;
				else if (upOrDown <= displayHeight / 15 - 1)
					upOrDown = 0;
				else
					upOrDown = upOrDown - displayHeight / 15 + 2;
			}
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		} else if (keyCode == KEY_NUM9) {
			if (currentPic.getHeight() > displayHeight)
				if ((upOrDown * 15) + displayHeight - 15 < currentPic.getHeight())
					upOrDown = upOrDown + (displayHeight / 15) - 1;
				else
					upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		} else if ((getGameAction(keyCode) == RIGHT || keyCode == KEY_NUM6)
				&& currentPic.getWidth() > displayWidth) {
			// leftOrRight counts 15-pixel shifts from the right-aligned position; RIGHT moves the
			// picture left to show its right side and cannot go below 0.
			leftOrRight--;
			if (leftOrRight >= 0) {
				currentWidth -= 15;
				drawPage(myGraphic);
			} else
				leftOrRight = 0;

		} else if ((getGameAction(keyCode) == LEFT || keyCode == KEY_NUM4)
				&& currentPic.getWidth() > displayWidth) {
			leftOrRight++;
			// LEFT shifts the picture right to show its left side; a 240-pixel screen (16) and a
			// 400-pixel picture (26) allow up to 11 shifts.
			if (leftOrRight + displayWidth / 15 - 1 <= currentPic
					.getWidth()
					/ 15) {
				currentWidth = displayWidth + leftOrRight * 15;
				drawPage(myGraphic);
			} else
				leftOrRight--;
		} else if (keyCode == KEY_NUM4 || keyCode == KEY_NUM5
				|| keyCode == KEY_NUM6 || keyCode == KEY_STAR
				|| keyCode == KEY_POUND || getGameAction(keyCode)==LEFT||getGameAction(keyCode)==RIGHT) {
			// These keys do nothing and skip the flush; NUM4 and NUM6 reach here only when the
			// picture is not wider than the screen.
			return;
		} else {
			// any other key goes back one level
			if(cnt==0){
				if (p != null) p.close();
				upOrDown = 0;
				currentMenuPlace = 0;
				new drawMainMenuCanvas(d, midlet);
				return;
			}else{
				if (p != null) p.close();
				cnt = 0;
				this.upOrDown = this.currentMenuPlace;
				leftOrRight = 0;
				currentWidth = displayWidth;
				currentMenuPlace = 0;
				currentHeight = -(upOrDown * 15) + 20;
				currentPic = null;
				drawPage(myGraphic);
			}
		}
		this.flushGraphics();
	}
	
	protected void keyReleased(int keyCode) {}
	
	/**
	 * Repeats the navigation part of keyPressed so a held key keeps scrolling; FIRE and back are
	 * not repeated.
	 */
	protected void keyRepeated(int keyCode) {
		if (getGameAction(keyCode) == UP || keyCode == KEY_NUM2) {
			upOrDown--;
			if (cnt == 0) {
				if (upOrDown < 0)
					upOrDown = currentPic.getHeight() / 15;
				currentHeight = -(upOrDown * 15) + 20;
				drawPage(myGraphic);
			} else if (currentPic.getHeight() > displayHeight) {
				if (upOrDown >= 0) {
					currentHeight = -(upOrDown * 15) + 20;
					drawPage(myGraphic);
				} else {
					upOrDown++;
				}
			}

		} else if (getGameAction(keyCode) == DOWN || keyCode == KEY_NUM8) {
			upOrDown++;
			if (cnt == 0) {
				if (upOrDown > currentPic.getHeight() / 15)
					upOrDown = 0;
				currentHeight = -(upOrDown * 15) + 20;
				drawPage(myGraphic);
			} else if (currentPic.getHeight() > displayHeight) {
				if (upOrDown + displayHeight / 15 - 3 <= currentPic.getHeight()
						/ 15) {
					currentHeight = -(upOrDown * 15) + 20;
					drawPage(myGraphic);
				} else
					upOrDown--;
			}
		} else if ((getGameAction(keyCode) == RIGHT || keyCode == KEY_NUM6)
				&& currentPic.getWidth() > displayWidth) {
			leftOrRight--;
			if (leftOrRight >= 0) {
				currentWidth -= 15;
				drawPage(myGraphic);
			} else
				leftOrRight = 0;

		} else if ((getGameAction(keyCode) == LEFT || keyCode == KEY_NUM4)
				&& currentPic.getWidth() > displayWidth) {
			leftOrRight++;
			if (leftOrRight + displayWidth / 15 - 1 <= currentPic
					.getWidth()
					/ 15) {
				currentWidth = displayWidth + leftOrRight * 15;
				drawPage(myGraphic);
			} else
				leftOrRight--;
		} else if (keyCode == KEY_NUM1){
			upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		} else if (keyCode == KEY_NUM7){
			upOrDown = currentPic.getHeight() / 15;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		} else if (keyCode == KEY_NUM3) {
			if (currentPic.getHeight() > displayHeight) {
				if (upOrDown == 0)
					upOrDown = (currentPic.getHeight() - displayHeight) / 15 + 2;
				else if (upOrDown <= displayHeight / 15 - 1)
					upOrDown = 0;
				else
					upOrDown = upOrDown - displayHeight / 15 + 2;
			}
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		} else if (keyCode == KEY_NUM9) {
			if (currentPic.getHeight() > displayHeight)
				if ((upOrDown * 15) + displayHeight - 15 < currentPic.getHeight())
					upOrDown = upOrDown + (displayHeight / 15) - 1;
				else
					upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			drawPage(myGraphic);
		}
		this.flushGraphics();
	}
	
}

/*
 * Shows a closing screen. On construction it plays a click sound once and makes itself the current
 * screen, then paints an image centred on black, flushes it and vibrates. Any key press then ends
 * the MIDlet.
 */
import java.io.IOException;
import java.io.InputStream;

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

public class drawLastPicCanvas extends GameCanvas {

	MIDlet midlet;
	Display display;
	Graphics myGraphic = getGraphics();
	Player player;

	public drawLastPicCanvas(Display display, MIDlet midlet) {
		super(false);
		
		try
		{
		  // create a new Player to play the specified resource.
		  InputStream is =getClass().getResourceAsStream("/resources/Click.wav");
		  player = Manager.createPlayer(is,"audio/x-wav");

		 // prefetch the content to reduce latency
		 // on the first play() call
		 player.prefetch();

		 // Set the looping
		 player.setLoopCount(1);

		 // start playing
		 player.start();
		}
		catch(IOException ioe){ } 
		catch (MediaException e) { }
		
		
		
		try {
			this.display = display;
			this.midlet = midlet;
			// The canvas is made current before it draws. Audio failures above are swallowed, so
			// the screen still appears without sound.
			this.display.setCurrent(this);
			myGraphic.setColor(0x000031);
			drawPage(myGraphic);
			flushGraphics();
			display.vibrate(800);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Static, so the image is decoded on the first drawPage call and reused by later instances;
	 * after a load failure it stays null and the next call tries again.
	 */
	static Image lastPic;
	public void drawPage(Graphics g) {
		// Full screen mode is set before the size is read, so the fill and the centring cover the
		// full-screen area.
		this.setFullScreenMode(true);
		int ww = this.getWidth();
		int hh = this.getHeight();
		g.setColor(0x000000);
		g.fillRect(0,0,ww,hh);
		if (lastPic == null) {
			try {
				lastPic = Image.createImage("/resources/lastPic.png");
			} catch (IOException ex) {
				g.setColor(0xffffff);
				g.drawString("Failed to load image!", 0, 0, g.TOP | g.LEFT);
				return;
			}
		}
		g.drawImage(lastPic, ww / 2, hh / 2, g.HCENTER | g.VCENTER);
	}

	protected void keyPressed(int key)
	{
		System.gc();
		// Every key, whatever its code, releases the click player and ends the application.
		if (player != null) player.close();
		midlet.notifyDestroyed();
	}

	protected void keyReleased(int keyCode) {}
	protected void keyRepeated(int keyCode) {}
	public void commandAction(Command c, Displayable memu){}
}

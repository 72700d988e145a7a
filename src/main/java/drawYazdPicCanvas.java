/*
 * Paints a full-screen picture from "/resources/yazdPic.png", centred on a cleared background. The
 * image is loaded on the first paint and kept in a static field. Any key press replaces this
 * canvas with a new drawArmCanvas on Yazd.display.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

class drawYazdPicCanvas extends Canvas
{
	MIDlet midlet;
	drawArmCanvas armCanvas;
	static Image yazdPic;
    public drawYazdPicCanvas (MIDlet mid) {
    	midlet = mid;
    }
    public void paint (Graphics g) {
	setFullScreenMode (true);
	int width = getWidth ();
	int height = getHeight ();
	g.setColor (0x00000031);
	g.fillRect (0, 0, width, height);
	// Loaded once per run; a failed load draws a message and retries on the next paint.
	if (yazdPic == null)
		try
		{
			yazdPic = Image.createImage ("/resources/yazdPic.png");
		}
		catch (IOException ex)
		{
			g.setColor (0x00FFFFFF);
			g.drawString ("Failed to load image!", 0, 0, Graphics.TOP | Graphics.LEFT);
			return;
		}
	g.drawImage (yazdPic, width/2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
}
   
    protected void keyPressed (int keyCode) {
    	// Any key at all leaves the picture.
    	armCanvas = new drawArmCanvas(midlet);
    	Yazd.display.setCurrent (armCanvas);
    }
}

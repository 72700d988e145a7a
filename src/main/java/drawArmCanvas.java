/*
 * Canvas that shows one picture centred on a dark background and builds the main menu canvas on
 * any key press.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

class drawArmCanvas extends Canvas
{
  /**
   * Loaded on the first paint and shared by every instance; after a failed load it stays null, so
   * the next paint tries again.
   */
  static Image armPic = null;
  MIDlet midlet;

  public drawArmCanvas(MIDlet mid)
  {
    midlet = mid;
  }

  public void paint(Graphics g)
  {
    setFullScreenMode(true);
    int width = getWidth();
    int height = getHeight();
    g.setColor( 0x000031 );
    g.fillRect( 0, 0, width, height );

    if (armPic == null)
	  try {
		armPic = Image.createImage("/resources/arm.png");
	  } catch( IOException ex ) {
		g.setColor( 0xffffff );
		g.drawString( "Failed to load image!", 0, 0, Graphics.TOP | Graphics.LEFT );
		return;
	  }

    g.drawImage(armPic, width/2, height/2, Graphics.VCENTER | Graphics.HCENTER);
  }

  protected void keyPressed(int keyCode)
  {
    new drawMainMenuCanvas(Yazd.display, midlet);
  }
}

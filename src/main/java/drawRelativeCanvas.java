/*
 * Shows one large picture with its title for the number passed in, and lets the user scroll it in
 * 15 px steps with the direction keys when it is larger than the screen. The constructor plays a
 * click, makes the canvas current and draws. drawPage places both images from the scroll counters
 * upOrDown and leftOrRight, which the key handlers change and undo when a step would pass an edge.
 * FIRE, key 0 and any key outside the scroll and ignore lists close the click player and return to
 * the main menu.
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

public class drawRelativeCanvas extends GameCanvas {

    Display d;
    MIDlet midlet;
    private int currentNum;

    public drawRelativeCanvas(Display display, MIDlet midlet,int picNumber) {
        super(false);
        // The click is optional: a missing sound or a player failure is swallowed and the picture
        // still opens.
        try {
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
            // picNumber chooses the picture and title files drawPage loads.
            currentNum=picNumber;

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
         * upOrDown and leftOrRight count 15 px scroll steps from the start position; currentHeight
         * and currentWidth are the resulting top and right anchor of the picture. displayHeight
         * and displayWidth are cached by drawPage for the key handlers, and the constructor draws
         * before any key can arrive.
         */
        int upOrDown=0, leftOrRight=0, currentHeight=20, currentWidth, displayHeight, displayWidth;
    /**
     * Initialized right after super(false), before the constructor body passes it to drawPage.
     */
    Graphics g = getGraphics();
    Image currentPic, title;
    public void drawPage(Graphics g){
         setFullScreenMode(true);
        int width = getWidth();
        int height = getHeight();
         displayHeight=height;
         displayWidth=width;

        g.setColor(0x31);
        g.fillRect(0, 0, width, height);

              try {
                    // Both images are loaded again on every redraw, so each scroll step reads both
                    // resources anew.
                    currentPic = Image.createImage("/resources/"+Integer.toString(currentNum)+"_RltvPic.png");
                    title = Image.createImage("/resources/"+Integer.toString(currentNum)+"_title.png");
                }catch (IOException ex) {
                    g.setColor(0xffffff);
                    g.drawString("Failed to load image!", 0, 0, g.TOP|g.LEFT);
                    return;
                }
                // Only the unscrolled state resets the right anchor to 15 px from the screen edge;
                // once scrolled, the key handlers set currentWidth.
                if(upOrDown==0&&leftOrRight==0){
                    currentWidth=width-15;
                }
                // The title shares the picture's right anchor, so it moves sideways with it but
                // stays at the top.
                g.drawImage(currentPic, currentWidth,currentHeight, g.TOP|g.RIGHT);
                g.drawImage(title, currentWidth,0, g.TOP|g.RIGHT);

                if(upOrDown!=0){
                    g.setColor(0xf0ff00);
                    g.fillTriangle(9, (25),5,(32),13,(32));
                }
                // The down marker shows while DOWN can still scroll, by the same stop as in
                // keyPressed.
                if(currentPic.getHeight()>height&&upOrDown+height/15-2<=currentPic.getHeight()/15){
                    g.setColor(0xf0ff00);
                    g.fillTriangle(5,(height)-16,13,(height)-16,9,(height)-10);
                }
}

    /**
     * Click player, closed before every switch to the main menu.
     */
    Player p;
    protected void keyPressed(int keyCode) {
        if(getGameAction(keyCode)==GameCanvas.FIRE){

            if (p != null) p.close();
            new drawMainMenuCanvas(d, midlet);
        }
      else if(getGameAction(keyCode) == GameCanvas.UP&&currentPic.getHeight()>displayHeight){
                                upOrDown--;
                                if (upOrDown >= 0) {
                               currentHeight=-(upOrDown*15)+20;
                               drawPage(g);
                           }else
                            upOrDown++;
               } else if(getGameAction(keyCode) == GameCanvas.DOWN&&currentPic.getHeight()>displayHeight){
                                // DOWN is allowed while upOrDown + displayHeight / 15 - 3 stays
                                // within the picture's rows. With a 320 px screen (21 rows) and a
                                // 450 px picture (30 rows), the last step is 12, putting the top
                                // at 20 - 180 = -160 and the bottom at 290.
                                upOrDown++;
                           if((upOrDown)+displayHeight/15-3<=currentPic.getHeight()/15){
                               currentHeight=-(upOrDown*15)+20;
                               drawPage(g);
                           }else
                               upOrDown--;

               }else if(getGameAction(keyCode) == GameCanvas.LEFT&&currentPic.getWidth()>displayWidth){
                   // Stepping left subtracts 15 from the anchor, matching the absolute value RIGHT
                   // sets; below zero the counter is clamped and nothing is redrawn.
                   leftOrRight--;
                           if(leftOrRight>=0){

                               currentWidth-=15;
                               drawPage(g);
                           }else{
                               leftOrRight=0;
                           }
              }else if(getGameAction(keyCode) == GameCanvas.RIGHT&&currentPic.getWidth()>displayWidth){
                    leftOrRight++;
                           // With a 240 px width (16 columns) and a 400 px picture (26 columns),
                           // leftOrRight goes up to 11. The right anchor moves 15 px right per
                           // step from its start at width - 15, so the picture slides right.
                           if((leftOrRight)+displayWidth/15-1<=currentPic.getWidth()/15){
                               currentWidth=displayWidth-15+leftOrRight*15;
                               drawPage(g);
                           }else{
                               leftOrRight--;
                           }

              }else
                 if (keyCode == KEY_NUM0) {
                      if (p != null) p.close();
                      new drawMainMenuCanvas(d, midlet);

                 }else if ( keyCode == Canvas.KEY_NUM1||
                      keyCode == Canvas.KEY_NUM2||
                      keyCode == Canvas.KEY_NUM3||
                      keyCode == Canvas.KEY_NUM4||
                      keyCode == Canvas.KEY_NUM5||
                      keyCode == Canvas.KEY_NUM6||
                      keyCode == Canvas.KEY_NUM7||
                      keyCode == Canvas.KEY_NUM8||
                      keyCode == Canvas.KEY_NUM9||
                      keyCode == Canvas.KEY_STAR||
                      keyCode == Canvas.KEY_POUND||
                      getGameAction(keyCode) == GameCanvas.RIGHT||
                      getGameAction(keyCode) == GameCanvas.LEFT||
                      getGameAction(keyCode) == GameCanvas.UP||
                      getGameAction(keyCode) == GameCanvas.DOWN                 ){
                      return;
                  }else{
                      if (p != null) p.close();
                      new drawMainMenuCanvas(d, midlet);
                  }
                 // Reached after a scroll or after switching screens; flushes this canvas's
                 // buffer.
                 flushGraphics();
}

    protected void keyReleased(int keyCode) {

        
    }

    /**
     * Same four scroll steps as keyPressed for held keys; FIRE and all other keys do nothing here,
     * so holding a key never leaves the screen.
     */
    protected void keyRepeated(int keyCode) {
         if(getGameAction(keyCode) == GameCanvas.UP&&currentPic.getHeight()>displayHeight){
                                upOrDown--;
                                if (upOrDown >= 0) {
                               currentHeight=-(upOrDown*15)+20;
                               drawPage(g);
                           }else
                            upOrDown++;
               } else if(getGameAction(keyCode) == GameCanvas.DOWN&&currentPic.getHeight()>displayHeight){
                                upOrDown++;
                           if((upOrDown)+displayHeight/15-3<=currentPic.getHeight()/15){
                               currentHeight=-(upOrDown*15)+20;
                               drawPage(g);
                           }else
                               upOrDown--;

               }else if(getGameAction(keyCode) == GameCanvas.LEFT&&currentPic.getWidth()>displayWidth){
                   leftOrRight--;
                           if(leftOrRight>=0){

                               currentWidth-=15;
                               drawPage(g);
                           }else{
                               leftOrRight=0;
                           }
              }else if(getGameAction(keyCode) == GameCanvas.RIGHT&&currentPic.getWidth()>displayWidth){
                    leftOrRight++;
                           if((leftOrRight)+displayWidth/15-1<=currentPic.getWidth()/15){
                               currentWidth=displayWidth-15+leftOrRight*15;
                               drawPage(g);
                           }else{
                               leftOrRight--;
                           }

              }
         flushGraphics();
    }

    public void commandAction(Command command, Displayable displayable) {
    }


}

/*
 * Shows a full-screen picture for one item number, plays a sound, and scrolls pictures larger than
 * the screen in 15-pixel steps. Item 12 is a gallery of GALLERY_PIC_NUM + 1 pictures indexed by
 * cnt from 0, stepped with left and right, with arrows showing which neighbours exist. Key
 * handlers change the scroll counters or cnt and then call drawPage, which reloads and redraws the
 * picture from those fields. FIRE, 0 and keys outside the scroll set close the player and build
 * the main menu canvas; held keys only scroll or step.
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

public class drawAbtYazdCanvas extends GameCanvas {
    Display d;
    int currentNum;
    MIDlet midlet;
    Player p;
    final int GALLERY_PIC_NUM = 36;
    Graphics myGraphic = getGraphics();
    Image currentPic;
    /**
     * upOrDown and leftOrRight count 15-pixel scroll steps from the start position; currentHeight
     * is the picture's top y and currentWidth twice its centre x.
     */
    int displayHeight,displayWidth,upOrDown,leftOrRight,currentHeight=15,currentWidth;
    /**
     * Gallery index for item 12, wrapping between 0 and GALLERY_PIC_NUM.
     */
    int cnt=0;
    public drawAbtYazdCanvas(Display display, MIDlet midlet,int num) {
        super(false);
        try{
            d = display;
            currentNum = num;
            this.midlet = midlet;
//----------------------------------------------Background----------------------------------------
            d.setCurrent(this);

            myGraphic.setColor(0x000031);
            drawPage(myGraphic);
            flushGraphics();
        } catch(Exception e){
            e.printStackTrace();
        }

        try{
            // Item 12 plays the MIDI track, every other item plays a click sound. If loading
            // fails, p stays null, so the close calls on exit check for null.
            if (currentNum==12){/* music  */
                InputStream is = getClass().getResourceAsStream("/resources/music.mid");
                p = Manager.createPlayer(is, "audio/midi");
            }
            else{
                InputStream is = getClass().getResourceAsStream("/resources/Click.wav");
                p = Manager.createPlayer(is, "audio/x-wav");
            }
            // prefetch readies the media before start, and setLoopCount(1) plays it once.
            p.prefetch();
            p.setLoopCount(1);
            p.start();
        }catch(IOException ioe) {

        }catch(MediaException me) {
        }
        System.gc();
    }
    /**
     * Repaints the whole page from the current fields and flushes; the picture is reloaded from
     * resources on every call, so each scroll step reads the file again.
     */
    public void drawPage(Graphics g) {

        setFullScreenMode(true);

        int width = getWidth();
        int height = getHeight();
        displayHeight = height;
        displayWidth = width;

        g.setColor(0x000031);
        g.fillRect(0,0,width,height);

        try{
            if (currentNum==12){
                if ((cnt>=0)||(cnt<=GALLERY_PIC_NUM))
                currentPic = Image.createImage("/resources/"+Integer.toString(currentNum)+"_AbtPic ("+Integer.toString(cnt)+").png");
            }
            else
                currentPic = Image.createImage("/resources/"+Integer.toString(currentNum)+"_AbtPic.png");
        }catch(IOException ex){

        }
        // With no scroll applied the picture is centred; this also replaces the width set by the
        // gallery's left step.
        if ((upOrDown==0)&&(leftOrRight==0))
            currentWidth=width;
        // The image is anchored at its top centre, so currentWidth/2 is its horizontal centre.
        g.drawImage(currentPic, currentWidth/2, currentHeight, Graphics.TOP | Graphics.HCENTER);
        // Arrows at the bottom centre show whether a previous (cnt above 0) or next (cnt below
        // GALLERY_PIC_NUM) picture exists, though stepping itself wraps.
        if (currentNum==12){/* music  */
            if (cnt!=0){
                g.setColor(0xF0FF00);
                g.drawLine(width/2-26, height-12, width/2-26, height-4);
                g.fillTriangle(width/2-25, height-8, width/2-20, height-12, width/2-20, height-4);
            }
            if (cnt!=GALLERY_PIC_NUM){
                g.setColor(0xF0FF00);
                g.drawLine(width/2+26, height-12, width/2+26, height-4);
                g.fillTriangle(width/2+25, height-8, width/2+20, height-12, width/2+20, height-4);
            }
        }
        flushGraphics();
    }

    public void commandAction(Command command, Displayable displayable) {
    }
    protected void keyReleased(int keyCode) {
    }
    /**
     * Branches are tried in order: FIRE leaves first, 4 and 6 scroll only when the picture is
     * wider than the screen, 2, 8, up and down only when it is taller, and keys that match nothing
     * are either ignored or leave the page.
     */
    protected void keyPressed(int keyCode) {
        if (getGameAction(keyCode)==FIRE){
            if (p != null) p.close();
            new drawMainMenuCanvas(d, midlet);
            return;
        }
        else
            if ((keyCode==KEY_NUM6)&&(currentPic.getWidth()>displayWidth)){
                leftOrRight --;
                if (leftOrRight>=0){
                    currentWidth -=15;
                    drawPage(myGraphic);
                }
                else
                    leftOrRight = 0;
            }
            else
                if ((keyCode==KEY_NUM4)&&(currentPic.getWidth()>displayWidth)){
                    leftOrRight ++;
                    if ((leftOrRight + (displayWidth/15)-1)<=currentPic.getWidth()/15){
                        currentWidth = displayWidth+(leftOrRight*15);
                        drawPage(myGraphic);
                    }
                    else
                        leftOrRight --;
                }
                else
                    if (((getGameAction(keyCode)==UP)||(keyCode==KEY_NUM2))&&(currentPic.getHeight()>displayHeight)){
                        upOrDown --;
                        if (upOrDown>=0){
                            currentHeight = -(upOrDown*15)+15;
                            drawPage(myGraphic);
                        }
                        else
                            upOrDown ++;
                    }
                    else
                        if (((getGameAction(keyCode)==DOWN)||(keyCode==KEY_NUM8))&&(currentPic.getHeight()>displayHeight)){
                            upOrDown ++;
                            if ((upOrDown + (displayHeight/15)-2)<=currentPic.getHeight()/15){
                                currentHeight = -(upOrDown*15)+15;
                                drawPage(myGraphic);
                            }
                            else
                                upOrDown --;
                        }
                        else
                        if (getGameAction(keyCode)==RIGHT){
                            if (currentNum==12){/* music  */
                                upOrDown=0;
                                leftOrRight=0;
                                currentHeight=15;
                                currentWidth = displayWidth;
                                if (cnt<GALLERY_PIC_NUM)
                                    cnt++;
                                else
                                    cnt = 0;
                                drawPage(myGraphic);
                            }
                        }
                        else
                            if (getGameAction(keyCode)==LEFT){
                                if (currentNum==12){/* music  */
                                    upOrDown=0;
                                    leftOrRight=0;
                                    currentHeight=15;
                                    currentWidth = displayWidth-5;
                                    if (cnt>0)
                                        cnt--;
                                    else
                                        cnt = GALLERY_PIC_NUM;
                                    drawPage(myGraphic);
                                }
                            }
                            else
                                if (keyCode==KEY_NUM0){
                                    if (p != null) p.close();
                                    new drawMainMenuCanvas(d, midlet);
                                }
                                else{
                                    // Digits, *, # and up or down that did not scroll are ignored;
                                    // any other key closes the player and leaves the page.
                                    if ((keyCode==KEY_NUM1)||(keyCode==KEY_NUM2)||(keyCode==KEY_NUM3)||(keyCode==KEY_NUM4)||(keyCode==KEY_NUM5)||(keyCode==KEY_NUM6)||
                                        (keyCode==KEY_NUM7)||(keyCode==KEY_NUM8)||(keyCode==KEY_NUM9)||(keyCode==KEY_STAR)||(keyCode==KEY_POUND)||
                                            (getGameAction(keyCode)==DOWN)||(getGameAction(keyCode)==UP))
                                        return;
                                    else{
                                        if (p != null) p.close();
                                        new drawMainMenuCanvas(d, midlet);
                                    }
                                }
        flushGraphics();
    }
    /**
     * Held keys repeat only the scroll and gallery steps with the same limits as keyPressed, so
     * holding a key never leaves the page.
     */
    protected void keyRepeated(int keyCode) {
        if ((keyCode==KEY_NUM6)&&(currentPic.getWidth()>displayWidth)){
                leftOrRight --;
                if (leftOrRight>=0){
                    currentWidth -=15;
                    drawPage(myGraphic);
                }
                else
                    leftOrRight = 0;
            }
            else
                if ((keyCode==KEY_NUM4)&&(currentPic.getWidth()>displayWidth)){
                    leftOrRight ++;
                    if ((leftOrRight + (displayWidth/15)-1)<=currentPic.getWidth()/15){
                        currentWidth = displayWidth+(leftOrRight*15);
                        drawPage(myGraphic);
                    }
                    else
                        leftOrRight --;
                }
                else
                    if (((getGameAction(keyCode)==UP)||(keyCode==KEY_NUM2))&&(currentPic.getHeight()>displayHeight)){
                        upOrDown --;
                        if (upOrDown>=0){
                            currentHeight = -(upOrDown*15)+15;
                            drawPage(myGraphic);
                        }
                        else
                            upOrDown ++;
                    }
                    else
                        if (((getGameAction(keyCode)==DOWN)||(keyCode==KEY_NUM8))&&(currentPic.getHeight()>displayHeight)){
                            upOrDown ++;
                            if ((upOrDown + (displayHeight/15)-2)<=currentPic.getHeight()/15){
                                currentHeight = -(upOrDown*15)+15;
                                drawPage(myGraphic);
                            }
                            else
                                upOrDown --;
                        }
                        else
                            if (getGameAction(keyCode)==RIGHT){
                                if (currentNum==12){/* music  */
                                    upOrDown=0;
                                    leftOrRight=0;
                                    currentHeight=15;
                                    currentWidth = displayWidth;
                                    if (cnt<GALLERY_PIC_NUM)
                                        cnt++;
                                    else
                                        cnt = 0;
                                    drawPage(myGraphic);
                                }
                            }
                            else
                                if (getGameAction(keyCode)==LEFT){
                                    if (currentNum==12){/* music  */
                                        upOrDown=0;
                                        leftOrRight=0;
                                        currentHeight=15;
                                        currentWidth = displayWidth-5;
                                        if (cnt>0)
                                            cnt--;
                                        else
                                            cnt = GALLERY_PIC_NUM;
                                        drawPage(myGraphic);
                                    }
                                }
        flushGraphics();
    }
}

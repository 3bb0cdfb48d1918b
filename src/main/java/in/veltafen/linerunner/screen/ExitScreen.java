/*
 * Exit confirmation popup drawn with GameOverScreen's static background, frame, position and
 * button pair, so it shares focus state with that screen. Construction requests an ad, and the ad
 * callback stores an image or text and repaints. A press on a button moves focus and a release
 * acts on it, while the "g" key acts on the focused button and left/right game actions move focus.
 * hideNotify queues an analytics page view.
 */
package in.veltafen.linerunner.screen;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.midlet.MainMidlet;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class ExitScreen extends Canvas implements VservAdListener {
    public ExitScreen() {
        this.setFullScreenMode(true);
		// popupButtons is static and shared with GameOverScreen, so focus must be reset to the left
		// button every time this screen is built.
		GameOverScreen.popupButtons.setFocusLeft(true);
        GameOverScreen.popupButtons.setFocusRight(false);
        initialize();
    }
    private VservManager vservManager;
    private VservAd vservAd;
     Image imageAd;
     String textAd;

    /**
     * The VservManager is built from the MIDlet and app id before the VservAd, which takes this
     * screen as its listener, so the result comes back through vservAdReceived or vservAdFailed.
     */
    private void initialize() {

        Hashtable vservConfigTable = new Hashtable();
        vservConfigTable.put("appId", "YOUR_APP_ID");
        vservManager = new VservManager(Config.midlet, vservConfigTable);
        vservAd = new VservAd(this);
        vservAd.requestAd();

    }

    /**
     * Only the "image" and "text" ad types are stored; any other type is dropped but still leads
     * to a repaint.
     */
    public void vservAdReceived(Object obj) {

        if (((VservAd) obj).getAdType().equals("image")) {
            imageAd = (Image) ((VservAd) obj).getAd();
            System.out.println("image");

        } else if (((VservAd) obj).getAdType().equals("text")) {

            textAd = (String) ((VservAd) obj).getAd();
            System.out.println("text");
        }
        this.repaint();
    }

    public void vservAdFailed(Object obj) {
        System.out.println("not received");
    }
    /**
     * True from construction and after each showNotify until the first paint ends; it gates the
     * single draw of the translucent frame.
     */
    public boolean isVisible = true;
    /**
     * Draws the popup on every paint, so a focus change or a late ad shows; the translucent frame
     * goes over the screen below only on the first paint after showNotify, as a second one would
     * darken it. Both ad kinds are centred in the top strip at y = 0.
     */
    protected void paint(Graphics g){
        if (isVisible)
            g.drawImage(GameOverScreen.blankScreen, 0, 0, 0);
        GameOverScreen.popupButtons.drawBaseImage(g, GameOverScreen.WhiteScreenBG, GameOverScreen.x, GameOverScreen.y);
        GameOverScreen.popupButtons.draw(g, "Yes", "No", "Are you sure you want to exit?", 0xffffff, 0x00000000);
        if (imageAd != null) {
            g.drawImage(imageAd, (Config.SCREEN_WIDTH - imageAd.getWidth()) / 2, 0, 0);
        }
        if (textAd != null) {
            g.drawString(textAd, (Config.SCREEN_WIDTH - g.getFont().stringWidth(textAd)) / 2, 0, 0);
        }
       isVisible = false;
    }
     /**
      * A press only moves focus or starts an ad action, and firing is left to pointerReleased, so
      * a press that slides off a button selects it without firing it. A point on a bound fails the
      * strict comparisons and reaches the return, which skips the repaint.
      */
     protected void pointerPressed(int x, int y) {
        // a tap on the top strip opens the ad
        if (x > 0 && x < Config.SCREEN_WIDTH && y > 0 && y < Config.AD_MANAGER_HEIGHT) {
            // hasAction guards handleAdAction, so a tap on the strip with no ad, or with an ad
            // that has no action, only repaints.
            if (vservAd.hasAction) {
                vservAd.handleAdAction();

            }
        } else if (x > GameOverScreen.popupButtons.getLeftX() && x < GameOverScreen.popupButtons.getLeftX() + GameOverScreen.popupButtons.getImageWidth() && y > GameOverScreen.popupButtons.getY() && y < GameOverScreen.popupButtons.getY() + GameOverScreen.popupButtons.getImageHeight()) {
            GameOverScreen.popupButtons.setFocusLeft(true);
            GameOverScreen.popupButtons.setFocusRight(false);
        } else if (x > GameOverScreen.popupButtons.getRightX() && x < GameOverScreen.popupButtons.getRightX() + GameOverScreen.popupButtons.getImageWidth() && y > GameOverScreen.popupButtons.getY() && y < GameOverScreen.popupButtons.getY() + GameOverScreen.popupButtons.getImageHeight()) {
            GameOverScreen.popupButtons.setFocusLeft(false);
            GameOverScreen.popupButtons.setFocusRight(true);
        } else {
            return;
        }
        this.repaint();

    }

    /**
     * A release on the left button only builds a vAdEngine.VservManager with the zone id and
     * showAt set to "end", whereas the "g" key with left focus also queues the page view and calls
     * destroyApp. A release on the right button goes to a new HomeScreen.
     */
    protected void pointerReleased(int x, int y) {

        
        if (x > GameOverScreen.popupButtons.getLeftX() && x < GameOverScreen.popupButtons.getLeftX() + GameOverScreen.popupButtons.getImageWidth() && y > GameOverScreen.popupButtons.getY() && y < GameOverScreen.popupButtons.getY() + GameOverScreen.popupButtons.getImageHeight()) {
            Hashtable vservConfigTableAd = new Hashtable();
            vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
            vservConfigTableAd.put("showAt", "end");
            new vAdEngine.VservManager(Config.midlet, vservConfigTableAd);

        } else if (x > GameOverScreen.popupButtons.getRightX() && x < GameOverScreen.popupButtons.getRightX() + GameOverScreen.popupButtons.getImageWidth() && y > GameOverScreen.popupButtons.getY() && y < GameOverScreen.popupButtons.getY() + GameOverScreen.popupButtons.getImageHeight()) {
            MainMidlet.display.setCurrent(new HomeScreen());

        } else {
            return;
        }

    }

    /**
     * One key can act twice: after the name check, the game action for the same code is still
     * tested, and every key ends in a repaint.
     */
    protected void keyPressed(int keyCode) {
        String keyName = this.getKeyName(keyCode);
        System.out.println("key" + keyName);
        if (keyName.equals("g")) {
            if (GameOverScreen.popupButtons.IsFocusLeft) {
                 // Queues the end page view and asks the MIDlet to destroy itself, ignoring a
                 // MIDletStateChangeException, before building the end-zone ad manager.
                 Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
                 tracker.addToQueue(new PageView("/midlet_end"));
                 try {
                    Config.midlet.destroyApp(false);
                } catch (MIDletStateChangeException ex) {
                }
                 Hashtable vservConfigTableAd = new Hashtable();
                 vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
                 vservConfigTableAd.put("showAt", "end");
                 new vAdEngine.VservManager(Config.midlet, vservConfigTableAd);


            } else {
                MainMidlet.display.setCurrent(new HomeScreen());
            }

        }
        // Focus moves only from the focused side to the other, so RIGHT when the right button
        // already has focus changes nothing.
        int key = this.getGameAction(keyCode);
        if (key == Canvas.RIGHT) {
            if (GameOverScreen.popupButtons.IsFocusLeft) {
                GameOverScreen.popupButtons.setFocusRight(true);
                GameOverScreen.popupButtons.setFocusLeft(false);
            }
        } else if (key == Canvas.LEFT) {
            if (GameOverScreen.popupButtons.IsFocusRight) {
                GameOverScreen.popupButtons.setFocusLeft(true);
                GameOverScreen.popupButtons.setFocusRight(false);
            }

        }

        this.repaint();
    }
	 protected void showNotify() {
        isVisible = true;
    }
    /**
     * Runs on every hide, so the page view is also queued when another screen covers this one, not
     * only on exit.
     */
    protected void hideNotify() {
        Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
        tracker.addToQueue(new PageView("/midlet_end"));
    }
}

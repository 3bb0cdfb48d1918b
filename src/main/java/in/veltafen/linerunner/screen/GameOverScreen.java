package in.veltafen.linerunner.screen;

import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.common.ScaleImage;
import in.veltafen.linerunner.common.YeloFocus;
import in.veltafen.linerunner.midlet.MainMidlet;
import in.veltafen.linerunner.store.RMSData;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game-over popup; its static images, focus widget and centred x/y position are reused by
 * ExitScreen.
 */
public class GameOverScreen extends Canvas {
    public static Image WhiteScreenBG = ScaleImage.CreateScaledImage(Config.getImage("bg_popup.jpg"), Config.getX(80), Config.getY(70));
    public static YeloFocus popupButtons = new YeloFocus(Config.focusButton, Config.unFocusButton, 88, 25, "HomeScreen", 30, 14, "New Game", 0xffffff);
    public static final Image blankScreen = ScaleImage.CreateScaledImage(Config.getImage("trans_frame.png"), Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
    int score;
    int coin;
    boolean isHighScore;
    int gameOverType;

    public GameOverScreen(int score, int coin, int gameOverType, boolean isHighScore) {
        this.setFullScreenMode(true);
        this.score = score;
        this.coin = coin;
        this.isHighScore = isHighScore;
        this.gameOverType = gameOverType;
        popupButtons.setFocusLeft(true);
        popupButtons.setFocusRight(false);
    }
    /**
     * These static initialisers run in textual order, so WhiteScreenBG above must already exist;
     * the popup is centred on the screen.
     */
    public static int x = (Config.SCREEN_WIDTH - WhiteScreenBG.getWidth()) / 2;
    public static int y = (Config.SCREEN_HEIGHT - WhiteScreenBG.getHeight()) / 2;
    public boolean isVisible = true;
    /**
     * Draws the popup on every paint, so a focus change shows; the translucent frame goes over the
     * game only on the first paint after showNotify, as a second one would darken it. On a new
     * high score, that first paint is also what saves the score, so "H S" drawn below already
     * shows the new value; a repaint writes no record.
     */
    protected void paint(Graphics g)  {
     g.setColor(Config.POP_UP_TEXT_COLOR);
     if (isVisible)
         g.drawImage(blankScreen, 0, 0, 0);
     popupButtons.drawBaseImage(g, WhiteScreenBG, x, y);
     // textX is centred for "Congratulations!!!" only; the "You Lose!!!!" branch works out its own x.
     int textX = x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Congratulations!!!")) / 2;
     int textY = y + g.getFont().getHeight() / 2;
     if (isHighScore) {
            g.drawString("Congratulations!!!", textX, textY, 0);                      
            if (isVisible)
                RMSData.setScore(score);
            
        } else {
	     g.drawString("You Lose!!!!", x + (WhiteScreenBG.getWidth() -g.getFont().stringWidth("You Lose!!!!")) / 2, textY, 0);
        }
        textX = x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Score: " + score)) / 2;
        textY = textY + g.getFont().getHeight();
        g.drawString("Score: " + score, textX, textY, 0);
        textX = x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("H S: " + RMSData.getScore())) / 2;
        textY = textY + g.getFont().getHeight();
        g.drawString("H S: " + RMSData.getScore(), textX, textY, 0);
        popupButtons.draw(g, "Replay", "Exit", "", 0xffffff, 0x00000000);  
        // Only the first paint after showNotify sets the focus on Replay, so a later paint keeps
        // the button that the keys or a tap selected.
        if (isVisible)
            popupButtons.setFocusLeft(true);  
     isVisible = false;
    }

     protected void pointerPressed(int x, int y) {
        if (x > popupButtons.getLeftX() && x < popupButtons.getLeftX() + popupButtons.getImageWidth() && y > popupButtons.getY() && y < popupButtons.getY() + popupButtons.getImageHeight()) {
             System.out.println("hi");
            popupButtons.setFocusLeft(true);
            popupButtons.setFocusRight(false);
        } else if (x > popupButtons.getRightX() && x < popupButtons.getRightX() + popupButtons.getImageWidth() && y > popupButtons.getY() && y < popupButtons.getY() + popupButtons.getImageHeight()) {
            popupButtons.setFocusLeft(false);
            popupButtons.setFocusRight(true);
        } else {
            return;
        }
        this.repaint();
        
    }

    protected void pointerReleased(int x, int y) {
        // Left is Replay and returns the singleton game screen, and right is Exit to HomeScreen.
        // Unlike the key path, this does not clear GameScreen.screen first.
        if (x > popupButtons.getLeftX() && x < popupButtons.getLeftX() + popupButtons.getImageWidth() && y > popupButtons.getY() && y < popupButtons.getY() + popupButtons.getImageHeight()) {
            MainMidlet.display.setCurrent(GameScreen.getInstance());

        } else if (x > popupButtons.getRightX() && x < popupButtons.getRightX() + popupButtons.getImageWidth() && y > popupButtons.getY() && y < popupButtons.getY() + popupButtons.getImageHeight()) {
            MainMidlet.display.setCurrent(new HomeScreen());

        } else {
            return;
        }

    }

   protected void keyPressed(int keyCode) {
        String keyName = this.getKeyName(keyCode);
        System.out.println("key" + keyName);
        if (keyName.equals("g")) {
           if (popupButtons.IsFocusLeft) {
                // Clearing the singleton before getInstance() makes Replay build a fresh game
                // instead of reusing the finished one.
                GameScreen.screen = null;
                MainMidlet.display.setCurrent(GameScreen.getInstance());
            } else {
              MainMidlet.display.setCurrent(new HomeScreen());
              GameScreen.screen = null;
             }

        }
        int key = this.getGameAction(keyCode);
        if (key == Canvas.RIGHT) {
            if (popupButtons.IsFocusLeft) {
                popupButtons.setFocusRight(true);
                popupButtons.setFocusLeft(false);
            }
        } else if (key == Canvas.LEFT) {
            if (popupButtons.IsFocusRight) {
                popupButtons.setFocusLeft(true);
                popupButtons.setFocusRight(false);
            }

        }

        this.repaint();
    }
    protected void showNotify() {
        isVisible = true;
    }
}

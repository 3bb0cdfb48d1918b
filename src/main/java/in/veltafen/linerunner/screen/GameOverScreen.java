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
    public static YeloFocus focus1 = new YeloFocus(Config.focusButton, Config.unFocusButton, 88, 25, "HomeScreen", 30, 14, "New Game", 0xffffff);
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
        focus1.setFocusLeft(true);
        focus1.setFocusRight(false);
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
     g.setColor(0x00000000);
     if (isVisible)
         g.drawImage(blankScreen, 0, 0, 0);
     focus1.drawBaseImage(g, WhiteScreenBG, x, y);
     // x1 is centred for "Congratulations!!!" only; the "You Lose!!!!" branch works out its own x.
     int x1 = x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Congratulations!!!")) / 2;
     int y1 = y + g.getFont().getHeight() / 2;
     if (isHighScore) {
            g.drawString("Congratulations!!!", x1, y1, 0);                      
            if (isVisible)
                RMSData.setScore(score);
            
        } else {
	     g.drawString("You Lose!!!!", x + (WhiteScreenBG.getWidth() -g.getFont().stringWidth("You Lose!!!!")) / 2, y1, 0);
        }
        x1 = x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Score: " + score)) / 2;
        y1 = y1 + g.getFont().getHeight();
        g.drawString("Score: " + score, x1, y1, 0);
        x1 = x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("H S: " + RMSData.getScore())) / 2;
        y1 = y1 + g.getFont().getHeight();
        g.drawString("H S: " + RMSData.getScore(), x1, y1, 0);
        focus1.draw(g, "Replay", "Exit", "", 0xffffff, 0x00000000);  
        // Only the first paint after showNotify sets the focus on Replay, so a later paint keeps
        // the button that the keys or a tap selected.
        if (isVisible)
            focus1.setFocusLeft(true);  
     isVisible = false;
    }

     protected void pointerPressed(int x, int y) {
        if (x > focus1.getLeftX() && x < focus1.getLeftX() + focus1.getImageWidth() && y > focus1.getY() && y < focus1.getY() + focus1.getImageHeight()) {
             System.out.println("hi");
            focus1.setFocusLeft(true);
            focus1.setFocusRight(false);
        } else if (x > focus1.getRightX() && x < focus1.getRightX() + focus1.getImageWidth() && y > focus1.getY() && y < focus1.getY() + focus1.getImageHeight()) {
            focus1.setFocusLeft(false);
            focus1.setFocusRight(true);
        } else {
            return;
        }
        this.repaint();
        
    }

    protected void pointerReleased(int x, int y) {
        // Left is Replay and returns the singleton game screen, and right is Exit to HomeScreen.
        // Unlike the key path, this does not clear GameScreen.screen first.
        if (x > focus1.getLeftX() && x < focus1.getLeftX() + focus1.getImageWidth() && y > focus1.getY() && y < focus1.getY() + focus1.getImageHeight()) {
            MainMidlet.display.setCurrent(GameScreen.getInstance());

        } else if (x > focus1.getRightX() && x < focus1.getRightX() + focus1.getImageWidth() && y > focus1.getY() && y < focus1.getY() + focus1.getImageHeight()) {
            MainMidlet.display.setCurrent(new HomeScreen());

        } else {
            return;
        }

    }

   protected void keyPressed(int keyCode) {
        String key1 = this.getKeyName(keyCode);
        System.out.println("key" + key1);
        if (key1.equals("g")) {
           if (focus1.IsFocusLeft) {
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
            if (focus1.IsFocusLeft) {
                focus1.setFocusRight(true);
                focus1.setFocusLeft(false);
            }
        } else if (key == Canvas.LEFT) {
            if (focus1.IsFocusRight) {
                focus1.setFocusLeft(true);
                focus1.setFocusRight(false);
            }

        }

        this.repaint();
    }
    protected void showNotify() {
        isVisible = true;
    }
}

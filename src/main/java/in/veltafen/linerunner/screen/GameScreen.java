/*
 * In-game canvas kept as one shared instance in screen, with a background thread that repaints at
 * Controller's cycle rate until the controller reports game over or the player confirms exit.
 * Construction loads the stored best score into the controller, starts a new game and the thread,
 * adds a Back command and requests an ad. Back pauses the game behind a Yes/No alert. On game over
 * the thread stops media and hands the score to GameOverScreen. Each way the game ends clears
 * screen, so the next getInstance() builds a new game.
 */
package in.veltafen.linerunner.screen;

import com.emobtech.googleanalyticsme.Event;
import com.emobtech.googleanalyticsme.Tracker;

import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.midlet.MainMidlet;
import in.veltafen.linerunner.objects.Controller;
import in.veltafen.linerunner.objects.MediaPlayerUtils;
import in.veltafen.linerunner.store.RMSData;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class GameScreen extends GameCanvas implements Runnable, CommandListener,VservAdListener {   
    private Controller controller;
    /**
     * It is volatile because the alert's command handler writes it on the UI thread while run()
     * reads it on the game thread.
     */
    private volatile boolean isGameExited;
    public static GameScreen screen;
    private Command backCommand;
    Alert alert;
    private VservManager vservManager;
    private VservAd vservAd;
     Image imageAd ;
     String textAd ;
    Thread runner;
    /**
     * The controller is set and its game started before start(), because the thread begins
     * repainting through it at once; the command and the ad are set up afterwards.
     */
    protected GameScreen() {
        super(false);
        this.setFullScreenMode(true);
        controller = Controller.getController();
        controller.setHighscore(RMSData.getScore());
        // Counts each GameScreen built, meaning one per new game, because getInstance() reuses the
        // existing instance.
        Config.gameCount++;
        controller.startNewGame();
        start();
        backCommand = new Command("Back", Command.BACK, 1);
        this.addCommand(backCommand);
        this.setCommandListener(this);       
        initialize();
        System.out.println("cons called");
      
        Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
        tracker.addToQueue(new Event("Game_Play", "Play_Started", "Game_Play", null));
    }

    private void initialize() {

        Hashtable vservConfigTable = new Hashtable();
        vservConfigTable.put("appId", "YOUR_APP_ID");
        vservManager = new VservManager(Config.midlet, vservConfigTable);
        vservAd = new VservAd(this);       
       vservAd.requestAd();   
    }

    private void start() {
        runner = new Thread(this);
        runner.start();
    }
     /**
      * A game is built only when screen is null; while one is held, each call returns that same
      * instance.
      */
     public  static GameScreen getInstance(){
        if(screen == null)
            screen = new GameScreen();
       return screen;
    }


    /**
     * Each pass repaints and sleeps, and the repaint also shows an ad stored by vservAdReceived,
     * which does not repaint itself. A Throwable from sleep is ignored and the loop goes on.
     */
    public void run() {
        while (!controller.isGameOver() && !isGameExited) {
            this.repaint();
            try {
                Thread.sleep(Controller.getCycleRate());
            } catch (Throwable t){

            }
        }
        // An exit confirmed through the alert ends the thread here with no GameOverScreen, since
        // the handler has already gone to HomeScreen.
        if(isGameExited){
            return;
        }
        // A score that beats the stored best is passed as a high score, and GameOverScreen then
        // saves it. Both branches drop the singleton so the next getInstance() builds a new game.
        if (controller.getScore() > RMSData.getScore()) {
            // The comparison is strict: with a stored best of 120 and a score of 120, the else
            // branch runs with no high score, and only this branch queues the Play_End event.
            Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
            tracker.addToQueue(new Event("Game_Play", "Play_End", "Game_Play",new Integer(controller.getScore())));
            runner = null;
            screen = null;

            MediaPlayerUtils.getInstance().stopMedia();
            MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins(), controller.getGameOverType(), true));
        } else {
            runner = null;
            screen = null;
            MediaPlayerUtils.getInstance().stopMedia();
            MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins(), controller.getGameOverType(), false));
        }
    }

    public void paint(Graphics g) {
        g.setColor(0x00ffffff);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        controller.draw(g);
        if (imageAd != null) {
                g.drawImage(imageAd, (Config.SCREEN_WIDTH - imageAd.getWidth()) / 2, 0, 0);
            }
            if (textAd != null) {
                g.drawString(textAd, (Config.SCREEN_WIDTH - g.getFont().stringWidth(textAd)) / 2, 0, 0);
            }
    }

  
    protected void pointerPressed(int x, int y) {

        controller.onTouch(x);
    }

    /**
     * Keys are matched by name, not by game action: "p" jumps and "q" rolls down, and other keys
     * are ignored.
     */
    protected void keyPressed(int keyCode) {
        String keyName = this.getKeyName(keyCode);
        System.out.println("key" + keyName);
        if (keyName.equals("p")) {
            controller.jump(0);
        } else if (keyName.equals("q")) {
            controller.rollDown();

        }
    }
    /**
     * The alert goes on the display first, then a running game is paused; hideNotify also pauses
     * it when the alert hides the canvas.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            showConfirmationYesOrNo(" " ,"Are you sure you want to exit?");
            if (!controller.isGameOver()) {
                controller.setPaused(true);
            }
        }
    }

    protected void showConfirmationYesOrNo(String title, String text) {
        alert = new Alert(title, text, null, AlertType.CONFIRMATION);

        alert.addCommand(new Command("Yes", Command.OK, 1));
        alert.addCommand(new Command("No", Command.CANCEL, 1));
        alert.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                // Yes sets the exit flag so run() ends without a GameOverScreen, queues Play_End
                // with the score, goes home, then drops the thread reference and the singleton.
                if (c.getLabel().equals("Yes")) {
                    isGameExited = true;
                    Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
                    tracker.addToQueue(new Event("Game_Play", "Play_End", "Game_Play",new Integer(controller.getScore())));            
                    MainMidlet.display.setCurrent(new HomeScreen());
                    MediaPlayerUtils.getInstance().stopMedia();
                    runner = null;
                    screen = null;

                }
                if (c.getLabel().equals("No")) {
                    // While screen still holds this game, getInstance() returns it, so the same
                    // paused game is shown again and then unpaused.
                    MainMidlet.display.setCurrent(getInstance());
                      isGameExited = false;
                     if (!controller.isGameOver()&&controller.isPaused()) {
                        controller.setPaused(false);
                      }
                    alert = null;
                }
            }
        });
        MainMidlet.display.setCurrent(alert);
    }

    public void vservAdReceived(Object obj) {

        if (((VservAd) obj).getAdType().equals("image")) {
            imageAd = (Image) ((VservAd) obj).getAd();
            System.out.println("image");

        } else if (((VservAd) obj).getAdType().equals("text")) {

            textAd = (String) ((VservAd) obj).getAd();
            System.out.println("text");
        }
    }

    public void vservAdFailed(Object obj) {
        System.out.println("not received");
    }
    /**
     * Only a game that is not over is resumed; hideNotify pauses on the same condition, so
     * covering and showing the canvas pauses and resumes play.
     */
    protected void showNotify(){
        if (!controller.isGameOver()) {
            controller.setPaused(false);

        }

    }
    protected void hideNotify() {
         if (!controller.isGameOver()) {
            controller.setPaused(true);
        }
    }
   
}

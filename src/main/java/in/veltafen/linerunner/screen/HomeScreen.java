/*
 * Shows the home menu: a full-screen background with three focusable buttons, New Game, Help and
 * Exit, drawn in that order by paint. Input moves focus among the buttons or switches the display,
 * through MainMidlet.display, to the game, help or exit screen. A pointer press only moves focus
 * to the button under it, and the release decides where to go, so both handlers repeat the same
 * rectangle test. Keys step focus up and down, the key named "g" acts on the focused button, and
 * the Back command always opens the exit screen.
 */
package in.veltafen.linerunner.screen;

import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.common.ScaleImage;
import in.veltafen.linerunner.common.YeloFocus;
import in.veltafen.linerunner.midlet.MainMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HomeScreen extends Canvas implements CommandListener {

	YeloFocus newGameButton, helpButton, exitButton;
	public static Image homeScreenImage;
	private Command backCommand;
	Alert alert;

	public HomeScreen() {
		setFullScreenMode(true);

		// The background is stretched to Config.SCREEN_WIDTH and Config.SCREEN_HEIGHT, which
		// SplashScreen fills in from its own canvas size, so a SplashScreen must be built before
		// this screen.
		homeScreenImage = ScaleImage.CreateScaledImage(Config
				.getFolderImage("HomeScreen", Config.home_bg),
				Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
		newGameButton = new YeloFocus(Config.focusButton, Config.unFocusButton, 50,
				25, "HomeScreen", 43, 14, "New Game", 0xffffff);
		helpButton = new YeloFocus(Config.focusButton, Config.unFocusButton, 50,
				45, "HomeScreen", 43, 14, "Help", 0xffffff);
		exitButton = new YeloFocus(Config.focusButton, Config.unFocusButton, 50,
				65, "HomeScreen", 43, 14, "Exit", 0xffffff);
		// New Game starts focused, so UP, DOWN and the "g" key begin from a known focused button.
		newGameButton.setFocus(true);
		backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		setCommandListener(this);
	}

	protected void paint(Graphics g) {
		g.drawImage(homeScreenImage, 0, 0, 0);

		newGameButton.draw(g, 0);
		helpButton.draw(g, 0);
		exitButton.draw(g, 0);
	}

	protected void pointerPressed(int x, int y) {

		// The hit tests use strict comparisons, so the edges fall outside: a button at x 10 that
		// is 43 wide takes x from 11 to 52 only. A tap outside all three leaves focus as it was.
		if (x > newGameButton.getXCoordinate()
				&& x < newGameButton.getXCoordinate() + newGameButton.getImageWidth()
				&& y > newGameButton.getYCoordinate()
				&& y < newGameButton.getYCoordinate() + newGameButton.getImageHeight()) {
			System.out.println("hi");
			newGameButton.setFocus(true);
			helpButton.setFocus(false);
			exitButton.setFocus(false);
		} else if (x > helpButton.getXCoordinate()
				&& x < helpButton.getXCoordinate() + helpButton.getImageWidth()
				&& y > helpButton.getYCoordinate()
				&& y < helpButton.getYCoordinate() + helpButton.getImageHeight()) {
			newGameButton.setFocus(false);
			helpButton.setFocus(true);
			exitButton.setFocus(false);
		} else if (x > exitButton.getXCoordinate()
				&& x < exitButton.getXCoordinate() + exitButton.getImageWidth()
				&& y > exitButton.getYCoordinate()
				&& y < exitButton.getYCoordinate() + exitButton.getImageHeight()) {

			newGameButton.setFocus(false);
			helpButton.setFocus(false);
			exitButton.setFocus(true);
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {

		// The target is chosen by where the pointer lifts, not where it went down, so a press on
		// one button and a release on another opens the second.
		if (x > newGameButton.getXCoordinate()
				&& x < newGameButton.getXCoordinate() + newGameButton.getImageWidth()
				&& y > newGameButton.getYCoordinate()
				&& y < newGameButton.getYCoordinate() + newGameButton.getImageHeight()) {
			MainMidlet.display.setCurrent(GameScreen.getInstance());
		} else if (x > helpButton.getXCoordinate()
				&& x < helpButton.getXCoordinate() + helpButton.getImageWidth()
				&& y > helpButton.getYCoordinate()
				&& y < helpButton.getYCoordinate() + helpButton.getImageHeight()) {
			// A new help screen is built on each tap, while the game screen comes from
			// GameScreen.getInstance.
			MainMidlet.display.setCurrent(new HelpScreen("Help", Config.helpText, null));
		} else if (x > exitButton.getXCoordinate()
				&& x < exitButton.getXCoordinate() + exitButton.getImageWidth()
				&& y > exitButton.getYCoordinate()
				&& y < exitButton.getYCoordinate() + exitButton.getImageHeight()) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}
		repaint();

	}

	protected void keyPressed(int k) {
		String key = getKeyName(k);

		System.out.println("key" + key);
		// With New Game focused this opens the game; with Exit focused, or with no button focused,
		// it opens the exit screen; with Help focused the key does nothing.
		if (key.equals("g")) {
			if (newGameButton.IsFocus) {
				MainMidlet.display.setCurrent(GameScreen.getInstance());
			}

			else if (!helpButton.IsFocus) {
				exitButton.IsFocus = true;
				MainMidlet.display.setCurrent(new ExitScreen());

			}

		}
		// The game action is checked after the "g" test on the same key code, so one press can be
		// handled by both.
		switch (getGameAction(k)) {

		case UP:
			// UP at New Game matches neither branch, so focus stays on the top button.
			if (exitButton.IsFocus) {
				helpButton.setFocus(true);
				exitButton.setFocus(false);
				newGameButton.setFocus(false);
			} else if (helpButton.IsFocus) {
				newGameButton.setFocus(true);
				exitButton.setFocus(false);
				helpButton.setFocus(false);
			}
			repaint();
			break;

		case DOWN: {
			if (newGameButton.IsFocus) {
				helpButton.setFocus(true);
				exitButton.setFocus(false);
				newGameButton.setFocus(false);
			}

			else if (helpButton.IsFocus) {
				exitButton.setFocus(true);
				helpButton.setFocus(false);
				newGameButton.setFocus(false);
			} else if (exitButton.IsFocus) {
				// DOWN at Exit keeps the focus there; there is no wrap to New Game.
				exitButton.setFocus(true);
				helpButton.setFocus(false);
				newGameButton.setFocus(false);
			}

			repaint();
			break;
		}

		default:

		}

	}

	/**
	 * Back gives the same result as choosing Exit.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}

	}
}

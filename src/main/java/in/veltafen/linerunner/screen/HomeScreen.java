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

/**
 * Main menu with three buttons (New Game, Help, Exit); at most one is focused at a time, and both
 * touch and keys move that focus.
 */
public class HomeScreen extends Canvas implements CommandListener {

	YeloFocus focus1, focus2, focus3;
	public static Image homeScreenImage;
	private Command backCommand;
	Alert alert;

	public HomeScreen() {
		setFullScreenMode(true);

		// Stretched to the current screen size, so Config.SCREEN_WIDTH and SCREEN_HEIGHT must
		// already be set (SplashScreen sets them) before this screen is built.
		homeScreenImage = ScaleImage.CreateScaledImage(Config
				.getFolderImage("HomeScreen", Config.home_bg),
				Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
		focus1 = new YeloFocus(Config.focusButton, Config.unFocusButton, 50,
				25, "HomeScreen", 43, 14, "New Game", 0xffffff);
		focus2 = new YeloFocus(Config.focusButton, Config.unFocusButton, 50,
				45, "HomeScreen", 43, 14, "Help", 0xffffff);
		focus3 = new YeloFocus(Config.focusButton, Config.unFocusButton, 50,
				65, "HomeScreen", 43, 14, "Exit", 0xffffff);
		// New Game starts focused, so a first key press of "g" starts a game.
		focus1.setFocus(true);
		backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		setCommandListener(this);
	}

	protected void paint(Graphics g) {
		// Background first; the buttons are drawn over it afterwards.
		g.drawImage(homeScreenImage, 0, 0, 0);

		focus1.draw(g, 0);
		focus2.draw(g, 0);
		focus3.draw(g, 0);
	}

	protected void pointerPressed(int x, int y) {

		// Bounds are strict, so a tap exactly on a button's edge hits nothing and leaves focus
		// unchanged.
		if (x > focus1.getXCoordinate()
				&& x < focus1.getXCoordinate() + focus1.getImageWidth()
				&& y > focus1.getYCoordinate()
				&& y < focus1.getYCoordinate() + focus1.getImageHeight()) {
			System.out.println("hi");
			focus1.setFocus(true);
			focus2.setFocus(false);
			focus3.setFocus(false);
		} else if (x > focus2.getXCoordinate()
				&& x < focus2.getXCoordinate() + focus2.getImageWidth()
				&& y > focus2.getYCoordinate()
				&& y < focus2.getYCoordinate() + focus2.getImageHeight()) {
			focus1.setFocus(false);
			focus2.setFocus(true);
			focus3.setFocus(false);
		} else if (x > focus3.getXCoordinate()
				&& x < focus3.getXCoordinate() + focus3.getImageWidth()
				&& y > focus3.getYCoordinate()
				&& y < focus3.getYCoordinate() + focus3.getImageHeight()) {

			focus1.setFocus(false);
			focus2.setFocus(false);
			focus3.setFocus(true);
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {

		// Release runs the same hit test as press, so the screen switches only when the finger
		// lifts over a button.
		if (x > focus1.getXCoordinate()
				&& x < focus1.getXCoordinate() + focus1.getImageWidth()
				&& y > focus1.getYCoordinate()
				&& y < focus1.getYCoordinate() + focus1.getImageHeight()) {
			MainMidlet.display.setCurrent(GameScreen.getInstance());
		} else if (x > focus2.getXCoordinate()
				&& x < focus2.getXCoordinate() + focus2.getImageWidth()
				&& y > focus2.getYCoordinate()
				&& y < focus2.getYCoordinate() + focus2.getImageHeight()) {
			MainMidlet.display.setCurrent(new HelpScreen("Help", Config.helpText, null));
		} else if (x > focus3.getXCoordinate()
				&& x < focus3.getXCoordinate() + focus3.getImageWidth()
				&& y > focus3.getYCoordinate()
				&& y < focus3.getYCoordinate() + focus3.getImageHeight()) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}
		repaint();

	}

	protected void keyPressed(int k) {
		String key = getKeyName(k);
		boolean flag = false;

		System.out.println("key" + key);
		// Only New Game and Exit act on "g"; with Help focused the key does nothing here.
		if (key.equals("g")) {
			if (focus1.IsFocus) {
				MainMidlet.display.setCurrent(GameScreen.getInstance());
			}

			else if (!focus2.IsFocus) {
				// This branch is reached only when neither New Game nor Help is focused, so it
				// opens the exit screen.
				focus3.IsFocus = true;

				flag = true;
				if (flag == true) {
					MainMidlet.display.setCurrent(new ExitScreen());
				}

			}

		}
		// Runs after the "g" check, so one key can both act and move focus if it also maps to a
		// game action.
		switch (getGameAction(k)) {

		case UP:
			// UP at New Game changes nothing; there is no wrap to Exit.
			if (focus3.IsFocus) {
				focus2.setFocus(true);
				focus3.setFocus(false);
				focus1.setFocus(false);
			} else if (focus2.IsFocus) {
				focus1.setFocus(true);
				focus3.setFocus(false);
				focus2.setFocus(false);
			}
			repaint();
			break;

		case DOWN: {
			if (focus1.IsFocus) {
				focus2.setFocus(true);
				focus3.setFocus(false);
				focus1.setFocus(false);
			}

			else if (focus2.IsFocus) {
				focus3.setFocus(true);
				focus2.setFocus(false);
				focus1.setFocus(false);
			} else if (focus3.IsFocus) {
				// DOWN at Exit keeps the focus there; there is no wrap to New Game.
				focus3.setFocus(true);
				focus2.setFocus(false);
				focus1.setFocus(false);
			}

			repaint();
			break;
		}

		default:

		}

	}

	/**
	 * Back always leads to the exit screen, never straight out of the application.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}

	}
}

/*
 * Drives the running MIDlet through its screens. One test covers each job, and the methods run in
 * name order from job1 to job7, so a test that fails away from the home menu can break the tests
 * after it. The tests share the Controller, read its private fields through Emulator.field, and
 * check painting by drawing screens into off-screen images and reading back pixels. job7 ends the
 * MIDlet, so it must stay last.
 */
package in.veltafen.linerunner.screen;

import static in.veltafen.linerunner.Emulator.command;
import static in.veltafen.linerunner.Emulator.current;
import static in.veltafen.linerunner.Emulator.field;
import static in.veltafen.linerunner.Emulator.gameKey;
import static in.veltafen.linerunner.Emulator.key;
import static in.veltafen.linerunner.Emulator.tap;
import static in.veltafen.linerunner.Emulator.waitFor;
import static in.veltafen.linerunner.Emulator.waitUntil;
import static in.veltafen.linerunner.objects.FallableSprite.STATE_JUMP;
import static in.veltafen.linerunner.objects.FallableSprite.STATE_ROLL;
import static in.veltafen.linerunner.objects.FallableSprite.STATE_RUNNING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import in.veltafen.linerunner.Emulator;
import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.common.YeloFocus;
import in.veltafen.linerunner.midlet.MainMidlet;
import in.veltafen.linerunner.objects.Controller;
import in.veltafen.linerunner.objects.Runner;
import in.veltafen.linerunner.store.RMSData;

import java.util.function.Consumer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** One test a job, in the order a player meets them; each starts and ends on the home menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {
	/**
	 * Fetched again for each test, because JUnit builds a new instance for every test method.
	 */
	private final Controller controller = Controller.getController();

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	@Test
	public void job1StartShowsTheHomeMenuAfterTheSplash() {
		assertTrue(current() instanceof HomeScreen);
		assertEquals(240, Config.SCREEN_WIDTH);
		assertEquals(320, Config.SCREEN_HEIGHT);
		assertNotNull(Config.RUNNER_FRAMES);
	}

	@Test
	public void job2HomeMenuMovesFocusAndOpensTheExitScreen() throws Exception {
		HomeScreen home = waitFor(HomeScreen.class);
		gameKey(Canvas.DOWN);
		waitUntil(() -> home.helpButton.IsFocus && !home.newGameButton.IsFocus);
		gameKey(Canvas.UP);
		waitUntil(() -> home.newGameButton.IsFocus && !home.helpButton.IsFocus);
		gameKey(Canvas.DOWN);
		// Pressing 'g' while help has the focus is expected to leave this same HomeScreen object
		// current, as the assertSame below checks.
		key('g');
		gameKey(Canvas.UP);
		waitUntil(() -> home.newGameButton.IsFocus);
		assertSame(home, current());
		// Three DOWN presses and then UP must land on help, and one more UP on new game, so the
		// focus does not wrap past the ends of the menu.
		gameKey(Canvas.DOWN);
		gameKey(Canvas.DOWN);
		gameKey(Canvas.DOWN);
		gameKey(Canvas.UP);
		waitUntil(() -> home.helpButton.IsFocus);
		gameKey(Canvas.UP);
		waitUntil(() -> home.newGameButton.IsFocus);

		// The exit screen is opened twice, first by tapping its button and then by the Back
		// command, and both times RIGHT then 'g' must bring back the home menu.
		tapOn(home.exitButton);
		leaveExitScreenByKeys();
		command(waitFor(HomeScreen.class), "Back");
		leaveExitScreenByKeys();
		waitFor(HomeScreen.class);
	}

	private static void leaveExitScreenByKeys() throws Exception {
		waitFor(ExitScreen.class);
		gameKey(Canvas.RIGHT);
		key('g');
	}

	@Test
	public void job3HelpPaintsTheHelpTextAndLeadsHome() throws Exception {
		tapOn(waitFor(HomeScreen.class).helpButton);
		HelpScreen help = waitFor(HelpScreen.class);
		// Paints into a 240x320 image and counts pixels in POP_UP_TEXT_COLOR with the alpha masked
		// off; any such pixel shows that text was drawn.
		Image image = Image.createImage(240, 320);
		help.paint(image.getGraphics());
		int[] rgb = new int[240 * 320];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		int text = 0;
		for (int i = 0; i < rgb.length; i++) {
			text += (rgb[i] & 0xffffff) == Config.POP_UP_TEXT_COLOR ? 1 : 0;
		}
		assertTrue(text > 0);
		key('g');
		waitFor(HomeScreen.class);
	}

	@Test
	public void job4PlayStartsOnTheFirstKeyJumpsSlidesAndEndsOnAHit() throws Exception {
		waitFor(HomeScreen.class);
		key('g');
		waitFor(GameScreen.class);
		Runner runner = (Runner) field(controller, "runner");
		// After 100 ms the score is still 0, because play only begins with the first key.
		Thread.sleep(100);
		assertEquals(0, controller.getScore());
		key('p');
		waitUntil(() -> controller.getScore() > 0);
		assertTrue(runner.isInState(STATE_RUNNING));

		key('p');
		waitUntil(() -> runner.isInState(STATE_JUMP));
		waitUntil(() -> runner.isInState(STATE_RUNNING) && runner.isOnTheBase());
		key('q');
		waitUntil(() -> runner.isInState(STATE_ROLL));
		waitUntil(() -> runner.isInState(STATE_RUNNING));
		// A tap on the right quarter of the screen jumps and a tap on the left quarter rolls.
		tap(Config.SCREEN_WIDTH * 3 / 4, 100);
		waitUntil(() -> runner.isInState(STATE_JUMP));
		waitUntil(() -> runner.isInState(STATE_RUNNING) && runner.isOnTheBase());
		tap(Config.SCREEN_WIDTH / 4, 100);
		waitUntil(() -> runner.isInState(STATE_ROLL));

		// Nothing steers the runner after the roll, so the run is left to end on a hit.
		waitFor(GameOverScreen.class);
		tapRightPopupButton();
	}

	@Test
	public void job5GameOverSavesABetterScoreReplaysAndGoesHome() throws Exception {
		// The stored high score is reset to 0 so that the first run's score must count as a new
		// high and be saved.
		RMSData.setScore(0);
		waitFor(HomeScreen.class);
		key('g');
		waitFor(GameScreen.class);
		GameOverScreen over = playUntilOver();
		int score = controller.getScore();
		assertTrue(over.isHighScore);
		assertEquals(score, RMSData.getScore());

		key('g');
		waitFor(GameScreen.class);
		// The next game shows the saved score in the form "H S: " plus the score.
		assertEquals("H S: " + score, field(controller, "strHighScore").toString());
		over = playUntilOver();
		assertFalse(over.isHighScore);
		rightKeyShowsTheFocusOnExit(over::paint);
		key('g');
		waitFor(HomeScreen.class);
	}

	/** Starts the run on the current game and waits until the game-over popup has painted. */
	private static GameOverScreen playUntilOver() throws Exception {
		key('p');
		GameOverScreen over = waitFor(GameOverScreen.class);
		// Waits until the popup reports isVisible as false before it is returned.
		waitUntil(() -> !over.isVisible);
		return over;
	}

	@Test
	public void job6BackPausesTheGameNoResumesItYesGoesHome() throws Exception {
		waitFor(HomeScreen.class);
		key('g');
		GameScreen game = waitFor(GameScreen.class);
		key('p');
		waitUntil(() -> controller.getScore() > 0);
		// Back pauses the game behind an Alert; No must return to the same GameScreen, with the
		// score rising again.
		command(game, "Back");
		Alert alert = waitFor(Alert.class);
		assertTrue(controller.isPaused());
		command(alert, "No");
		assertSame(game, waitFor(GameScreen.class));
		int score = controller.getScore();
		waitUntil(() -> controller.getScore() > score);

		command(game, "Back");
		command(waitFor(Alert.class), "Yes");
		waitFor(HomeScreen.class);
		// Yes clears GameScreen.screen, and the 300 ms pause checks that nothing replaces the home
		// menu afterwards.
		assertNull(GameScreen.screen);
		Thread.sleep(300);
		assertTrue(current() instanceof HomeScreen);
	}

	@Test
	public void job7ExitNoGoesHomeYesEndsTheMidlet() throws Exception {
		command(waitFor(HomeScreen.class), "Back");
		ExitScreen exit = waitFor(ExitScreen.class);
		// ExitScreen's focus is read through GameOverScreen.popupButtons, so both popups use the
		// same static buttons.
		waitUntil(() -> !exit.isVisible);
		rightKeyShowsTheFocusOnExit(exit::paint);
		tapRightPopupButton();

		command(waitFor(HomeScreen.class), "Back");
		waitFor(ExitScreen.class);
		key('g');
		// 'g' with the default focus ends the MIDlet, so afterwards MainMidlet is no longer the
		// current MIDlet; no test can run after this one.
		waitUntil(() -> !(MIDletBridge.getCurrentMIDlet() instanceof MainMidlet));
	}

	private static void tapOn(YeloFocus button) {
		// Taps the middle of the button's image.
		tap(button.getXCoordinate() + button.getImageWidth() / 2,
				button.getYCoordinate() + button.getImageHeight() / 2);
	}

	/** Presses RIGHT on a painted popup; its next paint must show the right button focused. */
	private static void rightKeyShowsTheFocusOnExit(Consumer<Graphics> popup) throws Exception {
		int unfocused = rightButtonPixel(popup);
		gameKey(Canvas.RIGHT);
		// The two pixel reads must differ, so the right button is drawn differently once it has
		// the focus.
		waitUntil(() -> GameOverScreen.popupButtons.IsFocusRight);
		assertNotEquals(unfocused, rightButtonPixel(popup));
	}

	private static int rightButtonPixel(Consumer<Graphics> popup) {
		Image image = Image.createImage(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
		popup.accept(image.getGraphics());
		int[] pixel = new int[1];
		YeloFocus buttons = GameOverScreen.popupButtons;
		// Samples the pixel one in from the top-left corner of the right button.
		image.getRGB(pixel, 0, 1, buttons.getRightX() + 1, buttons.getY() + 1, 1, 1);
		return pixel[0];
	}

	/** Taps Exit on the game-over popup, or No on the exit screen, and waits for the home menu. */
	private static void tapRightPopupButton() throws Exception {
		YeloFocus buttons = GameOverScreen.popupButtons;
		// Taps the middle of the right button, found at its right-hand x and the popup row's y.
		tap(buttons.getRightX() + buttons.getImageWidth() / 2, buttons.getY() + buttons.getImageHeight() / 2);
		waitFor(HomeScreen.class);
	}
}

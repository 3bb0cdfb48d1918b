/*
 * Starts MainMidlet once per test JVM in a headless emulator on a 240x320 screen and keeps its
 * DisplayAccess, which key, gameKey, tap and command use to send input the way the host would, so
 * start must run before any of them. waitFor and waitUntil poll the display so tests can follow
 * screen changes made on the MIDlet's own threads. field and command use reflection to reach
 * members the program does not expose.
 */
package in.veltafen.linerunner;

import static org.junit.Assert.fail;

import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.midlet.MainMidlet;
import in.veltafen.linerunner.screen.HomeScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MainMidlet once for the whole test run in MicroEmulator's Headless host (which adds
 * "--rms memory" itself) and drives the screens as the host does.
 */
public final class Emulator {
	private static DisplayAccess access;

	public static synchronized DisplayAccess start() throws Exception {
		// Each test class calls this from @BeforeClass; the null check and synchronized keep it to
		// one launch, and later calls return the same access.
		if (access == null) {
			// Set before Headless.main so the short splash time is already in place when the
			// MIDlet starts.
			Config.SPLASH_SCREEN_TIME = 100;
			Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice",
					"240", "320", MainMidlet.class.getName() });
			// Reads the display access only after the home menu is up, so every test class begins
			// there.
			waitFor(HomeScreen.class);
			access = MIDletBridge.getMIDletAccess().getDisplayAccess();
		}
		return access;
	}

	public static Displayable current() {
		return MainMidlet.display.getCurrent();
	}

	public static <T> T waitFor(Class<T> screen) throws Exception {
		waitUntil(() -> screen.isInstance(current()));
		return screen.cast(current());
	}

	public static void waitUntil(BooleanSupplier condition) throws Exception {
		// The condition is checked before the first sleep, so one that already holds returns at
		// once; after 30000 ms the test fails and names the screen that is showing.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end;) {
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(5);
		}
		fail("timed out; current screen: " + current());
	}

	/**
	 * The char itself is sent as the key code, so 'g' reaches the canvas as code 103.
	 */
	public static void key(char name) {
		access.keyPressed(name);
	}

	public static void gameKey(int action) {
		// Turns a game action into the current canvas's own key code; the current displayable must
		// be a Canvas, or the cast throws.
		access.keyPressed(((Canvas) current()).getKeyCode(action));
	}

	public static void tap(int x, int y) {
		// Sends a press and then a release, because screens such as HelpScreen act only on the
		// release.
		access.pointerPressed(x, y);
		access.pointerReleased(x, y);
	}

	/** Fires the displayable's command with this label, as a soft key does. */
	public static void command(Displayable d, String label) throws Exception {
		// getCommands is not public on Displayable, so it is opened by reflection; the first
		// command whose label matches is fired.
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		Vector commands = (Vector) getCommands.invoke(d);
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			if (c.getLabel().equals(label)) {
				access.commandAction(c, d);
				return;
			}
		}
		fail("no command " + label + " on " + d);
	}

	/** Reads a field that the program keeps private, such as the controller's runner. */
	public static Object field(Object owner, String name) throws Exception {
		// getDeclaredField sees only fields declared on the runtime class itself, not on its
		// superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}

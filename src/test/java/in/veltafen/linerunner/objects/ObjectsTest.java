/*
 * Tests the game objects on a World built directly rather than through the game screen. The cases
 * cover rectangle edges, conflicts between sprite states, floor support, how a hit is classed and
 * when an obstacle is removed. newWorld gives each test a fresh world at the Controller's display
 * size, with the runner attached before initEnvironment runs.
 */
package in.veltafen.linerunner.objects;

import static in.veltafen.linerunner.objects.FallableSprite.STATE_FALL;
import static in.veltafen.linerunner.objects.FallableSprite.STATE_FIRE;
import static in.veltafen.linerunner.objects.FallableSprite.STATE_HIT_HIGH;
import static in.veltafen.linerunner.objects.FallableSprite.STATE_HIT_LOW;
import static in.veltafen.linerunner.objects.FallableSprite.STATE_JUMP;
import static in.veltafen.linerunner.objects.FallableSprite.STATE_ROLL;
import static in.veltafen.linerunner.objects.FallableSprite.STATE_RUNNING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.linerunner.Emulator;
import in.veltafen.linerunner.common.Config;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ObjectsTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	@Test
	public void rectsThatShareOnlyAnEdgeDoNotIntersectNorOverlap() {
		XYRect rect = new XYRect(0, 0, 10, 10);
		assertTrue(rect.intersects(new XYRect(5, 5, 10, 10)));
		// Rectangles that only touch at x = 10 or y = 10 do not intersect, so the far edges count
		// as outside.
		assertFalse(rect.intersects(new XYRect(10, 0, 10, 10)));
		assertFalse(rect.intersects(new XYRect(0, 10, 10, 10)));

		// overlap shrinks the rectangle to the shared area: (0,0,10,10) with (5,5,10,10) leaves
		// 5,5,5,5, and rectangles that only touch leave a width of 0.
		rect.overlap(new XYRect(5, 5, 10, 10));
		assertEquals("5,5,5,5", rect.x + "," + rect.y + "," + rect.width + "," + rect.height);
		XYRect edge = new XYRect(0, 0, 10, 10);
		edge.overlap(new XYRect(10, 0, 10, 10));
		assertEquals(0, edge.width);
	}

	@Test
	public void addStateClearsTheStatesItConflictsWith() {
		// The Obstacles sprite only carries state bits here. The checks show JUMP clears RUNNING,
		// FALL clears JUMP, ROLL clears FALL, RUNNING clears ROLL and FIRE, and ROLL clears
		// RUNNING again.
		Obstacles sprite = new Obstacles(0, 0, new Image[] { Config.BLOCK }, null);
		sprite.addState(STATE_JUMP);
		assertTrue(sprite.isInState(STATE_JUMP) && !sprite.isInState(STATE_RUNNING));
		sprite.addState(STATE_FALL);
		assertTrue(sprite.isInState(STATE_FALL) && !sprite.isInState(STATE_JUMP));
		sprite.addState(STATE_ROLL);
		assertTrue(sprite.isInState(STATE_ROLL) && !sprite.isInState(STATE_FALL));
		sprite.addState(STATE_FIRE);
		sprite.addState(STATE_RUNNING);
		assertTrue(sprite.isInState(STATE_RUNNING));
		assertFalse(sprite.isInState(STATE_ROLL) || sprite.isInState(STATE_FIRE));
		sprite.addState(STATE_ROLL);
		assertFalse(sprite.isInState(STATE_RUNNING));
	}

	@Test
	public void theRunnerStandsOnTheFloorOnlyWhileItsMiddleIsOverIt() {
		Runner runner = newWorld().getRunner();
		assertTrue(runner.isOnTheBase());
		// This puts the runner's middle exactly at DIS_W; there it no longer counts as on the
		// base, while at its start x of DIS_W/7 it does.
		runner.rect.x = Controller.DIS_W - (runner.rect.width >> 1);
		assertFalse(runner.isOnTheBase());
	}

	@Test
	public void aHitIsAtTheTopWhenTheBlockMeetsTheRunnersHeadElseAtTheSide() {
		// A runner standing on the floor is hit low; one pushed down until only its top 15 px stay
		// above the floor is hit high.
		assertTrue(runnerHitAt(0).isInState(STATE_HIT_LOW));
		assertTrue(runnerHitAt(15).isInState(STATE_HIT_HIGH));
	}

	/**
	 * Moves the runner onto the world's first block: standing on the floor for depth 0, else with
	 * its top depth pixels above the floor, inside the block.
	 */
	private static Runner runnerHitAt(int depth) {
		World world = newWorld();
		Runner runner = world.getRunner();
		// The runner starts one tick's speed short of 2*DIS_W, so the single tick below carries it
		// into the block.
		runner.rect.x = (Controller.DIS_W << 1) - (int) world.getSpeed();
		if (depth > 0) {
			runner.rect.y += runner.rect.height - depth;
		}
		// One tick both classes the hit and stops the world, which is why the speed is then
		// expected to be 0.
		world.tick();
		assertTrue(runner.isInState(STATE_HIT_LOW) || runner.isInState(STATE_HIT_HIGH));
		assertEquals(0f, world.getSpeed(), 0f);
		return runner;
	}

	@Test
	public void aBlockLeavesTheWorldOnlyOnceItHasScrolledPastTheLeftEdge() throws Exception {
		World world = newWorld();
		Vector obstacles = (Vector) Emulator.field(world, "obstacles");
		Block block = (Block) obstacles.firstElement();
		Graphics g = Image.createImage(Controller.DIS_W, Controller.DIS_H).getGraphics();

		// At x = -width the block's right edge sits at 0 and it stays; one pixel further left, the
		// next draw removes it, so the removal happens in draw.
		block.rect.x = -block.rect.width;
		world.draw(g);
		assertTrue(obstacles.contains(block));
		block.rect.x--;
		world.draw(g);
		assertFalse(obstacles.contains(block));
	}

	private static World newWorld() {
		// The runner must be set before initEnvironment, which builds the obstacles around it.
		World world = new World(new XYRect(0, 0, Controller.DIS_W, Controller.DIS_H));
		world.setRunner(new Runner(Controller.DIS_W / 7, 0, Config.RUNNER_FRAMES, world));
		world.initEnvironment();
		return world;
	}
}

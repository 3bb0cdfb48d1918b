/*
 * A ground segment that scrolls left at the world speed each tick and draws itself by tiling
 * Config.BLOCK. spikeOrFireballCounter is static, so all buildings share it and init resets it.
 * Its value is MIN + nextInt(MAX - MIN), which lies in 1 to 4 because nextInt excludes its bound.
 * canAddSpikesOrFireball counts the shared value down and reports true when it reaches 0,
 * re-rolling it at that point. hasSpikesOrFireball always returns false.
 */
package in.veltafen.linerunner.objects;

import in.veltafen.linerunner.common.Config;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class Building extends Sprite {

	private static final int SPIKE_OR_FIREBALL_COUNTER_MIN = 1;
	private static final int SPIKE_OR_FIREBALL_COUNTER_MAX = 5;

	private static Random random = new Random();

	static int spikeOrFireballCounter = SPIKE_OR_FIREBALL_COUNTER_MIN
			+ random.nextInt(SPIKE_OR_FIREBALL_COUNTER_MAX
					- SPIKE_OR_FIREBALL_COUNTER_MIN);

	public Building(XYRect rect, World world) {
		super(rect, world);
	}

	public static void init() {
		spikeOrFireballCounter = SPIKE_OR_FIREBALL_COUNTER_MIN
				+ random.nextInt(SPIKE_OR_FIREBALL_COUNTER_MAX
						- SPIKE_OR_FIREBALL_COUNTER_MIN);

	}

	private boolean canAddSpikesOrFireball() {
		if (spikeOrFireballCounter == 0) {
			spikeOrFireballCounter = SPIKE_OR_FIREBALL_COUNTER_MIN
					+ random.nextInt(SPIKE_OR_FIREBALL_COUNTER_MAX
							- SPIKE_OR_FIREBALL_COUNTER_MIN);
			return true;
		} else {
			--spikeOrFireballCounter;
		}
		return false;
	}

	public boolean hasSpikesOrFireball() {
		return false;
	}

	protected void draw(final Graphics g) {
		for (int i = 0; i <= Config.SCREEN_WIDTH
				/ Config.BLOCK.getWidth(); i++) {
			g.drawRegion(Config.BLOCK, 0, 0, Config.BLOCK.getWidth(),
					Config.BLOCK.getHeight(), 0, rect.x
							+ (Config.BLOCK.getWidth() * i), rect.y, 0);
		}
	}

	protected void tick() {
		moveWithSpeed(Controller.getWorldSpeed());
	}

	private void moveWithSpeed(final float speed) {
		// The compound assignment narrows the float result back to int, so x = 100 with speed 2.7
		// becomes 97.
		rect.x -= speed;
	}

	public int getSurfaceForSprite(FallableSprite sprite) {
		return super.getSurfaceForSprite(sprite);
	}
}

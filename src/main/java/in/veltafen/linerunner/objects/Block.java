/*
 * A horizontal row of count copies of the same frame, separated by a gap, treated as one obstacle.
 * Its width spans the whole row. Once destroyed, it draws a grave animation above its base that
 * advances one frame per draw and then holds on the last frame. It removes itself from the world
 * after scrolling completely off the left edge.
 */
package in.veltafen.linerunner.objects;

import in.veltafen.linerunner.common.Config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Block extends Obstacles {

	private final int count;
	private final int spacing;
	private int graveFrameCount;

	public Block(int x, int y, int count, int gap, Image[] frames, World world) {
		super(x, y, frames, world);
		// Frame width 20, count 3 and gap 5 give 20 + 2 * (20 + 5) = 70.
		rect.width = frames[0].getWidth() + (count - 1)
				* (frames[0].getWidth() + gap);
		this.count = count;
		this.spacing = gap;
		this.canFall = false;
	}

	protected void draw(final Graphics g) {
		int x = rect.x;
		for (int i = 0; i < count; i++) {
			g.drawImage(frames[frameCount], x, rect.y, 0);
			x += frames[frameCount].getWidth() + spacing;
		}

		if (isDestroyed()) {
			final Image frm = Config.GRAVE[graveFrameCount];
			// Subtraction binds tighter than >>, so this is (rect.width - frameWidth) / 2, which
			// centres the grave over the row; base must be set by then.
			g.drawImage(frm, rect.x + (rect.width - frm.getWidth() >> 1),
					base.rect.y - frm.getHeight(), 0);

			if (graveFrameCount < Config.GRAVE.length - 1) {
				++graveFrameCount;
			}
		}
	}

	protected void tick() {
		super.tick();
		// Only removed once the right edge has passed x = 0.
		if (rect.x < -rect.width) {
			world.removeSprite(this);
		}
	}

}

/*
 * An obstacle that stops drawing and stops updating once isConsumed is set. It is sized from its
 * first frame, has mass 10 and does not fall.
 */
package in.veltafen.linerunner.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ConsumableObstacle extends Obstacles {

	protected boolean isConsumed;


	public ConsumableObstacle(int x, int y, Image[] frames, World world) {
		super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()), world);
		// Assigned here because the XYRect form of the superclass constructor is used, not the one
		// that takes frames.
		this.frames = frames;
		mass = 10;
		this.canFall = false;
	}

	protected void draw(Graphics g) {
		if (isConsumed) {
			return;
		}
		super.draw(g);
	}

	protected void tick() {
		if (isConsumed) {
			return;
		}
		super.tick();
	}

}

/*
 * Frame-by-frame animation with a loop counter. tick advances the frame index cyclically and
 * decrements the counter each time the index wraps to 0. Once the counter is 0, draw shows nothing
 * and each tick notifies the listener. Bounds come from the first frame, so frames must be
 * non-empty.
 */
package in.veltafen.linerunner.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimationSprite extends Sprite {

	private final Image[] frames;
	private AnimationCompleteListener listener;
	private int frameCount;

	// Number of remaining loops; -1 loops endlessly.
	private int animationCount;

	public AnimationSprite(final Image[] frames, int x, int y) {
		// The sprite's size is that of frame 0; the world is passed as null.
		super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()),
				null);
		this.frames = frames;
		// Defaults to playing the frames once.
		animationCount = 1;
	}

	public void setAnimationListener(AnimationCompleteListener listener) {
		this.listener = listener;
	}

	public void setAnimationCount(int animationCount) {
		this.animationCount = animationCount;
	}

	protected void draw(Graphics g) {
		if (animationCount == 0) {
			return;
		}
		g.drawImage(frames[frameCount], rect.x, rect.y, 0);
	}

	protected void tick() {
		if (animationCount == 0) {
			// Fires on every tick while the count stays at 0, not only once.
			if (listener != null) {
				listener.onAnimationComplete(this);
			}
			return;
		}

		frameCount++;
		// With 4 frames, index 3 becomes 0 here; that wrap marks one completed loop.
		frameCount %= frames.length;

		if ((frameCount == 0) && (animationCount != -1)) {
			--animationCount;
		}
	}
}

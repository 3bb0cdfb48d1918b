/*
 * A sprite that carries a list of overlay animations. On each draw it draws every animation and
 * then advances it. It registers itself as each animation's listener, so an animation that runs
 * out of loops removes itself from the list.
 */
package in.veltafen.linerunner.objects;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class AnimatableSprite extends Sprite implements
		AnimationCompleteListener {

	private Vector animations;

	public AnimatableSprite(XYRect rect, World world) {
		super(rect, world);
		animations = new Vector(10);
	}

	public void addAnimation(final AnimationSprite anim) {
		if (anim == null) {
			return;
		}
		// Makes this sprite the target of the completion callback, which is what removes the
		// finished animation from the list.
		anim.setAnimationListener(this);
		animations.addElement(anim);
	}

	protected void draw(Graphics g) {
		if (animations.isEmpty()) {
			return;
		}
		// A finished animation removes itself from the list during its tick, so the loop walks a
		// copy and the next animation is not skipped.
		final Object[] list = new Object[animations.size()];
		animations.copyInto(list);
		AnimationSprite element;
		for (int i = 0; i < list.length; i++) {
			element = (AnimationSprite) list[i];
			element.draw(g);
			// tick comes after draw, so the frame just shown is the one that is counted.
			element.tick();
		}
	}

	public void onAnimationComplete(AnimationSprite sprite) {
		if (animations.contains(sprite)) {
			animations.removeElement(sprite);
		}
	}
}

/*
 * The base type for everything placed in the World. It holds an XYRect that subclasses move and
 * resize, plus the World the sprite belongs to, and leaves drawing and per-tick behaviour
 * abstract. By default a sprite offers its own top edge as the surface a falling sprite rests on,
 * and collision is a plain rectangle intersection.
 */
package in.veltafen.linerunner.objects;

import javax.microedition.lcdui.Graphics;

/**
 * The abstract class for all the sprites used in the game. This class provides
 * all the functionality, necessary to create sprites. Make sure to implement {@link Sprite#draw(Graphics)} and
 * {@link Sprite#tick()} methods
 */
public abstract class Sprite {
	/**
	 * Shared mutable bounds; subclasses and World change x, y, width and height directly.
	 */
	protected XYRect rect;
	/** The world of which this sprite is a part */
	World			world;

	public Sprite(XYRect rect, World world) {
		this.rect = rect;
		this.world = world;
	}


	/**
	 * This method defines the drawing which are executed when this sprite is added to the world
	 * @param g
	 */
	protected abstract void draw(Graphics g);
	/**
	 * This method is called in every tick thus it represent the behavior of 
	 * the sprite in gameplay
	 */
	protected abstract void tick();

	/**
	 * Returns the y-coordinate of the surface on which the given sprite can
	 * rest; the base method uses the top of this sprite
	 * @return The lower limit for the given sprite above which it should keep falling
	 */
	public int getSurfaceForSprite(FallableSprite fallableSprite) {
		// The argument is not used, so every falling sprite gets the same surface from this base
		// method.
		return rect.y;
	}

	/**
	 * Detects collision with other surface
	 * @param other
	 *            Other surface
	 * @return true if intersects with the surface,else false
	 */
	public boolean intersectWith( XYRect other) {
		return rect.intersects(other);
	}
	
}

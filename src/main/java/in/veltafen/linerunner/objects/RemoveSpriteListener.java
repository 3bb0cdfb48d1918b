/*
 * A callback for taking a sprite out of its container; World implements it.
 */
package in.veltafen.linerunner.objects;

public interface RemoveSpriteListener {
	public abstract void removeSprite( Sprite sprite );
}

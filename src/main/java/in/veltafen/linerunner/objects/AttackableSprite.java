package in.veltafen.linerunner.objects;

/**
 * This interface is defined for attackable sprites.
 */
public interface AttackableSprite extends AttackDirections {
	/**
	 * it returns true if this sprite is being attacked and it is also handled
	 * for attacker.
	 *
	 * @param attacker
	 *            attacker sprite
	 */
	boolean beingAttacked(Sprite attacker);
}

package in.veltafen.linerunner.objects;

/**
 * Implemented by any object what wants to to do custom things when an attack
 * takes place.
 */
public interface AttackListener {

	/**
	 * Called when an attack is made.
	 *
	 * @param rectAttacker
	 *            The Rect of the attacker
	 * @param direction
	 *            indicates the direction of attack. It is defined in the
	 *            interface {@link AttackDirections}
	 */
	void attack(XYRect rectAttacker, int direction);
}

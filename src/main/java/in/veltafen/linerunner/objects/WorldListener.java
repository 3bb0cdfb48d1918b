/*
 * Implemented by whatever drives the game; World calls gameOver from its tick with 1 or with the
 * runner's killType.
 */
package in.veltafen.linerunner.objects;

/**
 * The interface to define the messages exchanged between the world and
 * the player
 */
public interface WorldListener {

	public static final int ENEMY_DEFEATED = 1001;		
		
	/**
	 * Informs when gameover for player. The method is called from the
	 * world's {@link World#tick()} method when the player dies
	 * 
	 * @param reason
	 *            The reason for this gameover.
	 */
	public void gameOver(int reason);

	/**
	 * Informs when the player achieves a specific event within the game.
	 * 
	 * @param event
	 *            The type of the event.
	 */
	public void taskAchieved(int event);

}

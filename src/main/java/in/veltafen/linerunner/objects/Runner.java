/*
 * The player-controlled runner, a FallableSprite driven by superclass state flags. FIRE,
 * HIT_LOW, HIT_HIGH, JUMP, FALL and ROLL each pick a row of the frames table, and RUNNING is added
 * when a FIRE or ROLL animation reaches its last frame. Each tick picks those frames, advances the
 * frame index and moves by velocityX. While JUMP is set, the runner rises by velocityY, loses
 * G * mass of it each tick and gets FALL once it runs out; otherwise the superclass handles
 * falling. Every addState restarts the animation at frame 0, while setState can keep the current
 * frame. The class also holds the coin, shield and defeated-enemy counters.
 */
package in.veltafen.linerunner.objects;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Runner extends FallableSprite {
	public static final int INITIAL_POWER = 50;
	public static final int SHIELD_BREAK_LIMIT = 10;
	public static final int INITIAL_LIFE = 50;
	/** Whether the player is jumping or not */
	protected boolean isJumping;
	protected int killType;
	protected boolean isAlive;
	protected int beingAttackedCount;
	protected int maxSurvivableAttack;
	protected boolean canAttack;
	protected Vector jumpTrajectory;

	/**
	 * frameCount indexes the row chosen by getCurrentStateFrames and wraps at that row's length.
	 */
	int		frameCount, frequencyCount, frequency;
	Image[][] frames;
	int		powers = INITIAL_POWER;
	private AttackListener attackListener;
	private boolean canConsume;
	private int coins;

	private boolean isShielded;
	private int shieldBreakCounter;
	private int shieldFrame;
	private int enemyDefeatCount;

	public Runner(int x, int y, Image[][] frames, World world) {
		super(new XYRect(x, y, frames[0][0].getWidth(), frames[0][0]
				.getHeight()), world);
		this.frames = frames;
		this.mass = 3;
		this.isAlive = true;
		// Fixed at 50; isLifeNeeded compares beingAttackedCount against half of this.
		maxSurvivableAttack = 50;
	}

	public void setAttackListener(AttackListener attackListener) {
		this.attackListener = attackListener;
	}

	/**
	 * Flags are checked in a fixed priority order, so when several are set the first match wins;
	 * for example, FIRE beats HIT_LOW and JUMP beats FALL. The rect is then resized to the first
	 * frame of the chosen row with its bottom edge kept in place: a rect 40 high switching to frames
	 * 30 high moves y down by 10.
	 */
	private Image[] getCurrentStateFrames() {
		Image[] frms = null;
		if (isInState(STATE_FIRE)) {
			frms = frames[4];

		}

		else if (isInState(STATE_HIT_LOW)) {
			frequency = 3;
			frms = frames[4];

		}

		else if (isInState(STATE_HIT_HIGH)) {
			frequency = 3;
			frms = frames[5];
		} else if (isInState(STATE_JUMP))
			frms = frames[1];

		else if (isInState(STATE_FALL))
			frms = frames[2];

		else if (isInState(STATE_ROLL)) {
			frequency = 2;
			frms = frames[3];
		} else
			frms = frames[0];
		frequency = 1;

		rect.width = frms[0].getWidth();
		// The y shift has to come before height is overwritten, because it uses the old height.
		rect.y += rect.height - frms[0].getHeight();
		rect.height = frms[0].getHeight();

		return frms;
	}

	protected void draw(Graphics g) {
		Image[] frms = getCurrentStateFrames();

		// Operator precedence makes this (old height - new height) >> 1, so y moves by half the
		// height difference.
		rect.y += rect.height - frms[frameCount].getHeight() >> 1;
		rect.width = frms[frameCount].getWidth();
		rect.height = frms[frameCount].getHeight();

		g.drawImage(frms[frameCount], rect.x, rect.y, 0);
		super.draw(g);
	}

	protected void tick() {
		Image[] frms = getCurrentStateFrames();

		frameCount++;
		frameCount %= frms.length;
		rect.x += velocityX;

		// At the last frame of the FIRE animation, RUNNING is added, and that also resets
		// frameCount to 0.
		if (isInState(STATE_FIRE)
				&& (frameCount == frms.length - 1)) {
			addState(STATE_RUNNING);
		}

		if (isInState(STATE_JUMP)) {
			isJumping = true;
			// The runner rises by the velocity before gravity is applied. With velocity 20 and
			// mass 3 it rises 20, 14, 8 and then 2, after which velocity is -4 and FALL is
			// added.
			rect.y -= velocityY;
			/* Applying gravity */
			velocityY -= G * mass;

			if (velocityY <= 0)
				addState(STATE_FALL);

			// Returning here skips the superclass fall logic for as long as JUMP is set.
			return;
		}

		if (isInState(STATE_ROLL)
				&& (frameCount == frms.length - 1)) {
			addState(STATE_RUNNING);
		}

		super.tick();

		// isJumping clears only when the bottom edge reaches the lower bound, and only then will
		// jumpWithVelocity take effect again.
		if (isJumping && rect.y + rect.height >= getLowerBound())
			isJumping = false;
	}

	public int getEnemyDefeatCount() {
		return enemyDefeatCount;
	}

	public void incrementEnemyDefeatCount() {
		this.enemyDefeatCount++;
	}

	public boolean isLifeNeeded() {
		// With maxSurvivableAttack at 50, this is true once more than 25 attacks have been
		// counted.
		if (beingAttackedCount > maxSurvivableAttack >> 1)
			return true;
		return false;
	}

	public int getShieldPowerPercentage() {
		// An integer percentage of SHIELD_BREAK_LIMIT; a counter of 7 gives 70, and counts above
		// 10 give more than 100.
		return (shieldBreakCounter * 100 / SHIELD_BREAK_LIMIT);
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void addState(int state) {
		super.addState(state);
		// Resetting the frame makes every state change start its animation from the first frame.
		frameCount = 0;
	}

	/**
	 * Add/alter state to runner's state
	 * 
	 * @param state
	 *            -the state flag to add
	 * @param resetFrame
	 *            -whether to start animation from first frame or to continue
	 *            from the point the state is found
	 */
	public void setState(int state, boolean resetFrame) {
		super.addState(state);
		if (resetFrame)
			frameCount = 0;
	}

	public int getPowers() {
		return powers;
	}

	public void setCanConsume(boolean canConsume) {
		this.canConsume = canConsume;
	}

	public boolean hasFallen() {
		// This is measured against the display height, not against getLowerBound.
		if (this.rect.y + rect.height >= Controller.DIS_H)
			return true;
		return false;
	}

	public void jumpWithVelocity(int velocity) {
		// Ignored while isJumping is set, so a jump cannot be restarted in mid-air.
		if (!isJumping) {
			this.velocityY = velocity;
			addState(STATE_JUMP);
		}
	}

	public void cancelJump() {
		if (isJumping && isInState(STATE_JUMP)) {
			addState(STATE_FALL);
			velocityY = 0;
		}
	}

	public void rollDown() {
		// Works only while RUNNING is set; any rise in progress is cut off before ROLL is added.
		if (!isInState(STATE_RUNNING))
			return;

		if (isInState(STATE_JUMP))
			cancelJump();

		addState(STATE_ROLL);
	}

	protected int getAcceleration() {
		return G * mass;
	}

	public void setShieldBreakCounter(int shieldBreakCounter) {
		this.shieldBreakCounter = shieldBreakCounter;
		if (shieldBreakCounter <= 0) {
			// When the counter reaches zero or below, the world is also asked to restart its
			// shield countdown.
			world.resetShieldCounter();
			isShielded = false;
		} else
			isShielded = true;
	}

	public boolean isShielded() {
		return isShielded;
	}
	/**
	 * To show the jump trajectory in debug mode
	 */
	public XYRect[] getJumpTrajectory() {
		// Copies the points into a new array, so changes to the returned array do not reach the
		// Vector.
		XYRect[] trajectory = new XYRect[jumpTrajectory.size()];
		jumpTrajectory.copyInto(trajectory);
		return trajectory;
	}
}

/*
 * A sprite pulled down by gravity. Each tick moves it by velocityY and then adds G * mass to the
 * velocity, so positive velocity moves it down the screen. When its bottom reaches the lower
 * bound, it snaps onto the surface, stops and switches from falling to running. The lower bound is
 * the base's surface when the base lies under the sprite's centre and below its bottom. Otherwise
 * it is off-screen, so the sprite falls out of view. state is a bit mask that addState keeps
 * consistent by clearing conflicting bits.
 */
package in.veltafen.linerunner.objects;

import javax.microedition.lcdui.Graphics;

/**
 * This sprite can fall for gravitational reasons. So, classes those want to show any falling effect can extend this sprite class.
 * Child classes are responsible for handling the various states of the sprite.
 *
 */
public abstract class FallableSprite extends AnimatableSprite {


	// Constants related to the state handling.
	public static final int G =2;
	/**
	 * Each state is a single bit so states can combine; isInState requires every bit of its
	 * argument to be set.
	 */
	public static final int STATE_RUNNING = 0x01;	
	public static final int STATE_JUMP = 0x02;
	public static final int STATE_FALL = 0x04;	
	public static final int STATE_ROLL = 0x08;	
	public static final int STATE_FIRE = 0x10;	
	public static final int STATE_HIT_HIGH = 0x20;	
	public static final int STATE_HIT_LOW = 0x40;	

	
	protected int velocityY;
	protected int velocityX;
	protected boolean isFalling;
	protected int mass = 1;
	private int state = STATE_RUNNING;
	protected Sprite base;


	public FallableSprite(XYRect rect, World world) {
		super(rect, world);
	}
	

	protected void draw(Graphics g) {
		super.draw(g);
	}
	
	protected void tick() {
		int lb = getLowerBound();
		// Position moves before velocity grows. With mass 1 and velocityY -10, the sprite rises
		// 10, then 8, then 6 and so on until gravity turns it downward.
		rect.y += velocityY;
		velocityY += (G*mass);
		
		if (((rect.y+rect.height) >= lb)) {
			// Snapping to the surface stops the sprite from sinking by whatever overshoot the last
			// step produced.
			rect.y = (lb-rect.height);
			velocityY = 0;
			
			if (isInState(STATE_FALL)) {
				addState(STATE_RUNNING);
			}
		}
	}
	
	public boolean isOnTheBase() {
		int lb = getLowerBound();
		
		// Same landing test as tick, without moving the sprite.
		if (((rect.y+rect.height) >= lb)) {
			return true;
		}
		return false;
	}
	
	public void setBase(Sprite base) {
		this.base= base;
	}
	
	protected int getLowerBound() {
		// If the base is under my middle and I am above it, its surface is my lower bound.
		if (base != null
				&& base.rect.x <= rect.x+(rect.width>>1)
				&& rect.x+(rect.width>>1) < base.rect.x+base.rect.width
				&& rect.y+rect.height <= base.rect.y) {
			if (base instanceof Building) {
				// Buildings decide their own surface height for the sprite.
				return base.getSurfaceForSprite(this);
			}
			return base.rect.y;
		}
		// Else send screen's height as my lower bound.
		return (Controller.DIS_H+rect.height);
	}
	
	public boolean isInState(final int state) {
		// All bits of the given state must be set.
		if ((this.state & state) == state) {
			return true;
		}
		return false;
	}
	
	/**
	 * The state before the most recent addState call.
	 */
	int previousState;
	
	/**
	 * ORs the new bit in, then clears the bits it conflicts with. From JUMP|RUNNING (0x03),
	 * addState(STATE_FALL) gives 0x07 and then 0x05. The switch matches only single-bit arguments,
	 * so a combined argument clears nothing.
	 */
	public void addState(final int state) {
		previousState = this.state;
		this.state |= state;
		
		switch (state) {
		case STATE_RUNNING:
			this.state &= ~STATE_FALL;
			this.state &= ~STATE_ROLL;
			this.state &= ~STATE_FIRE;
			break;
			
		case STATE_FALL:
			this.state &= ~STATE_JUMP;
			break;
			
		case STATE_ROLL:
			this.state &= ~STATE_RUNNING;
			this.state &= ~STATE_FALL;
			break;

		case STATE_JUMP:
			this.state &= ~STATE_RUNNING;
			break;
		}
	}
}

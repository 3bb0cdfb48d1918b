/*
 * An animated sprite that the runner can hit. Each tick moves to the next frame and, while canFall
 * is set, runs the inherited fall logic. The obstacle slides left with the scroll only while it is
 * not falling. Once startFall is called, its lower bound moves below the screen, so it drops out
 * of view. A destroyed obstacle stays in the world but is no longer drawn.
 */
package in.veltafen.linerunner.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Obstacles  extends FallableSprite {
	public static final int		WH 		= 30 ;
	protected Image[] 			frames  ;
	protected int 				frameCount ;
	protected boolean 			canFall = true;
	private boolean 			isDestroyed;
	protected boolean 			isWalkable ;
	public Obstacles(int x, int y, Image[] frames , World world ) {
		// The bounds take their size from the first frame, so all frames are expected to share
		// that size.
		super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()), world);
		this.frames = frames;
		this.mass = 2;
		this.isWalkable = true;
	}

	/**
	 * This constructor leaves frames null, so a subclass must set them before draw or tick runs.
	 */
	public Obstacles(  XYRect rect, World world) {
		super(rect, world);
	}



	protected void draw(Graphics g) {
		if(!isDestroyed)
		g.drawImage(frames[frameCount], rect.x, rect.y, 0);
	}
	
	@Override
	protected void tick() {
		this.frameCount++;
		// This wraps the frame index; with 4 frames it runs 0, 1, 2, 3, 0.
		this.frameCount %= frames.length;
		
		if (canFall)
			super.tick();
	}
	
	public void moveWithSpeed(int speed) {
		if (!isFalling)
			rect.x -= speed;
	}
	public boolean isDestroyed() {
		return isDestroyed;
	}	
	public void setDestroyed(boolean isDestroyed) {
		this.isDestroyed = isDestroyed;
	}
	
	public void startFall(int velocity) {			
		velocityY = velocity;
		addState(STATE_JUMP);
		isFalling = true;
	}

	@Override
	protected int getLowerBound() {
		// DIS_H plus the sprite's height lets it keep falling until it is entirely below the
		// visible area.
		if (isFalling)
			return Controller.DIS_H + rect.height;
		else
			return super.getLowerBound();
	}


	public void onAnimationComplete(AnimationSprite member) {

	}

}

/*
 * Runs one level. World is itself a Sprite that owns the runner, a floor, other sprites and a
 * queue of obstacles. Each tick checks for game over, counts down the life and shield timers,
 * scrolls the scene, checks for collisions and then ticks the other sprites. Obstacles are ticked
 * from draw rather than from tick, so their animation and fall advance once per drawn frame.
 * setRunner must be called before initEnvironment, which uses the runner's acceleration to size
 * the gaps between obstacles and then stands the runner on the floor.
 */
package in.veltafen.linerunner.objects;

import in.veltafen.linerunner.common.Config;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class World extends Sprite implements  AttackListener, AttackDirections, RemoveSpriteListener{
	/**
	 * Block height from ground upto which obstacle can rise
	 */
	
	public static final int			AIR_BLOCK_H			= 3 * Config.BLOCK
														.getHeight();
	/** Jump velocity given to the runner when hit from the side */
	private static final int		HIT_JUMP			= ( int ) ( Controller.DIS_H * .07 );
	/**
	 * Both gap limits are static and set by initEnvironment, so every World instance shares the
	 * values from the latest call.
	 */
	private static int 				MIN_GAP;
	private static int 				MAX_GAP;
	private Random					random				= new Random();
	/** Various sprites in the world */
	private Vector					sprites;
	private WorldListener			listener;
	/** The player */
	private Runner					runner;
	/** Moving speed in this world. Higher the value faster the movement. */
	private float						speed				= Controller.DIS_W	/ 30;
	private int						distance;
	/**
	 * Ticks left before shouldGiveLife turns true; resetLifeCounter restarts it at 300, but only
	 * once it has run out.
	 */
	private int						lifeCounter			= 300;
	/**
	 * Starts at 300, but resetShieldCounter restarts it at 150. stopShieldCounter sets it to -10,
	 * where it stays: the countdown only runs above zero, and shouldGiveShield needs exactly 0.
	 */
	private int						shieldCounter		= 300;
	private Building			floor;
	private Vector 					obstacles;

	public World(XYRect rect) {
		// A World has no parent world, so the world reference is null.
		super(rect ,null);
		sprites = new Vector();
		obstacles = new Vector();

	}
	
	public void initEnvironment() {
		int minDistance = getMinDistance();
		// The gaps run from 1.5 to 2 times the minimum distance; a minimum of 100 gives MIN_GAP
		// 150 and MAX_GAP 200.
		MIN_GAP = minDistance + (minDistance>>1);
		MAX_GAP = (minDistance << 1); 
		
		// The floor's top sits a quarter of the height above the bottom; a height of 320 puts it
		// at y 240.
		floor = new Building( new XYRect(0, rect.height - (rect.height >> 2), rect.width, Config.BLOCK.getHeight()), this);
		runner.rect.y = floor.rect.y - runner.rect.height;
		runner.setBase( floor );
		
		// The first block starts two screen widths to the right, leaving that stretch clear at the
		// start.
		Block obs = new Block( (Controller.DIS_W << 1), floor.rect.y - Config.BLOCK.getHeight(), 1, 0, new Image[] {Config.BLOCK}, this);
		obs.setBase(floor);
		obstacles.addElement(obs);
	}

	protected void draw(Graphics g) {

		// The skyline is drawn twice, the second copy SCREEN_WIDTH to the right of the first,
		// while distance wraps at the image width.
		g.drawImage(Config.BUILDINGS, -distance, rect.height
				- Config.BUILDINGS.getHeight(), 0);
		
		g.drawImage(Config.BUILDINGS, Config.SCREEN_WIDTH - distance, rect.height
				- Config.BUILDINGS.getHeight(), 0);
		
		floor.draw(g);
		floor.draw(g);
		for (int j = 0; j < sprites.size(); j++)
			((Sprite) sprites.elementAt(j)).draw(g);
			
		for ( Enumeration en = obstacles.elements(); en.hasMoreElements(); ) {
			Obstacles obstacle = (Obstacles) en.nextElement();
			obstacle.tick();
			obstacle.draw(g);
		}
		
	}	
	private int getMinDistance() {
		double vi = Controller.MIN_JUMP_FORCE;
		int vf = 0;
		// The time for the jump velocity to drop to zero under the runner's acceleration is t = v
		// / a, and 2 * speed * t covers both rise and fall. For example, v 30, a 6 and speed 8
		// give t 5 and a distance of 80.
		double time = ((vf -vi) / (-runner.getAcceleration() ));		
		return (int) ((2.0f * speed) * time);
	}

	protected void tick() {
		if (  runner.hasFallen() || !runner.isAlive) {
			if(listener != null)
				listener.gameOver( runner.isAlive? Config.GAME_OVER_FALLEN: runner.killType);
		}		
		if(lifeCounter > 0)
			lifeCounter -- ;
		if(shieldCounter > 0)
			shieldCounter -- ;
		updateScene();
		detectCollision();
		for ( int j = 0; j < sprites.size(); j++)
			((Sprite) sprites.elementAt(j )).tick();
	}

	private void detectCollision(){
		// Skipped once the runner is in either hit state, so each hit is handled only once.
		if(runner.isInState( Runner.STATE_HIT_HIGH ) || runner.isInState( Runner.STATE_HIT_LOW )){
			return;
		}
		// Only the first two obstacles in the queue, the oldest ones, are tested.
		final int j  = obstacles.size() >= 2? 2: obstacles.size();
		for(int i = 0; i < j  ; i++){
			final Obstacles ob = ( Obstacles ) obstacles.elementAt(i);
			if(ob.intersectWith( runner.rect )){
				final XYRect tmp = new XYRect( runner.rect);
				ob.setDestroyed(true);
				tmp.overlap(ob.rect);
				// A hit counts as being at the top when the overlap begins at the runner's own top
				// edge; any other hit comes from the side and gets the HIT_JUMP velocity.
				boolean isHitAtTop = tmp.y == runner.rect.y ;
				runner.addState( isHitAtTop ? Runner.STATE_HIT_HIGH : Runner.STATE_HIT_LOW );
				runner.jumpWithVelocity( isHitAtTop ?  0 : HIT_JUMP);
				runner.setBase(null);
				runner.velocityX = isHitAtTop ? Controller.DIS_W / 80: (Controller.DIS_W/90);
				// With speed at 0, updateScene stops scrolling the skyline and obstacles, and
				// nothing in this class sets it back.
				speed = 0;
				break;				
			}
		}
	}
	
	public void resetLifeCounter(){
		if(lifeCounter <= 0 )
			lifeCounter = 300;
	}
	public void resetShieldCounter(){
		if(shieldCounter <= 0 )
			shieldCounter = 150;
	}
	public boolean shouldGiveLife(){
		if(lifeCounter <= 0 )
			return true;
		return false;
	}
	public boolean shouldGiveShield(){
		if(shieldCounter == 0 )
			return true;
		return false;
	}
	public void stopShieldCounter(){
		shieldCounter = -10;
	}

	private void updateScene() {
		// The cast binds before the shift, so this adds (int)speed / 8; a speed of 8 adds 1.
		distance += ( int) speed >> 3;
		distance %= Config.BUILDINGS.getWidth();

		for ( Enumeration en = obstacles.elements(); en.hasMoreElements(); ) {
			Obstacles obstacle = (Obstacles) en.nextElement();
			XYRect rect = obstacle.rect;
			// The compound assignment casts the float result back to int, so fractional speed is
			// dropped on every tick.
			rect.x -= speed;
		}
		// Relies on initEnvironment having queued the first block, so the queue is not empty.
		Obstacles last = ( Obstacles ) obstacles.lastElement();		
		if(last.rect.x < Controller.DIS_W ){
			// The new block goes MIN_GAP plus a random extra below MAX_GAP - MIN_GAP past the last
			// block's x; x 300 with gaps of 150 and 200 gives 450 to 499.
			int gap = last.rect.x + MIN_GAP + random.nextInt( MAX_GAP - MIN_GAP) ;
			// One toss in four puts a single block AIR_BLOCK_H above the floor; otherwise count is
			// 1 or 2 at block height above the floor.
			int toss = random.nextInt(4);
			int y = toss == 0 ? floor.rect.y - AIR_BLOCK_H : floor.rect.y - Config.BLOCK.getHeight();
			int count = toss == 0 ?1: 1 + random.nextInt(2);
			int g = (int) (MIN_GAP * 0.05);
			final Block obs = new Block( gap, y, count, g, new Image[] {Config.BLOCK}, this);
			obs.setBase(floor);
			obstacles.addElement(obs);
		}	
	}

	public void setRunner(Runner sprite) {
		runner = sprite;
		sprite.setAttackListener(this);
		sprites.addElement(sprite);
	}

	public float getSpeed() {
		return speed;
	}

	public void addListener(WorldListener listener) {
		if (listener != null)
			this.listener = listener;
	}



	public void attack(XYRect from, int inDirection) {

	}
	
	public void removeSprite(Sprite sprite) {
		if(sprite != null){			
			// Obstacles are checked first; anything that is not an obstacle is removed from the
			// general sprite list.
			if(obstacles.contains(sprite)){
				obstacles.removeElement(sprite);
			}else{
				sprites.removeElement(sprite);
			}
		}
	}
	public Runner getRunner(){
		return runner;
	}
}

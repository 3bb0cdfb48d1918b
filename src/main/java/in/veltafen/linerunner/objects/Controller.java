/*
 * Single shared instance that advances and renders the game. The static accessors read the
 * singleton directly, so getController and then startNewGame must run before any of them. Each
 * draw call both updates and paints. While the game is started and not paused, it adds one to
 * score, adds cycleRate to duration and ticks the world before drawing. The first jump or rollDown
 * of a new game only sets isGameStarted. Until then draw overlays wrapped instructions.
 */
package in.veltafen.linerunner.objects;

import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.store.RMSData;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The main controller of the game. It controls the main flow of the game by
 * drawing the world, handling the runner, etc. It also provides its object
 * over which other objects can communicate.
 * 
 */
public class Controller implements WorldListener {

	public static final int DIS_W = Config.SCREEN_WIDTH;
	public static final int DIS_H = Config.SCREEN_HEIGHT;

	public static double MIN_JUMP_FORCE;
	
	/**
	 * 9% of the display height, so 28.8 on a 320 px screen.
	 */
	public static final double MAX_JUMP_FORCE = DIS_H * 0.09;
		

	// Stats Related
	
	private static final int BEGIN_CYCLE_RATE = 45;
	private static final int SCORE_BONUS_FOR_ENEMY_DEFEAT = 1000;
	private static Controller controller;
	
	private Runner runner;
	private World world;
	private boolean isGameOver;
	private int cycleRate = BEGIN_CYCLE_RATE;
	private int cycleCounter;
	private int score;
	private int duration;
	private boolean isPaused;
	private boolean isGameStarted;
	/**
	 * Built once from the stored score when the controller is created; setHighscore replaces it.
	 */
	private StringBuffer strHighScore = new StringBuffer("H S: " +RMSData.getScore());
	private int gameOverType;

	private Controller() {
	}
	
	Font font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN
			,Font.SIZE_LARGE);

	/**
	 * Draws the state of the world.
	 * 
	 * @param g
	 *            the Graphics object of the canvas.
	 */
	public void draw(final Graphics g) {
		// Score rises by one per drawn frame and duration by cycleRate per frame, so 100 frames at
		// 45 give duration 4500, which getDurationInSeconds reports as 4.
		if (!isPaused&&isGameStarted){
			++score;
			++cycleCounter;
			duration += cycleRate;
			world.tick();
			
		}
		 g.setFont(font);
		 g.setColor(0x00000000);
		 world.draw(g);
		 // Half the font height serves as the margin for both the high score and the current
		 // score.
		 final int gap = (g.getFont().getHeight() >> 1);
		 g.drawString(strHighScore.toString(),gap,gap,0);
		 g.drawString(""+score, DIS_W-(g.getFont().stringWidth(""+score))-gap,
		 		gap, 0);

		if (!isGameStarted) {

			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));

			// Drawing the information before the game is started
			if(note==null){
				// Wrapped once to 80% of the width and cached in note; the slide lines are
				// appended after the jump lines.
				note = wrap("To Jump: - Press KEY P(QWERTY Devices) or Touch right side of the screen.", (int)(DIS_W * 0.8), g);
				Vector wrap = wrap("To Slide: - Press KEY Q(QWERTY Devices) or Touch left side of the screen.", (int)(DIS_W * 0.8), g);
				Enumeration en = wrap.elements();
				while (en.hasMoreElements()) {
					note.addElement(en.nextElement());
					
				}

			}
			final int x = (int)(DIS_W * 0.10);
			// The block starts at (runner top - lines * 0.6 * font height) / 2. With runner y 200,
			// 4 lines and font height 20 that is (200 - 48) / 2 = 76, while each line then steps
			// by the full font height.
			int y = ((runner.rect.y)
					- (note.size() * ((int)(g.getFont().getHeight()*0.6))))
					>> 1;
			
			for (int i = 0; i < note.size(); i++) {
				String str = (String)note.elementAt(i);
				g.drawString(str,(Config.SCREEN_WIDTH -g.getFont().stringWidth(str)) /2,y,0);
				y += g.getFont().getHeight();
			}
		}
	}
	
	private Vector note;
	
	/**
	 * Greedy word wrap. For "ab cd ef", where "ab cd" fits and "ab cd e" does not, spaces at 2 and
	 * 5 are accepted and the run to index 7 is too wide. The cut is after index 5, giving "ab cd "
	 * with its trailing space. On the next pass lineBreak is 7, the last index, so the loop ends
	 * and "ef" is added.
	 */
	private Vector wrap(String text,int width,Graphics g){
		
		Vector result = new Vector();

		// A null text yields an empty list.
		if(text==null)return result;
		
		int linewidth;
		// Assuming that the beginning of the line will always be first index.
		int current = 0;
		int lineBreak = -1;
		boolean hasMore = true;
		int nextSpace = -1;

		while (hasMore) {
			do {
				lineBreak = nextSpace;
				// Reaching the last index means the rest of the text is the final line.
				if (lineBreak == text.length() - 1) {
					hasMore = false;
					break;
				} else {
					nextSpace = text.indexOf(' ', lineBreak + 1);

					if (nextSpace == -1) {
						// With no further space, the run is measured up to the last index.
						nextSpace = text.length() - 1;
					}
				}
				linewidth = g.getFont().substringWidth(text, current,
						nextSpace - current);
			} while (linewidth <= width);

			String line = text.substring(current, lineBreak + 1);
			result.addElement(line);
			
			// The next line starts right after the line break.
			current = lineBreak + 1;
		}
		
		return result;
	}

	public static Controller getController() {
		if (controller == null) {
			controller = new Controller();
		}
		return controller;
	}

	/**
	 * Returns the current speed of the game world.
	 * 
	 * @return the current speed of the game world.
	 */
	public static float getWorldSpeed() {
		// Fails unless startNewGame has already created the world.
		return controller.world.getSpeed();
	}

	/**
	 * Returns the duration in seconds of the running game.
	 * 
	 * @return the duration in seconds of the running game.
	 */
	public static int getDurationInSeconds() {
		// Integer division, so 1999 gives 1.
		return controller.duration / 1000;
	}

	/**
	 * Starts a new instance of the game.
	 */
	public void startNewGame() {
		isGameOver = false;
		isPaused = false;
		isGameStarted= false;
		score = 0;
		duration = 0;
		cycleRate = BEGIN_CYCLE_RATE;
		final int x = DIS_W / 7;
		
		// Each new game gets a fresh world and runner, with the runner one seventh of the width
		// from the left.
		world = new World(new XYRect(0, 0, DIS_W, DIS_H));
		world.addListener(this);
		runner = new Runner(x, 0, Config.RUNNER_FRAMES, world);


		// Equals v = sqrt(2 * a * h) with a = G * mass, the per-tick gravity in
		// FallableSprite.tick; mass 1 and AIR_BLOCK_H 25 give sqrt(100) = 10.
		MIN_JUMP_FORCE = (int)Math.sqrt(2*runner.mass*FallableSprite.G*World.AIR_BLOCK_H); 

		runner.setCanConsume(true);
		world.setRunner(runner);
		world.initEnvironment();

	}

	public void resumeGame() {
		// Drops the runner back in from the top and clears the attack count, while score and
		// duration carry on.
		runner.rect.y = 0;
		runner.beingAttackedCount = 0;
		isGameOver = false;
	}

	public void onTouch(int globalX) {
		// Touches right of centre jump; the exact centre and the left half slide.
		if (globalX > (DIS_W >> 1)) {
			jump(0);
		} else {
			rollDown();
		}
	}

	public void setPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}
	
	public boolean isPaused(){
		return isPaused;
	}

	public int getScore(){
		return score;
	}

	public int getDuration(){
		return duration;
	}

	public void jump(int jumpRate) {
		if (isGameOver) {
			return;
		}
		// The first input of a game only starts it.
		if (!isGameStarted) {
			isGameStarted = true;
			return;
		}

		// Below 150, including the 0 sent by touch, a fixed jump is used. Otherwise velocityY
		// becomes MAX - (MIN - velocityY): with MIN 10, MAX 28.8 and velocityY -10 that is 28.8 -
		// 20, truncated to 8.
		if( jumpRate  < 150 ) {
			runner.jumpWithVelocity((int)Controller.MIN_JUMP_FORCE);
		} else {
			runner.velocityY = (int)(MAX_JUMP_FORCE - (MIN_JUMP_FORCE-runner.velocityY));
		}

	}

	public void cancelJump() {
		if (isGameOver) {
			return;
		}
		runner.cancelJump();
	}
	
	public void rollDown() {
		if (isGameOver) {
			return;
		}
		if (!isGameStarted) {
			isGameStarted = true;
			return;
		}
		runner.rollDown();
	}
	
	public boolean isGameOver() {
		return isGameOver;
	}
	
	public void gameOver(final int type) {
		gameOverType = type;
		isGameOver = true;
	}
	
	public void taskAchieved(final int taskType) {
		// Only ENEMY_DEFEATED adds a bonus; other types are ignored.
		if (taskType == ENEMY_DEFEATED) {
			score += SCORE_BONUS_FOR_ENEMY_DEFEAT;
		}
	}
	
	public static int getRunnerAcceleration() {
		return controller.runner.getAcceleration();
	}
	
	public static boolean isOutOfWorld(final Sprite sprite) {
		// True once the sprite's rectangle no longer intersects the world bounds.
		return !controller.world.intersectWith(sprite.rect);
	}
	
	public static int getCycleRate() {
		return controller.cycleRate;
	}
	
	public static void setCycleRate(final int cycleRate) {
		controller.cycleRate = cycleRate;
	}

	public int getCoins() {
		return runner.getCoins();
	}

	public void setCoins(int coins){
		runner.setCoins(coins);
	}

	public void setHighscore(long highscore) {
		strHighScore = new StringBuffer("H S: ");
		strHighScore.append(highscore);
	}

	public int getGameOverType(){
		return gameOverType;
	}
}

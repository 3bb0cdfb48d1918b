/*
 * Holds the game's shared static state: the screen size, the midlet reference, fixed UI strings,
 * colours and resource names, and the sprite images that loadBitmap loads and scales. SCREEN_WIDTH
 * and SCREEN_HEIGHT must be assigned before loadBitmap, getX or getY run, since each of them reads
 * those two fields. Sprites go from getImage or getFolderImage through scaleBitmap, which resizes
 * every one by the same factor from calculateAspectRatioFit. Backgrounds instead go straight to
 * ScaleImage and are stretched to the exact screen size. drawMultilineString splits text with wrap
 * and draws the lines centred and stacked.
 */
package in.veltafen.linerunner.common;

import in.veltafen.linerunner.midlet.MainMidlet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Config {
	
	public static MainMidlet midlet;

	public static final String BillBoardID = "YOUR_BILLBOARD_ID";

	public static final String BannerID = "YOUR_BANNER_ID";
	public static final String GA_ID = "YOUR_GA_ID";

	/**
	 * Both start at 0; with 0 here calculateAspectRatioFit returns 0, so loadBitmap would ask for
	 * every sprite at 0x0, and getX and getY would return 0 for any percentage.
	 */
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	// guid values
	public static final long GUID_PLAY = 1000;
	public static final long GUID_PAUSE = 1001;
	public static final long GUID_STOP_BGAPP = 9999;

	public static final int DEFAULT_VOLUME = 60;

	/**
	 * Four distinct codes, 0 to 3, so they can be compared with == or used in a switch.
	 */
	public static final int GAME_OVER_KILLED = 0;
	public static final int GAME_OVER_FALLEN = 1;
	public static final int GAME_OVER_KILLED_WITH_SPIKES = 2;
	public static final int GAME_OVER_KILLED_BY_BURNING = 3;

	public static final int TYPE_CHALLENGE = 1;
	public static final int TYPE_TIMERMODE = 2;
	public static final int TYPE_CLASSIC = 3;
	
	/**
	 * Evaluated once, when the class is initialised, as the millisecond clock written in decimal;
	 * it stays the same for the rest of the run.
	 */
	public static final String SESSION_ID = System.currentTimeMillis()+"";
	public static int SPLASH_SCREEN_TIME = 2000;
	public static final String HOMESCREEN = "HomeScreen";
	public static final String RUNNER = "runner";
	public static final String SPLASHSCREEN = "SplashScreen";
	public static final String BUBBLE_BURST_SOUND = "/bubblesound.mp3";
	/**
	 * One generator, seeded when the class loads, is shared by every caller of getRandomNumber.
	 */
	private static Random random = new Random();
	public static int gameCount=0;

	/**
	 * Returns a value from 0 to range - 1, so range 4 gives 0, 1, 2 or 3; a range of 0 or less
	 * makes nextInt throw IllegalArgumentException.
	 */
	public static int getRandomNumber(int range){
		return random.nextInt(range);
	}

	// Menu Screen
	public static final int FOCUS_COLOR = 0xffffff;
	public static final int NONFOCUS_COLOR = 0x000000;
	public static final int POP_UP_TEXT_COLOR=0x000000;
	public static final String HOME_SOUND="/home_screen_sound.mp3";
	public static final int AD_MANAGER_HEIGHT=55;

	
	/**
	 * Bare resource names: getImage prepends "/", so these resolve from the root of the resources.
	 */
	public static String splash_screen_bitmap = "splash.jpg";
	public static String home_bg = "bg_home.jpg";
	public static String focusButton = "btn_play_focus.png";
	public static String unFocusButton = "btn_play.png";
	public static final String POPUP_BG="bg_popup.jpg";
	public static final String popupunFocusButton = "btn_play.png";
	public static String popup_focusButton = "btn_play_focus.png";
	public static final String PIXEL_BITMAP_HEIGHT="pixel_height.png";
	public static final String blacktransparent="trans_frame.png";
	public static int MAX_LANES=0;
	/**
	 * These are separate literals from LIKED_IT_TEXT and LEAVE_5STAR_REVIEW_TEXT, and their
	 * wording differs, so a change to one set leaves the other as it was.
	 */
	public static String []reviewMessage={"Liked it?","Please leave a 5 star review."};
	public static String reviewLaterMessage="You can give review from menu";	
	

	// HomeScreen

	public static final String TOP_SCORE = "Top Scores";
	public static final String HELP = "Help";
	public static final String PLAY_TEXT = "New Game";
	public static final String SCORES = "Scores";
	public static final String MORE_APPS = "More Apps";
	public static final String RESUME = "Resume";
	public static final String SCORE = "Score: ";

	// Global
	public static final String EXIT_MSG = "Are you sure you want to exit?";
	public static final String NO_TEXT = "No";
	public static final String YES_TEXT = "Yes";
	public static final String EXIT_TEXT = "Exit";
	public static final String LATER_TEXT = "Later";
	public static final String LEAVE_REVIEW_TEXT = "Leave Review";
	public static final String LIKED_IT_TEXT = "Liked It!!!";
	public static final String LEAVE_5STAR_REVIEW_TEXT = "Please leave 5 star review.";

	// GameSCreen
	public static final String DISABLE_SOUND_TEXT = "Disable Sound";
	public static final String ENABLE_SOUND_TEXT = "Enable Sound";
	public static final String REPLAY_TEXT = "Replay";
	public static final String CONGRATS_TEXT = "Congratulations!!!";
	public static final String BEAT_SCORE_TEXT = "You beat previous high score.";
	public static final String PREVIOUS_SCORE = "Previous Score: ";
	public static final String HIGH_SCORE = "H S: ";
	public static final String YOU_LOSE = "You Lose!!!!";
	public static final String SCORE_TEXT = "Score: ";

	// highScoreScreen
	public static final String OK_TEXT = "Ok";
	
	//HelpScreen
	public static final String HELP_GOAL_HEADER = "Goal";
	public static final String HELP_GOAL = "Your goal is to swiftly bounce over and slide through the obstacles as fast as you can.";
	public static final String HELP_1_HEADER = "Controls";
	public static final String HELP_1_1_BITMAP = "help_up.png";
	public static final String HELP_1_1_TEXT = "To Jump: - Press KEY P(QWERTY Devices) or Touch right side of the screen.";
	public static final String HELP_1_2_BITMAP = "help_down.png";
	public static final String HELP_1_2_TEXT = "To Slide: - Press KEY Q(QWERTY Devices) or Touch left side of the screen.";
	public static final String HELP_2_HEADER = "Powers";
	public static final String HELP_2_1_BITMAP = "shield_1.png";
	public static final String HELP_2_1_TEXT = "Protects Ninja against Shurikens and Blocks.";
	public static final String HELP_2_2_BITMAP = "shuriken_active.png";
	public static final String HELP_2_2_TEXT = "A weapon to kill evil ninja. Collect shurikens while running as they are limited in number. So use it carefully.";
	public static final String HELP_2_3_BITMAP = "gem.png";
	public static final String HELP_2_3_TEXT = "Increase ninja's health";
	public static final String HELP_2_4_BITMAP = "coin.png";
	/**
	 * The "2000" in this text and in REDEEM_COINS is typed into the string; changing
	 * NUM_COIN_REDEEMABLE_TO_LIFE does not update either message.
	 */
	public static final String HELP_2_4_TEXT = "Redeem 2000 coins to get one life.";
	public static final String HELP_3_HEADER = "Obstacles";
	public static final String HELP_3_1_BITMAP = "box.png";
	public static final String HELP_3_1_TEXT = "Reduces ninja's life.";
	public static final String HELP_3_2_BITMAP = "enemy_run_6.png";
	public static final String HELP_3_2_TEXT = "Evil Ninja: It keeps on throwing shurikens on player Ninja.";
	public static final String HELP_3_3_BITMAP = "help_spikes.png";
	public static final String HELP_3_3_TEXT = "Spikes: Ninja can dodge spikes by rolling.";
	public static final String HELP_3_4_BITMAP = "help_fire.png";
	public static final String HELP_3_4_TEXT = "Fireball: Ninja can dodge fireball by rolling.";
	
	/**
	 * Repeats HELP_GOAL, HELP_1_1_TEXT and HELP_1_2_TEXT as separate literals, so an edit to one
	 * of them must be copied here by hand.
	 */
	public static String[] helpText={"Your goal is to swiftly bounce over and slide through the obstacles as fast as you can.",
		"To Jump: - Press KEY P(QWERTY Devices) or Touch right side of the screen.",
	"To Slide: - Press KEY Q(QWERTY Devices) or Touch left side of the screen."};
	
	
	public static final String REDEEM_COINS = "You can resume from here by redeeming your 2000 coins.";
	public static final String ENABLE_NOTIFICATION_TEXT = "Enable Notification";
	public static final String NOTIFICATION_TIME_TEXT = "Notification Time";
	public static final String DISABLE_NOTIFICATION_TEXT = "Disable Notification";
	public static final String FEEDBACK_TEXT = "Feedback";
	public static final String TOTAL_TEXT="Total";
	public static final String COLLECTED_TEXT="Collected";
	public static final String GAME_OVER_TEXT="Game Over";
	public static final String SOUND_FOCUS_ENABLE="sound_on_focus.png";
	public static final String SOUND_FOCUS_DISABLE="sound_off_focus.png";
	public static final String SOUND_ENABLE="sound_on.png";
	public static final String SOUND_DISABLE="sound_off.png";

	public static final int WATER_COLOR=9956095;
	
	
	/**
	 * Unlike BUBBLE_BURST_SOUND and HOME_SOUND, these names carry no leading "/", so whatever code
	 * opens them has to supply the path prefix itself.
	 */
	public static final String BG_SOUND = "bg_sound.mp3";
	public static final String SOUND_WIN = "win.mp3";
	public static final String SOUND_LOOSE = "gameover.mp3";
	public static final String SOUND_JUMP = "jump.mp3";
	public static final String SOUND_SMASH = "smash1.mp3";
	public static final int INITIAL_ROCKETS = 3;
	public static final int GAME_SCREEN_FONT_COLOR=0xffffff;
	public static final int LIFE_SHIELD_APPEAR_COUNTER = 300;

	/**
	 * These image fields stay null until loadBitmap runs.
	 */
	public static Image BUILDINGS;
	public static Image POPUP_BG_BMP;
	public static Image[][] RUNNER_FRAMES;
	public static Image[] GRAVE;
	public static Image BG;
	public static Image BLOCK;
	public static final int COIN_SHURIKEN_COUNT=10;
	public static final long NUM_COIN_REDEEMABLE_TO_LIFE=2000;
	public static final int MAX_COINS_TO_EARN_IN_DAY=500;

	/**
	 * Must run after the screen size is set. It fills every sprite field; each call rebuilds all
	 * the images from their resources.
	 */
	public static void loadBitmap() {
		System.out.println("Screenwidth" + SCREEN_WIDTH);
		// Row layout: row 0 has run_1 to run_6; rows 1 and 2 each hold just run_1; row 3 has
		// roll_1 to roll_7, each twice (14 frames); row 4 has hit_low_1 to hit_low_8 then roll_1
		// to roll_7 (15 frames); row 5 has hit_high_1 to hit_high_10. A name listed twice is
		// loaded and scaled twice, giving two separate Image objects.
		RUNNER_FRAMES = new Image[][] {
				{
						scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
								getFolderImage(RUNNER, "run_1.png")),
						scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
								getFolderImage(RUNNER, "run_2.png")),
						scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
								getFolderImage(RUNNER, "run_3.png")),
						scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
								getFolderImage(RUNNER, "run_4.png")),
						scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
								getFolderImage(RUNNER, "run_5.png")),
						scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
								getFolderImage(RUNNER, "run_6.png")) },
						{scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
								getFolderImage(RUNNER, "run_1.png"))},
								{scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER, "run_1.png"))},


										{
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_1.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_1.png")), 
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_2.png")), 
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_2.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_3.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_3.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_4.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_4.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_5.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_5.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_6.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_6.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_7.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER,"roll_7.png"))},

										{scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER, "hit_low_1.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER, "hit_low_2.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER, "hit_low_3.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER, "hit_low_4.png")),
										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
										getFolderImage(RUNNER, "hit_low_5.png")),
										scaleBitmap(SCREEN_WIDTH,

												SCREEN_HEIGHT, getFolderImage(RUNNER,

														"hit_low_6.png")),
														scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																getFolderImage(RUNNER,

																		"hit_low_7.png")),
																		scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																				getFolderImage(RUNNER,

																						"hit_low_8.png")),
																						scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																								getFolderImage(RUNNER,

																										"roll_1.png")),
																										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																												getFolderImage(RUNNER,

																														"roll_2.png")),
																														scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																getFolderImage(RUNNER,

																																		"roll_3.png")),
																																		scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																				getFolderImage(RUNNER,

																																						"roll_4.png")),
																																						scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																								getFolderImage(RUNNER,

																																										"roll_5.png")),
																																										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																												getFolderImage(RUNNER,

																																														"roll_6.png")),
																																														scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																																getFolderImage(RUNNER,

																																																		"roll_7.png")) },
																																																		{ scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																																				getFolderImage(RUNNER, "hit_high_1.png")),
																																																				scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																																						getFolderImage(RUNNER, "hit_high_2.png")),
																																																						scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																																								getFolderImage(RUNNER, "hit_high_3.png")),
																																																								scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																																										getFolderImage(RUNNER, "hit_high_4.png")),
																																																										scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																																												getFolderImage(RUNNER, "hit_high_5.png")),
																																																												scaleBitmap(SCREEN_WIDTH,

																																																														SCREEN_HEIGHT,

																																																														getFolderImage(RUNNER, "hit_high_6.png")),
																																																														scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																																																getFolderImage(RUNNER, "hit_high_7.png")),
																																																																scaleBitmap(SCREEN_WIDTH,

																																																																		SCREEN_HEIGHT,

																																																																		getFolderImage(RUNNER, "hit_high_8.png")),
																																																																		scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																																																				getFolderImage(RUNNER, "hit_high_9.png")),
																																																																				scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																																																																						getFolderImage(RUNNER,

																																																																								"hit_high_10.png")) } };
										

										// Loaded from the resource root instead of the runner
										// folder, and scaled by the same screen factor as the
										// runner frames.
										GRAVE = new Image[] {

												scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
														getImage("grave1.png")),
														scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																getImage("grave2.png")),
																scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																		getImage("grave3.png")),
																		scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
																				getImage("grave4.png")) };
										BLOCK = scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
												getImage("block.png"));
										// Stretched to exactly SCREEN_WIDTH by SCREEN_HEIGHT, so
										// the image's own aspect ratio is not kept, unlike the
										// scaleBitmap sprites.
										BG = ScaleImage.CreateScaledImage(getImage("bg_game.jpg"),
												SCREEN_WIDTH, SCREEN_HEIGHT);

										BUILDINGS = ScaleImage.CreateScaledImage(getImage("buildings.png"),
												SCREEN_WIDTH, SCREEN_HEIGHT);
										// Left at its original size, with no scaling.
										POPUP_BG_BMP=getImage(POPUP_BG);

	}

	/**
	 * Prefixes "/" so the name resolves from the resource root. Any exception is printed and
	 * swallowed, and null is returned, so callers that pass the result on to scaleBitmap need a
	 * non-null image there.
	 */
	public static Image getImage(String imageName) {
		Image image = null;
		try {
			image = Image.createImage("/" + imageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}
	
	/**
	 * Builds "/folder/name"; for example RUNNER and "run_1.png" give "/runner/run_1.png". It fails
	 * in the same way as getImage, returning null.
	 */
	public static Image getFolderImage(String folderName, String imageName) {
		Image image = null;
		try {
			image = Image.createImage("/" + folderName + "/" + imageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * The cast truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
	 */
	public static int floor(double d) {
		return (int) d;
	}

	/**
	 * Treats x as a percentage of the screen width. It multiplies before dividing so integer
	 * division loses less: on a 240-wide screen getX(25) = 240*25/100 = 60.
	 */
	public static int getX(int x) {
		return SCREEN_WIDTH *x/100;
	}

	public static int getY(int y) {
		return SCREEN_HEIGHT *y/100;
	}
	
	/**
	 * Greedy word wrap: it advances space by space while the text from current up to the next
	 * space still fits, then emits everything up to and including the last space that fit. The
	 * emitted lines keep their trailing space. A null string gives an empty Vector, and "" gives
	 * one empty line.
	 */
	static Vector wrap(String str, Font font, int width) {
		Vector result = new Vector();
		if (str == null)
			return result;
		boolean hasMore = true;
		int current = 0;
		int lineBreak = -1;
		int nextSpace = -1;
		while (hasMore) {
			int lineWidth;
			do {
				lineBreak = nextSpace;
				// The line ends only once the break point reaches the last character, which lets
				// the final piece of the string be emitted by the substring below.
				if (lineBreak == str.length() - 1) {
					hasMore = false;
					break;
				}
				// Skip ahead to next breakable point
				nextSpace = str.indexOf(' ', lineBreak + 1);
				// With no further space, the last character acts as the candidate break. Because
				// the measured substring stops before nextSpace, that last character is not
				// included in the width check.
				if (nextSpace == -1)
					nextSpace = str.length() - 1;
				// Trace "ab cd ef": it measures "ab", then "ab cd", then "ab cd e". If that last
				// one is too wide, the loop exits with lineBreak = 5 and emits "ab cd ". The next
				// pass hits the end check and emits "ef".
				lineWidth = font.substringWidth(str, current, nextSpace - current);
			} while (lineWidth <= width);

			String line = str.substring(current, lineBreak + 1);
			result.addElement(line);
			current = lineBreak + 1;
		}
		return result;
	}
	
	/**
	 * Returns the y just below the last line, so a caller can draw the next block there. With a
	 * 15-pixel font and three lines starting at y = 100 it returns 145.
	 */
	public static int drawMultilineString(Graphics g, Font font, String str,
			int x, int y, int anchor, int width) {
		g.setFont(font);
		Vector lines = wrap(str, font, width);

		for (int i = 0; i < lines.size(); i++) {
			int liney = y + (i * font.getHeight());
			// Each line is centred inside width by shifting x by half the space left over: width
			// 200 with a 120-pixel line adds 40. The anchor is passed through unchanged.
			g.drawString((String) lines.elementAt(i), x
					+ (width - g.getFont().stringWidth(
							(String) lines.elementAt(i))) / 2, liney, anchor);
		}
		return y + (lines.size() * font.getHeight());
	}

	/**
	 * The factor depends only on the target screen size, not on the bitmap, so every sprite
	 * shrinks or grows by the same amount. A 64x48 sprite on a 640x480 screen (factor 2) becomes
	 * 128x96.
	 */
	public static Image scaleBitmap(int targetScreenwidth,
			int targetScreenHeight, Image bitmap) {
		float scaleFactor = calculateAspectRatioFit(targetScreenwidth,
				targetScreenHeight);
		// Casting to int truncates: a 25-pixel sprite at factor 0.6875 becomes 17 pixels, not
		// 17.19.
		int imgWidth = (int) (bitmap.getWidth() * scaleFactor);
		int imgHeight = (int) (bitmap.getHeight() * scaleFactor);
		return ScaleImage.CreateScaledImage(bitmap, imgWidth, imgHeight);
	}

	/**
	 * Shared static that calculateAspectRatioFit overwrites on every call, so it holds the most
	 * recent factor computed.
	 */
	static float ratio;

	/**
	 * The factor is relative to a 320x240 base: 640x480 gives min(2, 2) = 2, and 800x480 gives
	 * min(2.5, 2) = 2. Portrait screens swap the axes, so 480x800 also gives 2, and a screen under
	 * the base shrinks the sprites: 176x220 gives min(0.6875, 0.733) = 0.6875.
	 */
	public static float calculateAspectRatioFit(int srcWidth, int srcHeight) {
		if (srcWidth > srcHeight)
			ratio = Math.min(srcWidth / 320f, srcHeight / 240f);
		else
			ratio = Math.min(srcHeight / 320f, srcWidth / 240f);
		return ratio;
	}
}

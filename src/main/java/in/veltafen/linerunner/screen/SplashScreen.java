/*
 * Shows one full-screen splash image; its constructor also stores the canvas size in Config and
 * calls Config.loadBitmap.
 */
package in.veltafen.linerunner.screen;

import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.common.ScaleImage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SplashScreen extends Canvas {
	private static Image splash;
	Image screen;
	Sprite sprite;

	public SplashScreen() {

		// Full-screen mode is set before getWidth and getHeight are read, so the stored size
		// covers the whole display rather than the area left beside the command bar.
		setFullScreenMode(true);

		Config.SCREEN_HEIGHT = this.getHeight();
		Config.SCREEN_WIDTH = this.getWidth();

		System.out.println(Config.SCREEN_HEIGHT + "" + Config.SCREEN_WIDTH);
		splash = ScaleImage.CreateScaledImage(Config.getFolderImage(
				"SplashScreen", Config.splash_screen_bitmap),
				Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);

		Config.loadBitmap();

	}

	protected void paint(Graphics g) {

		g.drawImage(splash, 0, 0, 0);

	}

}

package in.veltafen.linerunner.screen;

import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.midlet.MainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Help page over the home screen background: the title, then each paragraph centred and wrapped,
 * each below the last. The "g" key or a tap goes back to HomeScreen.
 */
public class HelpScreen extends Canvas {

	String title;
	String[] text;

	public HelpScreen(String title, String[] text, Image[] pictures) {
		setFullScreenMode(true);
		this.title = title;
		this.text = text;
	}

	protected void paint(Graphics g) {
		g.drawImage(HomeScreen.homeScreenImage, 0, 0, 0);
		g.setColor(Config.POP_UP_TEXT_COLOR);
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM);
		int y = Config.drawMultilineString(g, font, title, Config.getX(5),
				font.getHeight(), 0, Config.getX(90));
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		for (int i = 0; i < text.length; i++) {
			y = Config.drawMultilineString(g, font, text[i], Config.getX(5),
					y + font.getHeight(), 0, Config.getX(90));
		}
	}

	protected void pointerReleased(int x, int y) {
		MainMidlet.display.setCurrent(new HomeScreen());
	}

	protected void keyPressed(int k) {
		if (getKeyName(k).equals("g")) {
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}
}

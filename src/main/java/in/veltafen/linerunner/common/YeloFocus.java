/*
 * Builds an on-screen button from two theme images, an unfocused one and a focused one, both
 * scaled to a percentage of the screen size. It has two drawing modes. The four-argument draw
 * shows a single button at the position fixed in the constructor, with its label centred on it.
 * The dialog mode needs drawBaseImage to run first, because that call stores the background image
 * and its position. The six-argument draw then lays out a left and a right button in the lower
 * half of that background, with a message in the upper half. It records where it placed them so
 * the getters can report those positions.
 */
package in.veltafen.linerunner.common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class YeloFocus
{
	public boolean IsFocusLeft = false;
	public boolean IsFocusRight = false;
	public boolean IsFocus = false;
	private String Focusbutton;
	private String Unfocusbutton;
	private String theme = "";
	private int x_coor;
	private int y_coor;
	private Image button_img;
	private 	Image button_focus;
	
	private String textOnImage;
	
	int textColor;

	public YeloFocus(String focusImage, String unfocusImage, int xPos, int yPos,
			 String folderName, int buttonImageWidth, int buttonImageHeight, String textonImage, int textColor)
	{
		Focusbutton = focusImage;
		Unfocusbutton = unfocusImage;
		theme = folderName;

		// Both images are scaled to the same size so the focused image exactly covers the
		// unfocused one, for example 240 * 40 / 100 = 96 px wide on a 240 px screen with
		// buttonImageWidth 40.
		button_img = ScaleImage.CreateScaledImage(Config
				.getFolderImage(theme, Unfocusbutton), Config.SCREEN_WIDTH*buttonImageWidth
				/ 100, Config.SCREEN_HEIGHT*buttonImageHeight / 100);
		button_focus = ScaleImage.CreateScaledImage(Config
				.getFolderImage(theme, Focusbutton), Config.SCREEN_WIDTH*buttonImageWidth
				/ 100, Config.SCREEN_HEIGHT*buttonImageHeight / 100);

		// xPos is a percentage of the free horizontal space, so 0 is the left edge, 100 is
		// right-aligned and 50 is centred: (240 - 96) * 50 / 100 = 72. yPos is a percentage of the
		// full height instead.
		x_coor = (Config.SCREEN_WIDTH - button_img.getWidth()) * xPos / 100;
		y_coor = Config.SCREEN_HEIGHT * yPos / 100;
		this.textOnImage = textonImage;
		this.textColor = textColor;
	}

	public void draw(Graphics g, int anchor)
	{
		g.drawImage(button_img, x_coor, y_coor, anchor);

		// The focus image is drawn on top of the unfocused image rather than instead of it.
		if (IsFocus)
			g.drawImage(button_focus, x_coor, y_coor, anchor);
		
		g.setColor(textColor);
		g.setFont(font);
		// The label is centred by halving the difference between image and string sizes; the same
		// anchor is passed to both the image and the text.
		g.drawString(textOnImage,x_coor + (getImageWidth()-g.getFont().stringWidth(textOnImage))/2 ,
				y_coor + (getImageHeight()-g.getFont().getHeight())/2,anchor);

	}

	public int getXCoordinate()
	{
		return x_coor;
	}

	public int getYCoordinate()
	{
		return y_coor;
	}

	private Image baseImage;
	private int baseImagewidth;
	private int baseImageHeight;
	private int baseImageX;
	private int baseImageY;
	/**
	 * Must be called before the six-argument draw, which reads baseImage and would fail while it
	 * is still null.
	 */
	public void drawBaseImage(Graphics g,Image baseImage,int x,int y) {
		g.drawImage(baseImage, x, y, 0);
		this.baseImage = baseImage;
		this.baseImageX = x;
		this.baseImageY = y;
	}

	Font font1 = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
	public void draw(Graphics g,String leftText, String rightText, String exitMessage, int color,int anchor) {

		baseImagewidth = baseImage.getWidth();
		baseImageHeight = baseImage.getHeight();


		g.setColor(color);
		g.setFont(font1);

		// Centres the left button in the left half of the base image and in its lower half: a base
		// of 200x100 with a 60x30 button gives leftX = baseX + 20 and buttonY = baseY + 10 + 50.
		leftX = baseImageX + (baseImagewidth/2-button_img.getWidth())/2;
		buttonY = baseImageY + (baseImageHeight/2-button_img.getHeight())/2 ;

		buttonY+=baseImageHeight/2;

		g.drawImage(button_img, leftX, buttonY, anchor);
		if (IsFocusLeft)
			g.drawImage(button_focus, leftX, buttonY, anchor);

		g.drawString(leftText,leftX + (button_img.getWidth()-g.getFont().stringWidth(leftText))/2 ,
				buttonY + (button_img.getHeight()-g.getFont().getHeight())/2,0);

		// Same centring in the right half, offset by half the base width: baseX + 100 + 20.
		rightX = baseImageX + ((baseImagewidth/2) + (baseImagewidth/2-button_img.getWidth())/2);
		g.drawImage(button_img, rightX, buttonY, anchor);
		if(IsFocusRight)
			g.drawImage(button_focus, rightX, buttonY, anchor);

		g.drawString(rightText,rightX + (button_img.getWidth()-g.getFont().stringWidth(rightText))/2 ,
				buttonY + (button_img.getHeight()-g.getFont().getHeight())/2,0);

		//////////// Yes or No Option drawn
		g.setColor(Config.POP_UP_TEXT_COLOR);
		// The message is centred across the full width and vertically within the upper half of the
		// base image.
		g.drawString(exitMessage,baseImageX+(baseImagewidth -g.getFont().stringWidth(exitMessage)) /2,
				baseImageY + ((baseImageHeight/2-g.getFont().getHeight()))/2,0);
	}

	/**
	 * Written on every dialog draw; the getters return the last drawn positions, or 0 before the
	 * first draw.
	 */
	private int leftX;
	private int buttonY;
	private int rightX;

	public int getLeftX() {
		return leftX;
	}

	public int getRightX() {
		return rightX;
	}

	public int getY() {
		return buttonY;
	}
	public int getImageWidth() {
		return button_img.getWidth();
	}

	public int getImageHeight() {
		return button_img.getHeight();
	}

	/**
	 * Font for the single-button draw. Instance field initialisers run before the constructor
	 * body, so it is already set when draw runs.
	 */
	Font font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);

	public void setFocusLeft(boolean b) {
		IsFocusLeft = b;
	}
	public void setFocusRight(boolean b) {
		IsFocusRight = b;
	}
	public void setFocus(boolean b) {
		IsFocus = b;
	}

}

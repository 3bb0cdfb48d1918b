/*
 * Draws a HUD item: an animated icon, followed either by a text value or by a horizontal bar
 * filled to a percentage in the given color. The second constructor widens the rectangle by
 * contentWidth so the bar fits to the right of the icon. Each call to either draw moves the icon
 * on by one frame.
 */
package in.veltafen.linerunner.objects;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PowerSprite {
	
	protected XYRect rect;
	private   Image[] bitmap;
	private int frameCount;
	private int color;
	public PowerSprite(Image[] bitmap, int x, int y) {
		this.bitmap = bitmap;
		this.rect = new XYRect(x, y, bitmap[0].getWidth(), bitmap[0].getHeight());
	}
	public PowerSprite(Image[] bitmap, int x, int y,int contentWidth,int color) {
		this.bitmap = bitmap;
		this.color = color;
		this.rect = new XYRect(x, y, bitmap[0].getWidth() + contentWidth, bitmap[0].getHeight());
	}
	protected void draw(Graphics g ,  String value ) {	
		
		g.drawImage(bitmap[frameCount], rect.x, rect.y, 0);
		frameCount ++;
		frameCount %= bitmap.length;
		
		final Font  font = g.getFont();		
		g.setColor(0x00000000);
		// The text is drawn in black just past the rect's right edge, and the y offset centres the
		// font; a rect 20 high with a font 12 high gives an offset of (20-12)>>1 = 4.
		g.drawString(value, rect.x + rect.width + 1 , rect.y + (rect.height - g.getFont().getHeight() >> 1), 0);
		g.setFont(font);
	}
	protected void draw(Graphics g, int  percent) {		
		g.drawImage(bitmap[frameCount], rect.x, rect.y, 0);
		frameCount ++;
		frameCount %= bitmap.length;
		
		g.setColor(color);
		final int  barOffset = bitmap[0].getWidth() + 1 ;
		// The bar sits in the middle half of the height, and its fill is a share of the width left
		// after the icon. Width 100 with a 20-px icon gives barOffset 21 and a span of 79, so 50
		// percent fills 39 px.
		g.fillRect(rect.x + barOffset , rect.y + ( rect.height >> 2), (rect.width - barOffset ) * percent / 100 , rect.height >> 1 );	
		g.drawRect(rect.x + barOffset , rect.y + ( rect.height >> 2),  rect.width - barOffset , rect.height >> 1 );
		
	}

}

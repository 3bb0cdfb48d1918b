/*
 * Resizes an image by nearest-neighbour sampling: it reads the source pixels, copies one chosen
 * source pixel into each target pixel, and builds a new image that keeps alpha.
 */
package in.veltafen.linerunner.common;

import javax.microedition.lcdui.Image;

public class ScaleImage {
	public static Image CreateScaledImage(Image imgOldImage, int iNewWidth,
			int iNewHeight) throws IllegalArgumentException {
		int iOldWidth = imgOldImage.getWidth();
		int iOldHeight = imgOldImage.getHeight();
		int iOldRGBArray[] = new int[iOldWidth * iOldHeight];
		imgOldImage.getRGB(iOldRGBArray, 0, iOldWidth, 0, 0, iOldWidth,
				iOldHeight);
		// nearest-neighbour sampling into the new pixel buffer
		int iNewRGBArray[] = new int[iNewWidth * iNewHeight];
		int iNewX, iNewY;
		for (iNewY = 0; iNewY < iNewHeight; iNewY++) {
			// Integer division picks the source row; halving a 100-row image maps target row 3 to
			// source row 6.
			int dy = iNewY * iOldHeight / iNewHeight;
			for (iNewX = 0; iNewX < iNewWidth; iNewX++) {
				int dx = iNewX * iOldWidth / iNewWidth;
				iNewRGBArray[iNewWidth * iNewY + iNewX] = iOldRGBArray[iOldWidth
						* dy + dx];
			}
		}
		return Image
				.createRGBImage(iNewRGBArray, iNewWidth, iNewHeight, true);
	}
}

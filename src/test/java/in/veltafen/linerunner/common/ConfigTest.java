/*
 * Checks Config's text wrapping, multi-line drawing and aspect-ratio fit inside the emulator that
 * Emulator.start launches once for the whole run.
 */
package in.veltafen.linerunner.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.veltafen.linerunner.Emulator;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	@Test
	public void wrapAndDrawMultilineStringOnLongOneWordAndNullText() {
		Font font = Font.getDefaultFont();
		String text = Config.helpText[0];
		// Every line except the last must fit in 100 px once trimmed, and the lines joined must
		// give back the text exactly, so the wrapping keeps its spaces.
		Vector lines = Config.wrap(text, font, 100);
		assertTrue(lines.size() > 1);
		String joined = "";
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			assertTrue(i == lines.size() - 1 || font.stringWidth(line.trim()) <= 100);
			joined += line;
		}
		assertEquals(text, joined);
		assertEquals("Help", Config.wrap("Help", font, 100).elementAt(0));
		assertEquals(1, Config.wrap("Help", font, 100).size());
		// Null text gives an empty Vector rather than an exception.
		assertEquals(0, Config.wrap(null, font, 100).size());

		Graphics g = Image.createImage(240, 320).getGraphics();
		// The return value is the y below the last line: the start y plus one font height per
		// line, so 10 + 3h for three lines; null text draws nothing and returns 10.
		assertEquals(10 + lines.size() * font.getHeight(),
				Config.drawMultilineString(g, font, text, 0, 10, 0, 100));
		assertEquals(10, Config.drawMultilineString(g, font, null, 0, 10, 0, 100));
	}

	@Test
	public void aspectRatioFitOnPortraitLandscapeAndScreensUnder320x240() {
		// Each expected value is the smaller side ratio against 240x320 upright or 320x240 lying
		// down: 240x640 gives 1 and 2, so 1; 640x480 gives 2 and 2; 176x220 gives 0.733 and
		// 0.6875.
		assertEquals(1f, Config.calculateAspectRatioFit(240, 640), 0f);
		assertEquals(2f, Config.calculateAspectRatioFit(640, 480), 0f);
		assertEquals(0.6875f, Config.calculateAspectRatioFit(176, 220), 0f);
	}
}

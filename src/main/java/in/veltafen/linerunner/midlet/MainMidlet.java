/*
 * Entry point of the application. The constructor caches the shared Display and registers the
 * midlet in Config. start hands control to VservManager with an ad configuration. startMainApp
 * records a page view, shows the splash screen and blocks the calling thread for
 * Config.SPLASH_SCREEN_TIME. It then replaces the splash screen with the home screen.
 */
package in.veltafen.linerunner.midlet;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import in.veltafen.linerunner.common.Config;
import in.veltafen.linerunner.screen.HomeScreen;
import in.veltafen.linerunner.screen.SplashScreen;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.UVserv;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class MainMidlet extends UVserv implements VservInterface {
	
	public static Display display;

	public MainMidlet() {

		/*
		 * Initialize display instance
		 */
		if (display == null) {
			// display is static, so only the first instance fetches it and later code reaches it
			// through the class.
			display = Display.getDisplay(this);
		}
		Config.midlet = this;

	}
	
	@Override
	public void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
	}

	@Override
	protected void pauseApp() {
	}

	protected void start() throws MIDletStateChangeException {
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", "YOUR_VSERV_ZONE_ID");
		// All VservManager settings are passed as strings, including the numeric timeout and the
		// boolean flag.
		vservConfigTableAd.put("showAt", "start");
		vservConfigTableAd.put("timeout", "15");
		vservConfigTableAd.put("viewMandatory", "true");
		new VservManager(this, vservConfigTableAd);

	}
		
	public void constructorMainApp() {
	}

	public void resumeMainApp() {
	}

	public void startMainApp() {
		/*
		 * Track the start of the midlet
		 */
		Tracker tracker = Tracker.getInstance(this, "YOUR_TRACKING_ID");
		tracker.addToQueue(new PageView("/midlet_started"));
		/*
		 * Show the splash screen and then the home screen
		 */
		display.setCurrent(new SplashScreen());
		/*
		 * Keep the splash screen for the configured delay
		 */
		try {
			// Sleeps on whatever thread called startMainApp. An interrupt only prints the trace
			// and moves on to the home screen early.
			Thread.sleep(Config.SPLASH_SCREEN_TIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		display.setCurrent(new HomeScreen());

	}

}

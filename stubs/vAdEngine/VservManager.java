/*
 * Stand-in for the Vserv ad SDK's start and end ad manager, which no registry serves; there is no
 * ad server here, so no ad is shown. "showAt" "start" calls the MIDlet's startMainApp on a thread
 * of its own, so that the host's startApp returns; "showAt" "end" ends the MIDlet.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public VservManager(MIDlet midlet, Hashtable config) {
		if ("start".equals(config.get("showAt"))) {
			final VservInterface app = (VservInterface) midlet;
			new Thread() {
				public void run() {
					app.startMainApp();
				}
			}.start();
		} else if ("end".equals(config.get("showAt"))) {
			midlet.notifyDestroyed();
		}
	}
}

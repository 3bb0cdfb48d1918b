/*
 * Stand-in for the Vserv ad SDK's UVserv, which no registry serves: the MIDlet that MainMidlet
 * extends. The host's startApp hands over to the subclass's start(); pauseApp and destroyApp stay
 * the subclass's.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class UVserv extends MIDlet {

	protected void startApp() throws MIDletStateChangeException {
		start();
	}

	protected abstract void start() throws MIDletStateChangeException;
}

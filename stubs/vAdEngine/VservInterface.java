/*
 * Stand-in for the Vserv ad SDK's VservInterface, which no registry serves: the call-back through
 * which VservManager hands the start of the application back to the MIDlet.
 */
package vAdEngine;

public interface VservInterface {
	public void startMainApp();
}

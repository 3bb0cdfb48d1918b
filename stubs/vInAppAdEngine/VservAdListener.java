/*
 * Stand-in for the Vserv ad SDK's VservAdListener, which no registry serves: told whether an
 * in-app ad came.
 */
package vInAppAdEngine;

public interface VservAdListener {
	public void vservAdReceived(Object obj);

	public void vservAdFailed(Object obj);
}

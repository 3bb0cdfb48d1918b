/*
 * Stand-in for the Vserv ad SDK's in-app ad, which no registry serves. There is no ad server
 * here, so every request fails: no ad, no type and no action.
 */
package vInAppAdEngine;

public class VservAd {
	public boolean hasAction;
	private final VservAdListener listener;

	public VservAd(VservAdListener listener) {
		this.listener = listener;
	}

	public void requestAd() {
		listener.vservAdFailed(this);
	}

	public String getAdType() {
		return null;
	}

	public Object getAd() {
		return null;
	}

	public void handleAdAction() {
	}
}

/*
 * Stand-in for the Vserv ad SDK's in-app ad manager, which no registry serves; there is no ad
 * server here, so it holds nothing.
 */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public VservManager(MIDlet midlet, Hashtable config) {
	}
}

/*
 * Stand-in for Google Analytics ME's Tracker, which no registry serves: one tracker per tracking
 * id keeps the page views and events it is given in its queue and sends nothing.
 */
package com.emobtech.googleanalyticsme;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class Tracker {
	private static final Hashtable trackers = new Hashtable();
	private final Vector queue = new Vector();

	public static synchronized Tracker getInstance(MIDlet midlet, String trackingId) {
		Tracker tracker = (Tracker) trackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker();
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	public void addToQueue(Object request) {
		queue.addElement(request);
	}
}

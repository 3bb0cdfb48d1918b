/*
 * Stand-in for Google Analytics ME's PageView, which no registry serves: the page a Tracker
 * queues.
 */
package com.emobtech.googleanalyticsme;

public class PageView {
	private final String page;

	public PageView(String page) {
		this.page = page;
	}
}

/*
 * Immutable holder for one joke's text as read from the database.
 */
package com.torvenix.qiushi;

public class Joke {

	private final String text;

	public Joke(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}

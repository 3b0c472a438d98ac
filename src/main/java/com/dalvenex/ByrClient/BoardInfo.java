/*
 * Holds one favourite board's kind, name and title, each starting as an empty string so an unset
 * field never reads as null.
 */
package com.dalvenex.ByrClient;

/**
 * favorate boards info container
 */
public final class BoardInfo {
	public String kind;
	public String name;
	public String title;
	private FavorateActivity owner;

	BoardInfo(FavorateActivity owner) {
		 this.owner = owner;
		 kind = "";
		 name = "";
		 title = "";
	}
}

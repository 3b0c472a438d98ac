/*
 * Holds one top-ten article's board, link, title and author, all starting empty so an unset field
 * adds nothing to a row's text.
 */
package com.dalvenex.ByrClient;

/**
 * content of top ten articles
 */
public final class TopTenItem {
	public String board;
	public String href;
	public String title;
	public String author;
	private MainMenuView owner;

	TopTenItem(MainMenuView owner) {
		this.owner = owner;
		board = "";
		href = "";
		title = "";
		author = "";
	}
}

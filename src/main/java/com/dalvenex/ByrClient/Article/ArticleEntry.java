/*
 * Holds one parsed post of a thread page. Every text field starts empty, so display code never
 * meets null. images stays null unless the post has pictures.
 */
package com.dalvenex.ByrClient.Article;

import android.graphics.Bitmap;

public final class ArticleEntry {
	String author;
	String board;
	String date;
	String href;
	String content;
	String postId;
	Bitmap[] images;
	String[] imageUrls;
	
	private OneArticle activity;
	
	ArticleEntry(OneArticle activity) {
		this.activity = activity;
		this.author = "";
		this.board = "";
		this.date = "";
		this.href = "";
		this.content = "";
		this.postId ="";
		this.imageUrls = new String[]{""};
	}
}

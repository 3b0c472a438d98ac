/*
 * Holds one parsed row of a board's article list as plain strings. Every field starts as "", so a
 * field the parser never reached reads as empty rather than null.
 */
package com.dalvenex.ByrClient.Board;

public final class ArticleItem 
{
	private ArticleList articleList;
	public String flag;
	public String title;
	public String articleId;
	public String dateText;
	public String author;
	public String time;
	public String replyCount;

	ArticleItem(ArticleList articleList) 
	{
		this.articleList = articleList;
		this.flag = "";
		this.title = "";
		this.articleId = "";
		this.dateText = "";
		this.author = "";
		this.time = "";
		this.replyCount = "";
	}
}

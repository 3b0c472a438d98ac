/*
 * Supplies the article layout and list ids to OneArticle from the constructor, so they are set
 * before onCreate uses them.
 */
package com.dalvenex.ByrClient.Article;

import com.netqin.ByrClient.R;

public class OneArticleActivity extends OneArticle {
	private int layoutId = R.layout.some_article;
	private int listId = R.id.onearticlelist;

	public OneArticleActivity() {
		setLayoutId(layoutId);
		setListId(listId);
	}
}

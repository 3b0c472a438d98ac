/*
 * Closes the article-list screen on click by finishing its ArticleList.
 */
package com.dalvenex.ByrClient.Board;

import android.view.View;

final class CloseListener implements View.OnClickListener 
{
	private ArticleList articleList;

	CloseListener(ArticleList articleList) 
	{
		this.articleList = articleList;
	}

	@Override
	public final void onClick(View v) 
	{
		this.articleList.finish();
	}
}

/*
 * Binds ArticleList to the board layout and article list view, setting both ids in the constructor
 * before onCreate reads them.
 */
package com.dalvenex.ByrClient.Board;

import com.netqin.ByrClient.R;

public class BoardActivity extends ArticleList {
	private int boardLayoutId = R.layout.some_board;
	private int boardListViewId = R.id.articlelist;

	public BoardActivity() {
		super();

		this.setLayoutId(boardLayoutId);
		this.setListViewId(boardListViewId);
	}
}

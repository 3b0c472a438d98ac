/*
 * Concrete BoardList that supplies the board_list layout and the myBoardList ListView id from its
 * constructor, before onCreate reads them.
 */
package com.dalvenex.ByrClient.Board;

import com.netqin.ByrClient.R;

public class SectionActivity extends BoardList {
	
    private int layoutId;
    private int listViewId;
	
	public SectionActivity() {
		layoutId = R.layout.board_list;
		listViewId = R.id.myBoardList;
		this.setLayoutId(layoutId);
		this.setListViewId(listViewId);
	}
}

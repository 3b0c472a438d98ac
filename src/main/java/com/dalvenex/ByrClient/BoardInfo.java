package com.dalvenex.ByrClient;

/**
 * favorate boards info container
 */
public final class BoardInfo {
	public String boardName;
	public String boardId;
	public String boardTitle;
	private FavorateActivity owner;

	BoardInfo(FavorateActivity owner) {
		 this.owner = owner;
		 boardName = "";
		 boardId  = "";
		 boardTitle = "";
	}
}

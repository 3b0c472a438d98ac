package com.dalvenex.ByrClient;

final class BoardList {
	int count;
	public BoardInfo[] entries;
	private FavorateActivity owner;
	
	public BoardList(FavorateActivity owner,String[] boards) {
		 this.owner = owner;
		 count = boards.length;
		 entries = new BoardInfo[count];
		 if (count == 1) {
			 BoardInfo info = entries[0] = new BoardInfo(owner);
			 info.boardTitle = "没有任何版面";
			 info.boardName = "";
			 info.boardId = "";
			// <td> <a href="/article/Student/10718">北风云讯</a>
		 } else {
			 for (int i = 0; i < count - 1; i ++) {
				 BoardInfo info = entries[i] = new BoardInfo(owner);
				 String _1st = boards[i].split("a href=\"/")[1];
				 String _2ed[] = _1st.split("\">");
				 info.boardTitle = _2ed[1];
				 String _3rd[] = _2ed[0].split("/");
				 info.boardName = _3rd[0];
				 info.boardId = _3rd[1];
			 }
		 }
	}
}

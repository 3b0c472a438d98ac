/*
 * Turns HTML fragments of a favourites page into BoardInfo entries, one per fragment except the
 * last.
 */
package com.dalvenex.ByrClient;

final class BoardList {
	int count;
	public BoardInfo[] entries;
	private FavorateActivity owner;
	
	public BoardList(FavorateActivity owner,String[] boards) {
		 this.owner = owner;
		 count = boards.length;
		 entries = new BoardInfo[count];
		 // A single fragment means there are no board links, so one placeholder entry carries a
		 // "no boards" title.
		 if (count == 1) {
			 BoardInfo info = entries[0] = new BoardInfo(owner);
			 info.title = "没有任何版面";
			 info.kind = "";
			 info.name = "";
			// <td> <a href="/article/Student/10718">北风云讯</a>
		 } else {
			 // Each fragment up to the second last is parsed; e.g. one holding a
			 // href="/board/Java">Java gives kind "board", name "Java" and title "Java". The last
			 // slot of entries stays null.
			 for (int i = 0; i < count - 1; i ++) {
				 BoardInfo info = entries[i] = new BoardInfo(owner);
				 String link = boards[i].split("a href=\"/")[1];
				 String linkParts[] = link.split("\">");
				 info.title = linkParts[1];
				 String pathParts[] = linkParts[0].split("/");
				 info.kind = pathParts[0];
				 info.name = pathParts[1];
			 }
		 }
	}
}

package com.dalvenex.ByrClient;

import com.dalvenex.ByrClient.net.HtmlParser;

final class UserQueryResult
{
	private MainMenuView view;
	
	public String userId;
	
	private String postCount;
	
	public String registerDate;
	
	private String lastLogin;
	
	public TopTenItem[] topTen;
	
	public int topTenCount;

	/**
	 * html is the main page; it is normalized and cut at each </ul>.
	 */
	public UserQueryResult(MainMenuView parentView, String html)
	{
		view = parentView;
		//parse user ID, post count, register date and last login
		String[] items = HtmlParser.normalize(html).split("</ul>");
		// The first four list items are read in order: id (the text after ':'), post count,
		// register date and last login.
		String[] temp = items[0].split("<ul class=\"sec list\">")[1].split("</li>");
		userId = temp[0].split("\">")[1].split(":")[1];
		postCount = temp[1].split("li>")[1];
		registerDate = temp[2].split("li>")[1];
		lastLogin = temp[3].split("li>")[1];
				
		//parse user's current posts
		String[] posts = items[1].split("</ul>")[0].split("</li>");
		// The piece before the first </li> is skipped, so 4 pieces give 3 posts, taken from pieces
		// 1 to 3.
		topTenCount = posts.length - 1;
		topTen = new TopTenItem[topTenCount];
		for(int i = 0;i <= posts.length - 2;i++)
		{
			String[] temp2 = posts[i + 1].split("\">");
			topTen[i] = new TopTenItem(view);
			// The link's third and fourth '/'-separated fields give board and href.
			String[] tempArray = temp2[0].split("/");
			topTen[i].board = tempArray[2];
			topTen[i].href = tempArray[3];
			String[] tempSubject = temp2[1].split("span");
			// Drops the two characters just before "span" from the subject.
			topTen[i].title = tempSubject[0].substring(0,tempSubject[0].length() - 2);
			String[] tempAuthor = temp2[2].split("</span>");
			topTen[i].author = tempAuthor[0];
		}
	}
}

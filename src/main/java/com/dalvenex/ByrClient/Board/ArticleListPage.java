/*
 * Downloads one page of a board's article list and derives its paging numbers, then splits each
 * list row into an ArticleItem. The page is fetched with the stored cookie or as a guest.
 * LoadPageThread builds it on a worker thread, and PrevPageListener later reads prevPage from it.
 * All parsing splits the HTML on fixed text markers, so any change in the page markup stops rows
 * from parsing.
 */
package com.dalvenex.ByrClient.Board;

import com.dalvenex.ByrClient.net.HtmlParser;
import com.dalvenex.ByrClient.net.NetClient;

public final class ArticleListPage 
{
	private ArticleList articleList;
	int prevPage;
	int currentPage;
	int nextPage;
	public int itemCount;
	public ArticleItem[] items;

	public ArticleListPage(ArticleList articleList, String boardUrl,
			String boardCode) 
	{
		String html;
		this.articleList = articleList;
		// loginState 1 fetches the page with the stored cookie; otherwise as a guest.
		if (this.articleList.loginState == 1)
		{
			html = NetClient.fetch(articleList, boardUrl);
		} 
		else
		{
			html = NetClient.getAsGuest(boardUrl, articleList);
		}
		String pageContent = HtmlParser.normalize(html);
		// Only the text after the last "p=" is read for a page number, through
		// HtmlParser.pageNumber.
		String[] tmpstring = pageContent.split("p=");
		if (this.articleList.page == 1)
		{
			// 0 means there is no previous page; PrevPageListener shows a toast for it.
			this.prevPage = 0;
		} 
		else 
		{
			this.prevPage = this.articleList.page - 1;
		}
		if (tmpstring.length > 1)
		{
			this.currentPage = HtmlParser.pageNumber(tmpstring[tmpstring.length - 1]);
			// A parsed number above the requested page means more pages follow. For example, page
			// 2 with 5 parsed gives nextPage 3. Otherwise currentPage is clamped to the requested
			// page.
			if (this.currentPage > this.articleList.page)
			{
				this.nextPage = this.articleList.page + 1;
			} 
			else
			{
				this.currentPage = this.articleList.page;
				this.nextPage = 0;
			}
		} 
		else
		{
			// With no "p=" anywhere the page has no pager, so 0 marks both values as absent.
			this.currentPage = 0;
			this.nextPage = 0;
		}
		// If any row fails to parse, parsing stops. items stays null when no list is found, and
		// otherwise only the rows before the failing one are counted.
		int i = 0;
		try {
			tmpstring = pageContent.split("<ul class=\"list sec\">");
			tmpstring = tmpstring[1].split("</ul>");
			tmpstring = tmpstring[0].split("</li>");
			this.itemCount = tmpstring.length;
			this.items = new ArticleItem[this.itemCount];
			while (i < this.itemCount)
			{
				String[] subString = tmpstring[i].split("<br />");
				String[] subString1 = subString[0].split("</a>");
				this.items[i] = new ArticleItem(articleList);
				// The splits expect a row shaped as link-to-/article/<boardCode>/<id> with the
				// title, then </a> and a flag, then <br />. After that come the date, the author
				// link, the time and the reply link. Each field is the text between those markers.
				this.items[i].flag = subString1[1];
				subString1 = subString1[0].split("<a href=\"/article/"
						+ boardCode + "/");
				subString1 = subString1[1].split("\">");
				this.items[i].title = subString1[1];
				subString1 = subString1[0].split("\"");
				this.items[i].articleId = subString1[0];
				subString1 = subString[1].split("</a>");
				String[] subString2 = subString1[0].split("<a ");
				this.items[i].dateText = subString2[0];
				subString2 = subString1[0].split("\">");
				this.items[i].author = subString2[1];
				subString2 = subString1[1].split("<a ");
				// substring(1) drops the single character that precedes the time text.
				this.items[i].time = subString2[0].substring(1);
				subString2 = subString1[1].split("\">");
				this.items[i].replyCount = subString2[1];
				i++;
			}
		} catch (Exception e) {
			this.itemCount = i;
		}
	}
}

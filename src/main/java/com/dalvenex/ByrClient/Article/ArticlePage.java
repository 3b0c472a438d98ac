/*
 * Downloads one page of a thread, with the login cookie or as a guest, and cuts the normalized
 * HTML apart at fixed markup strings into a title and an array of posts. It also works out the
 * previous, next and last page numbers that the paging listeners read. The constructor does
 * network I/O, so it runs on the LoadArticleThread worker. Slot 0 of entries is never filled and
 * posts start at index 1; any parse failure leaves entries null.
 */
package com.dalvenex.ByrClient.Article;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalvenex.ByrClient.net.HtmlParser;
import com.dalvenex.ByrClient.net.NetClient;

public final class ArticlePage {
	public String title;
	public int entryCount;
	public ArticleEntry[] entries;
	int currentPage;
	int prevPage;
	int nextPage;
	private OneArticle activity;

	public ArticlePage(OneArticle activity, String url, Context context) {
		super();
		this.activity = activity;
		
		String html;
		if (activity.loginState == 1) {
			html = NetClient.fetch(activity, url);
		} else {
			html = NetClient.getAsGuest(url, activity);
		}
		String page = HtmlParser.normalize(html);

		// The text after the last "p=" is read as the highest linked page. If there is no such
		// link, the last and next numbers are both 0.
		String[] tempPageString = page.split("p=");
		if (activity.page == 1) {
			prevPage = 0;
		} else {
			prevPage = activity.page - 1;
		}
		if (tempPageString.length > 1) {
			currentPage = HtmlParser.pageNumber(tempPageString[tempPageString.length - 1]);
			// If the highest linked page is not beyond the current one, this is the last page. For
			// example, on page 3 of 3, currentPage stays 3 and nextPage is 0, so NextPageListener
			// only shows its toast.
			if (currentPage <= activity.page) {
				currentPage = activity.page;
				nextPage = 0;
			} else {
				nextPage = activity.page + 1;
			}
		} else {
			currentPage = 0;
			nextPage = 0;
		}

		try {
			tempPageString = page.split("<ul class=\"list sec\">");
			String mainTemp = tempPageString[1].split("</ul>")[0];
			String[] entries_temp = mainTemp.split("</li>");
			entryCount = entries_temp.length;
			entries = new ArticleEntry[entryCount];
			// The chunk before the first </li> carries the thread title. Three characters after
			// its first '>' are dropped.
			title = entries_temp[0].split(">")[1].substring(3);
			for (int i = 1; i < entryCount; i++) {
				String[] entriesInfoTemp = entries_temp[i].split("</div>");
				String articleContent;
				String content = entriesInfoTemp[1].split("<div class=\"sp\">")[1].replaceAll("<br />", "\n").replaceAll("<br/>", "\n");
				entries[i] = new ArticleEntry(activity);
				// Each href=" after the first piece marks one image link. The site-relative path
				// gets the mobile host prefixed, and the bitmap is downloaded right here, so a
				// post with N links blocks for N downloads.
				if(content.contains("<img border=")){
					String[] imageUrls = content.split("href=\"");
					entries[i].imageUrls = new String[imageUrls.length - 1];
					entries[i].images = new Bitmap[imageUrls.length - 1];
					for(int j = 1; j < imageUrls.length; j++){
						String[] tempUrls = imageUrls[j].split("\"><img border");
						entries[i].imageUrls[j - 1] = "http://m.byr.cn" + tempUrls[0];
						entries[i].images[j - 1] = NetClient.downloadBitmap(context, entries[i].imageUrls[j -1]);
					}
				}
				articleContent = HtmlParser.toPlainText(content);
				entries[i].content = articleContent;
				String[] entryInfo = entriesInfoTemp[0].split("</a>");
				// author
				String[] t1 = entryInfo[0].split("<a class=\"plant\">");
				entries[i].author = t1[1];

				// board
				String[] boardtmp = entryInfo[1].split(">");
				entries[i].board = boardtmp[1];

				// date
				String[] datetmp = entryInfo[2].split("<a class=\"plant\">");
				entries[i].date = datetmp[1];

				// href
				String[] hreftmp = entryInfo[3].split("href=\"")[1]
						.split("\">");
				entries[i].href = hreftmp[0];

				// post id
				String[] postIdTmp = hreftmp[0].split("post");
				String postId = postIdTmp[1].substring(1);
				entries[i].postId = postId;
			}
		} catch (Exception e) {
			// no entries tells LoadArticleThread that the page could not be read
			entries = null;
		}
	}
}

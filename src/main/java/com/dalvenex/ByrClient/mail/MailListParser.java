/*
 * Fetches a mailbox page with NetClient, normalizes it with HtmlParser and splits the text to
 * derive paging and one MailEntry per row. prevPage and nextPage use 0 for no page. A failed split
 * throws an unchecked exception, which ListLoadThread turns into a null list.
 */
package com.dalvenex.ByrClient.mail;

import com.dalvenex.ByrClient.net.HtmlParser;
import com.dalvenex.ByrClient.net.NetClient;

/**
 * 将一个邮件列表页面依次处理为每一封邮件的标题，作者，时间，链接
 * 
 */
public final class MailListParser {
	public MailEntry[] items; // 多项邮件对象的数组
	public int itemCount;
	private MailListActivity activity;
	int nextPage;
	int prevPage;
	int currentPage;

	public MailListParser(MailListActivity activity, String url) {
		this.activity = activity;
		String content = HtmlParser.normalize(NetClient.fetch(activity, url));
		String[] pageParts = content.split("p=");
		// Page 1 has no previous page; page 3 gives prevPage 2.
		if (activity.page == 1) {
			prevPage = 0;
		} else {
			prevPage = activity.page - 1;
		}
		if (pageParts.length > 1) {
			// Reads the number after the last "p=" on the page. If it is above the current page,
			// nextPage is page+1. Otherwise nextPage is 0, meaning none.
			currentPage = HtmlParser.pageNumber(pageParts[pageParts.length - 1]);
			if (currentPage > activity.page) {
				nextPage = activity.page + 1;
			} else {
				currentPage = activity.page;
				nextPage = 0;
			}
		} else {
			// No "p=" on the page means no next page, with currentPage 0.
			nextPage = 0;
			currentPage = 0;
		}
		// Rows are the "</li>"-separated pieces inside the first <ul class="list sec"> block.
		String[] rows = content.split("<ul class=\"list sec\">");
		rows = rows[1].split("</ul>");
		rows = rows[0].split("</li>");
		itemCount = rows.length;
		items = new MailEntry[itemCount];
		for (int i = 0; i < itemCount; i++) {
			items[i] = new MailEntry(activity);
			String[] links = rows[i].split("</a>");
			// The date is the text after the last "</a>", without its first character.
			items[i].date = links[links.length - 1].substring(1);

			String line = links[0].replaceAll("\"hla\"", ",");
			// The title is the text after the first "\">" of the first link. The mail number is
			// what follows "a href=\"/mail/" up to the next quote.
			String[] titleParts = line.split("\">");
			items[i].title = titleParts[1];
			String[] hrefParts = titleParts[0].split("a href=\"/mail/");
			String[] numberParts = hrefParts[1].split("\"");
			items[i].mailNumber = numberParts[0];

			// The author is the link text of the second link.
			String[] authorParts = links[1].split("\">");
			items[i].author = authorParts[1];
		}
	}
}

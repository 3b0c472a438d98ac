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

	/**
	 * The constructor performs a network fetch, so it must run off the UI thread.
	 */
	public MailListParser(MailListActivity activity, String url) {
		this.activity = activity;
		String content = HtmlParser.normalize(NetClient.fetch(activity, url));
		String[] china = content.split("p=");
		// prevPage 0 means there is no previous page.
		if (activity.page == 1) {
			prevPage = 0;
		} else {
			prevPage = activity.page - 1;
		}
		if (china.length > 1) {
			// Reads the number after the last "p=" on the page. If it is above the current page,
			// nextPage is page+1. Otherwise nextPage is 0, meaning none.
			currentPage = HtmlParser.pageNumber(china[china.length - 1]);
			if (currentPage > activity.page) {
				nextPage = activity.page + 1;
			} else {
				currentPage = activity.page;
				nextPage = 0;
			}
		} else {
			nextPage = 0;
			currentPage = 0;
		}
		// Each '</li>' chunk becomes one entry. The date is the text after the last '</a>' minus
		// its first character, the mail number is the href after "/mail/", and the author is the
		// text of the second link.
		String[] divs = content.split("<ul class=\"list sec\">");
		divs = divs[1].split("</ul>");
		divs = divs[0].split("</li>");
		itemCount = divs.length;
		items = new MailEntry[itemCount];
		for (int i = 0; i < itemCount; i++) {
			items[i] = new MailEntry(activity);
			String[] str = divs[i].split("</a>");
			items[i].date = str[str.length - 1].substring(1);

			String line = str[0].replaceAll("\"hla\"", ",");
			String[] strs = line.split("\">");
			items[i].title = strs[1];
			String[] ss = strs[0].split("a href=\"/mail/");
			String[] sss = ss[1].split("\"");
			items[i].mailNumber = sss[0];

			String[] sssss = str[1].split("\">");
			items[i].author = sssss[1];
		}
	}
}

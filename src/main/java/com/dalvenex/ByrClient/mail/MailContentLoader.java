package com.dalvenex.ByrClient.mail;

import com.dalvenex.ByrClient.net.NetClient;

/**
 * 将一封邮件的内容载入并进行处理
 * 
 */
public final class MailContentLoader {
	private OneMail activity;
	String content;

	/**
	 * Fetches the page and keeps the text between the first '<div class="sp">' and the next
	 * '</div>'. It removes "&nbsp;" and turns "<br/>" and "<br />" into newlines. Any exception
	 * leaves content as "", so callers always get a non-null string.
	 */
	MailContentLoader(OneMail activity, String url) {
		this.activity = activity;
		content = "";
		String html;
		try {
			html = NetClient.fetch(activity, url);
			String[] parts = html.split("<div class=\"sp\">");
			String html2 = parts[1];
			html2 = html2
					.split("</div>")[0];
			String content_html = html2.replaceAll("&nbsp;", "");
			content_html = content_html.replaceAll("<br/>", "\n");
			content_html = content_html.replaceAll("<br />", "\n");
			content = content_html;
			
		} catch (Exception e) {
			// content stays ""
		}

	}

}

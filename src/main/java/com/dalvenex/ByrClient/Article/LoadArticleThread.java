/*
 * Builds the ArticlePage off the main thread and sends the handler 256 when posts were parsed, or
 * 257 when entries is null.
 */
package com.dalvenex.ByrClient.Article;

import android.os.Message;

final class LoadArticleThread extends Thread {
	private OneArticle activity;

	LoadArticleThread(OneArticle activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The field is written here and read on the main thread after the handler message arrives.
		activity.article = new ArticlePage(activity, activity.url, activity);

		if (activity.article.entries != null) {
			Message msg = new Message();
			msg.what = 256;
			activity.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 257;
			activity.handler.sendMessage(msg);
		}
	}
}

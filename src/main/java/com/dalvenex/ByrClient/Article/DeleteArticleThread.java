/*
 * Posts a delete request for one post on a worker thread and reports the result to the article
 * screen's handler as 258 or 259. The screen closes either way.
 */
package com.dalvenex.ByrClient.Article;

import android.os.Message;

import com.dalvenex.ByrClient.net.NetClient;

final class DeleteArticleThread extends Thread {
	private MenuClickListener listener;
	private final int which;

	DeleteArticleThread(MenuClickListener listener, int which) {
		super();
		this.listener = listener;
		this.which = which;
	}

	@Override
	public final void run() {
		// The list row is one less than the entries index because entries[0] is unused, so row 0
		// deletes entries[1].
		String url = "/article/" + listener.activity.board + "/delete/"
				+ listener.activity.article.entries[which + 1].postId;
		boolean result = NetClient.post(listener.activity, "", url);
		if (result) {
			Message msg = new Message();
			msg.what = 258;
			listener.activity.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 259;
			listener.activity.handler.sendMessage(msg);
		}
	}
}

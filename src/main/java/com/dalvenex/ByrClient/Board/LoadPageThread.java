package com.dalvenex.ByrClient.Board;

import android.os.Message;

/**
 * Fetches and parses one list page off the UI thread, then reports to the handler.
 */
final class LoadPageThread extends Thread {
	private ArticleList articleList;

	LoadPageThread(ArticleList articleList) {
		this.articleList = articleList;
	}

	@Override
	public final void run() {
		this.articleList.articleData = new ArticleListPage(this.articleList,
				this.articleList.boardUrl, this.articleList.boardCode);
		Message msg;
		// items stays null when the page holds no list, as when the fetch failed
		if (this.articleList.articleData.items != null) {
			msg = new Message();
			// 256 tells LoadPageHandler that articleData is ready; 257 reports a failure.
			msg.what = 256;
			this.articleList.handler.sendMessage(msg);
		} else {
			msg = new Message();
			msg.what = 257;
			this.articleList.handler.sendMessage(msg);
		}
	}
}

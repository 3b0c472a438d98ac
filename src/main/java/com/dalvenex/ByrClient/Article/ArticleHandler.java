/*
 * Runs on the thread that created it and turns message codes from worker threads into actions on
 * the article screen: 256 and 257 end loading and dismiss the progress dialog, while 258 and 259
 * end a delete and close the screen.
 */
package com.dalvenex.ByrClient.Article;

import android.os.Handler;
import android.os.Message;

import com.netqin.ByrClient.R;

final class ArticleHandler extends Handler {
	private OneArticle activity;

	ArticleHandler(OneArticle activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// A successful load builds the list before the progress dialog goes away.
		case 256:
			activity.showArticle();
			activity.progressDialog.dismiss();
			break;
		case 257:
			activity.showToast(activity.getString(R.string.net_wrong));
			activity.progressDialog.dismiss();
			break;
		case 258:
			activity.showToast(activity.getString(R.string.del_ok));
			activity.finish();
			break;
		case 259:
			activity.showToast(activity.getString(R.string.del_fail));
			activity.finish();
			break;
		default:
			break;
		}
		
		super.handleMessage(msg);
	}
}

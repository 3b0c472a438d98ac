/*
 * Finishes a page load on the handler's looper thread. Message 256 from LoadPageThread builds the
 * list views and 257 shows a network-error toast. Both dismiss the progress dialog; other codes do
 * nothing.
 */
package com.dalvenex.ByrClient.Board;

import android.os.Handler;
import android.os.Message;

import com.netqin.ByrClient.R;

final class LoadPageHandler extends Handler 
{
	private ArticleList articleList;

	LoadPageHandler(ArticleList articleList) 
	{
		this.articleList = articleList;
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		switch (msg.what) 
		{
		case 256:
			this.articleList.initViews();
			this.articleList.progressDialog.dismiss();
			break;
		case 257:
			this.articleList.showToast(this.articleList.getString(R.string.net_wrong));
			this.articleList.progressDialog.dismiss();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}

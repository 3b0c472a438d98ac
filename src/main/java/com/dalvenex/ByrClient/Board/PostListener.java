/*
 * Opens the compose screen for a new post on the current board, but only when loginState is 1;
 * guests get a toast. The href is "/article/<boardCode>/post", with title and content passed
 * empty.
 */
package com.dalvenex.ByrClient.Board;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvenex.ByrClient.PostAndRe.PostAndReActivity;
import com.netqin.ByrClient.R;

final class PostListener implements View.OnClickListener {
	private ArticleList articleList;

	PostListener(ArticleList articleList) {
		this.articleList = articleList;
	}

	@Override
	public final void onClick(View v) {
		if (this.articleList.loginState == 1) {
			Intent intent = new Intent(this.articleList,
					PostAndReActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("href", "/article/" + this.articleList.boardCode
					+ "/post");
			bundle.putString("title", "");
			bundle.putString("bundlecontent", "");
			intent.putExtras(bundle);
			this.articleList.startActivity(intent);
			// Finishing the list removes it from the back stack once the composer opens.
			this.articleList.finish();
		} else {
			this.articleList.showToast(this.articleList
					.getString(R.string.notloginpost));
		}
	}
}

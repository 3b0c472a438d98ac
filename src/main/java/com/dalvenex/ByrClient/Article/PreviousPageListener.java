/*
 * Opens the previous page of the thread in a new screen and finishes this one. prevPage is 0 on
 * page 1, and then only a toast is shown.
 */
package com.dalvenex.ByrClient.Article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

final class PreviousPageListener implements View.OnClickListener {
	private OneArticle activity;

	PreviousPageListener(OneArticle activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.article.prevPage == 0) {
			activity.showToast(activity.getString(R.string.nopre));
		} else {
			Intent intent = new Intent(activity, OneArticleActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("board", activity.board);
			bundle.putInt("p", activity.article.prevPage);
			bundle.putString("href", activity.href);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}

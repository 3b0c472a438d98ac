/*
 * Jumps to the last page found while parsing by replacing this screen with a new one for the same
 * thread. currentPage holds that last page number. A value of 0 means no page links were found,
 * and then only a toast appears.
 */
package com.dalvenex.ByrClient.Article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

final class LastPageListener implements View.OnClickListener {
	private OneArticle activity;

	LastPageListener(OneArticle activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.article.currentPage == 0) {
			activity.showToast(activity.getString(R.string.noend));
		} else {
			Intent intent = new Intent(activity, OneArticleActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("board", activity.board);
			bundle.putInt("p", activity.article.currentPage);
			bundle.putString("href", activity.href);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}

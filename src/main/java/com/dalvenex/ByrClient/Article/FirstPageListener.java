/*
 * Jumps to page 1 of the current thread by starting a fresh article screen with the same board and
 * href, then finishing this one. When already on page 1, it only shows a toast.
 */
package com.dalvenex.ByrClient.Article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

final class FirstPageListener implements View.OnClickListener {
	private OneArticle activity;

	FirstPageListener(OneArticle activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.page == 1) {
			activity.showToast(activity.getString(R.string.nofirst));
		} else {
			Intent intent = new Intent(activity, OneArticleActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("board", activity.board);
			bundle.putInt("p", 1);
			bundle.putString("href", activity.href);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}

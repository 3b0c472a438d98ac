/*
 * Moves to the previous page of the board by starting BoardActivity with p set to
 * articleData.prevPage. It then finishes this list. ArticleListPage sets prevPage to 0 on page 1,
 * which yields a toast here instead.
 */
package com.dalvenex.ByrClient.Board;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

final class PrevPageListener implements View.OnClickListener 
{
	private ArticleList articleList;

	PrevPageListener(ArticleList articleList) 
	{
		this.articleList = articleList;
	}

	@Override
	public final void onClick(View v) 
	{
		// articleData is set by LoadPageThread, so this relies on that load having run.
		if (this.articleList.articleData.prevPage == 0) {
			this.articleList.showToast(this.articleList
					.getString(R.string.nopre));
		} else {
			Intent intent = new Intent(this.articleList, 
					BoardActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("board", this.articleList.boardName);
			bundle.putInt("p", this.articleList.articleData.prevPage);
			intent.putExtras(bundle);
			this.articleList.startActivity(intent);
			this.articleList.finish();
		}
	}
}

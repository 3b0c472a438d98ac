/*
 * Jumps back to page 1 of the current board. On page 1 it only shows a toast.
 */
package com.dalvenex.ByrClient.Board;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

final class FirstPageListener implements View.OnClickListener 
{
	private ArticleList articleList;

	FirstPageListener(ArticleList articleList) 
	{
		this.articleList = articleList;
	}

	@Override
	public final void onClick(View v) 
	{
		if (this.articleList.page == 1) 
		{
			this.articleList.showToast(this.articleList
					.getString(R.string.nofirst));
		} 
		else 
		{
			// A new BoardActivity is started for the same boardName rather than reloading this one
			// in place.
			Intent intent = new Intent(this.articleList,
					BoardActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("board",this.articleList.boardName);
			bundle.putInt("p", 1);
			intent.putExtras(bundle);
			this.articleList.startActivity(intent);
			// Finishing the current list leaves only the new page-1 screen on the back stack.
			this.articleList.finish();
		}
	}
}

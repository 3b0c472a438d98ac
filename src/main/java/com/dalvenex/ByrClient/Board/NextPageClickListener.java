/*
 * Handles the next-page button of an ArticleList: a nextPage of 0 in articleData only shows the
 * nonext toast, and any other value reopens BoardActivity for the same board with p set to that
 * page.
 */
package com.dalvenex.ByrClient.Board;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

// 监听下一页按钮的响应
final class NextPageClickListener implements View.OnClickListener {
    NextPageClickListener(ArticleList articleList) {
        this.articleList = articleList;
    }

	@Override
	public final void onClick(View v) {
		if (articleList.articleData.nextPage == 0) {
			articleList.showToast(articleList.getString(R.string.nonext));
		}
		else {
	        Intent intent = new Intent(articleList, BoardActivity.class);
	        Bundle bundle = new Bundle();
	        bundle.putString("board", articleList.boardName);
	        bundle.putInt("p", articleList.articleData.nextPage);
	        intent.putExtras(bundle);
	        articleList.startActivity(intent);
	        // The old list is finished so paging forward does not pile up activities.
	        articleList.finish();
		}
	}
	
	private ArticleList articleList;
}

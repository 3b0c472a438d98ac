/*
 * Handles the end-page button of an ArticleList by reopening BoardActivity for the same board at
 * the page stored in articleData.currentPage, or by showing the noend toast when that value is 0.
 */
package com.dalvenex.ByrClient.Board;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

//监听结束页按钮的响应
final class EndPageClickListener implements View.OnClickListener {
    EndPageClickListener(ArticleList articleList) {
        this.articleList = articleList;
    }

    @Override
    public final void onClick(View v) {
        if (articleList.articleData.currentPage == 0) {
            articleList.showToast(articleList.getString(R.string.noend));
        }
        else {
            Intent intent = new Intent(articleList, BoardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("board", articleList.boardName);
            bundle.putInt("p", articleList.articleData.currentPage);
            intent.putExtras(bundle);
            articleList.startActivity(intent);
            // Finishing the current list makes the new BoardActivity replace it instead of
            // stacking on the back stack.
            articleList.finish();
        }
    }

    private ArticleList articleList;
}

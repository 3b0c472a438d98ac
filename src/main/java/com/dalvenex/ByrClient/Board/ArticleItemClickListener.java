/*
 * Opens one article when a row of the article list is tapped, passing the board name, page 1 and
 * the tapped row's article id to OneArticleActivity through a Bundle.
 */
package com.dalvenex.ByrClient.Board;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalvenex.ByrClient.Article.OneArticleActivity;

final class ArticleItemClickListener implements
        AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View v,
            int position, long id) {
        Intent intent = new Intent(articleList, OneArticleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("board", articleList.boardName);
        bundle.putInt("p", 1);
        // position indexes articleData.items directly, so the list rows must stay in the same
        // order as items.
        bundle.putString("href", articleList.articleData.items[position].articleId);
        intent.putExtras(bundle);

        articleList.startActivity(intent);
    }

    ArticleItemClickListener(ArticleList articleList) {
        this.articleList = articleList;
    }

    private ArticleList articleList;

}

/*
 * Opens the tapped entry of the top-ten list in OneArticleActivity, passing its board, its link
 * and page 1 as extras.
 */
package com.dalvenex.ByrClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalvenex.ByrClient.Article.OneArticleActivity;

final class ArticleClickListener implements AdapterView.OnItemClickListener {

	private MainMenuView owner;

	ArticleClickListener(MainMenuView owner) {
		this.owner = owner;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// position indexes data.topTen directly because MainMenuView fills row i from topTen[i -
		// 1], so row 0 shows topTen[0].
		Intent intent = new Intent(owner, OneArticleActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("board", owner.data.topTen[position].board);
		bundle.putInt("p", 1);
		bundle.putString("href", owner.data.topTen[position].href);
		intent.putExtras(bundle);
		owner.startActivity(intent);
	}
}

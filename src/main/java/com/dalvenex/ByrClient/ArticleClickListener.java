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

	public final void onItemClick(AdapterView arg0, View arg1, int arg2,
			long arg3) {
		Intent intent = new Intent(owner, OneArticleActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("board", owner.data.sections[arg2].board);
		bundle.putInt("p", 1);
		bundle.putString("href", owner.data.sections[arg2].href);
		intent.putExtras(bundle);
		owner.startActivity(intent);
	}
}

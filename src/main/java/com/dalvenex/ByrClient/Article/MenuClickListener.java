/*
 * Acts on the choice made in a post's operation menu. Item 0 opens the reply editor with a quote
 * header and the first lines of the post, and item 1 starts a delete on a worker thread. Both need
 * a logged-in cookie; otherwise they show a toast. The activity field is package-visible because
 * DeleteArticleThread reads the board, entries and handler through it.
 */
package com.dalvenex.ByrClient.Article;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dalvenex.ByrClient.PostAndRe.PostAndReActivity;
import com.netqin.ByrClient.R;

import java.net.URLEncoder;

final class MenuClickListener implements DialogInterface.OnClickListener {
	final OneArticle activity;
	private final int which;

	MenuClickListener(OneArticle activity, int which) {
		this.activity = activity;
		this.which = which;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		switch (i) {
		default:
			break;

		case 0:
			if (activity.loginState == 1) {
				Intent intent = new Intent(activity, PostAndReActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("href", activity.article.entries[which + 1].href);
				bundle.putString("title", "Re:" + activity.article.title);
				String[] lines = activity.article.entries[which + 1].content.split("\n");
				// The quote header and every quoted line are URL-encoded before being passed on,
				// and each ends in a raw newline.
				String bundlecontent = "\n" + URLEncoder.encode(new StringBuilder("\u3010 \u5728 ").append(activity.article.entries[which +1].author).append(" \u7684\u5927\u4f5c\u4e2d\u63d0\u5230: \u3011\n").toString());
				int quoted = 0;
				// At most three lines are quoted, counting two fewer than the post has. For
				// example, 7 lines quote 3 and 4 lines quote 2; with a single line the count is
				// negative and the loop does nothing.
				if (lines.length - 2 < 3) {
					quoted = lines.length - 2;
				} else {
					quoted = 3;
				}

				for (int j = 0; j < quoted; j++) {
					bundlecontent += ": " + URLEncoder.encode(lines[j]) + "\n";
				}

				bundlecontent += ": ...................\n";

				bundle.putString("bundlecontent", bundlecontent);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else {
				activity.showToast(activity.getString(R.string.notloginpost));
			}
			break;
			
		case 1:
			if (activity.loginState == 1) {
				DeleteArticleThread thread = new DeleteArticleThread(this,
						which);
				thread.start();
			} else {
				activity.showToast(activity.getString(R.string.notloginpost));
			}
			break;
		}
	}
}

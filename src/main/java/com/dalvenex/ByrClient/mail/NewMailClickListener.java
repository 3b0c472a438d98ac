/*
 * Opens a blank compose screen from the mail list and then finishes the list. It passes an empty
 * recipient, title and quote with the plain send href, since PostAndReMailActivity reads every one
 * of these extras.
 */
package com.dalvenex.ByrClient.mail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// 进入写信界面的监听器
final class NewMailClickListener implements View.OnClickListener {
	private MailListActivity activity;

	NewMailClickListener(MailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, PostAndReMailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("id", "");
		bundle.putString("href", "/mail/send");
		bundle.putString("title", ""); // 标题
		bundle.putString("bundlecontent", ""); // 回复内容(raw)
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.finish();
	}

}

/*
 * Moves to the previous mailbox page by starting a new MailListActivity with p set to
 * mails.prevPage and finishing this one. prevPage is 0 on page 1, where only a no-previous-page
 * toast is shown.
 */
package com.dalvenex.ByrClient.mail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

/**
 * 上一页监听事件
 * 
 * 
 */
final class PrevPageClickListener implements View.OnClickListener {
	private MailListActivity activity;

	PrevPageClickListener(MailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.mails.prevPage == 0) {
			activity.showToast(activity.getString(R.string.nopre));
		} else {
			Intent intent = new Intent(activity, MailListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("p", activity.mails.prevPage);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.finish();
		}
	}

}

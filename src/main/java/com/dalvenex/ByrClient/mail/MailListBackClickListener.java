/*
 * Bound by populateList to the list's back button; a click finishes the MailListActivity it holds.
 */
package com.dalvenex.ByrClient.mail;

import android.view.View;

final class MailListBackClickListener implements View.OnClickListener {
	private MailListActivity activity;

	MailListBackClickListener(MailListActivity activity) {
		this.activity = activity;
	}

	// 退出列表页
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}

/*
 * Moves to the next mailbox page by starting a new MailListActivity with p set to mails.nextPage
 * and finishing this one. A nextPage of 0 means the parser found no later page, so only a toast is
 * shown.
 */
package com.dalvenex.ByrClient.mail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

final class NextPageClickListener implements View.OnClickListener {
	private MailListActivity activity;

	NextPageClickListener(MailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.mails.nextPage == 0) {
			activity.showToast(activity.getString(R.string.nonext));
		} else {
			Intent intent = new Intent(activity, MailListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("p", activity.mails.nextPage);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.finish();
		}
	}

}

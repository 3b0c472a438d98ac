/*
 * Receives the send result on the compose screen's thread: 256 means the mail was sent and 257
 * that it failed. Either case dismisses progressDialog, shows the matching toast and finishes the
 * screen, and other codes are ignored.
 */
package com.dalvenex.ByrClient.mail;

import android.os.Handler;
import android.os.Message;

import com.netqin.ByrClient.R;

final class MailPostHandler extends Handler {
	private PostAndReMailActivity activity;

	MailPostHandler(PostAndReMailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 256: {
			activity.progressDialog.dismiss();
			activity.showToast(activity.getString(R.string.postmail_ok));
			// 结束自己的Activity
			activity.finish();
			break;
		}
		case 257: {
			activity.progressDialog.dismiss();
			activity.showToast(activity.getString(R.string.postmail_fail));
			// 结束自己的Activity
			activity.finish();
			break;
		}
		}
		super.handleMessage(msg);
	}

}

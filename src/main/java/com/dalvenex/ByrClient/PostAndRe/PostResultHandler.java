/*
 * Receives PostThread's result on the activity's thread: 256 means success and 257 failure. Either
 * case dismisses the progress dialog, shows the matching toast and finishes the screen, and other
 * codes are ignored.
 */
package com.dalvenex.ByrClient.PostAndRe;

import android.os.Handler;
import android.os.Message;

import com.netqin.ByrClient.R;

final class PostResultHandler extends Handler {
	private PostAndReActivity activity;

	PostResultHandler(PostAndReActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 256: {
			activity.progressDialog.dismiss();
			activity.showToast(activity.getString(R.string.post_ok));
			// 结束自己的Activity
			activity.finish();
			break;
		}
		case 257: {
			activity.progressDialog.dismiss();
			activity.showToast(activity.getString(R.string.post_fail));
			// 结束自己的Activity
			activity.finish();
			break;
		}
		}
		super.handleMessage(msg);
	}

}

/*
 * Runs on the UI thread with ListLoadThread's result. 256 fills the list through populateList, 257
 * shows a network-error toast, and both then dismiss the loading dialog.
 */
package com.dalvenex.ByrClient.mail;

import android.os.Handler;
import android.os.Message;

import com.netqin.ByrClient.R;

/**
 * 处理消息队列的Handler，载入完成后显示邮件列表
 * 
 * 
 */
final class MailListHandler extends Handler {
	private MailListActivity activity;

	MailListHandler(MailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 256: {
			// The list is built before the dismiss, so the dialog stays up until the rows are set.
			activity.populateList();
			activity.loadingDialog.dismiss();
			break;
		}
		case 257: {
			activity.showToast(activity.getString(R.string.net_wrong));
			activity.loadingDialog.dismiss();
			break;
		}
		}
		super.handleMessage(msg);
	}

}

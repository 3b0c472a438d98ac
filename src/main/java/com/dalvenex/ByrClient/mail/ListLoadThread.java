package com.dalvenex.ByrClient.mail;

import android.os.Message;

/**
 * 进行网络连接来获得邮件列表资源的线程
 * 
 * 
 */
final class ListLoadThread extends Thread {
	private MailListActivity activity;

	ListLoadThread(MailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 进行相应页面的载入
		try {
			activity.mails = new MailListParser(activity, activity.url);
		} catch (RuntimeException e) {
			// a failed fetch, an empty mailbox or another layout leaves no list to show
			activity.mails = null;
		}
		if (activity.mails != null) {
			Message msg = new Message();
			msg.what = 256;
			activity.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 257;
			activity.handler.sendMessage(msg);
		}
	}

}

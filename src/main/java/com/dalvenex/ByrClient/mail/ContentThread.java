/*
 * Loads one mail's text off the UI thread by building a MailContentLoader for url and storing it
 * in activity.contentLoader. It then sends message 256 so OneMailHandler shows the text on the UI
 * thread.
 */
package com.dalvenex.ByrClient.mail;

import android.os.Message;

// 访问网络获得邮件内容
final class ContentThread extends Thread {
	private final String url;

	private OneMail activity;

	ContentThread(OneMail activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		// 进行相应页面的载入
		this.activity.contentLoader = new MailContentLoader(activity, url);
		if (this.activity.contentLoader != null) {
			Message msg = new Message();
			msg.what = 256;
			this.activity.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 257;
			this.activity.handler.sendMessage(msg);
		}
	}

}

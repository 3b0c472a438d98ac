/*
 * Background thread that sends activity.postContent to activity.href through NetClient.post. It
 * reports the boolean result to the activity's handler as message 256 on success or 257 on
 * failure.
 */
package com.dalvenex.ByrClient.PostAndRe;

import android.os.Message;

import com.dalvenex.ByrClient.net.NetClient;

/**
 * 进行post请求的线程
 * 
 */
final class PostThread extends Thread {
	private PostClickListener listener;

	PostThread(PostClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// 以下进行正常post请求
		if (NetClient.post(listener.activity, listener.activity.postContent,
				listener.activity.href)) {
			Message m = new Message();
			m.what = 256;
			listener.activity.handler.sendMessage(m);
		} else {
			Message m = new Message();
			m.what = 257;
			listener.activity.handler.sendMessage(m);
		}

	}
}

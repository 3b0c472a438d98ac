package com.dalvenex.ByrClient.PostAndRe;

import android.os.Message;

import com.dalvenex.ByrClient.net.NetClient;

/**
 * 进行post请求的线程
 * 
 */
final class PostThread extends Thread {
	private PostClickListener activity;

	PostThread(PostClickListener activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 以下进行正常post请求
		if (NetClient.post(activity.activity, activity.activity.postContent,
				activity.activity.href)) {
			Message m = new Message();
			m.what = 256;
			activity.activity.handler.sendMessage(m);
		} else {
			Message m = new Message();
			m.what = 257;
			activity.activity.handler.sendMessage(m);
		}

	}
}

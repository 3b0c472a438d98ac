/*
 * Fetches the mobile main page off the main thread for SplashActivity and reports the result
 * through its handler.
 */
package com.dalvenex.ByrClient;

import android.os.Message;

import com.dalvenex.ByrClient.net.NetClient;

final class PageFetchThread extends Thread {
	private SplashActivity owner;
	
	PageFetchThread(SplashActivity owner) {
		this.owner = owner;
	}
	 public final void run() {
			String html = NetClient.fetch(owner,"http://m.byr.cn/?m=0108");
			// The page is stored before the message is sent, so SplashHandler finds it when it
			// handles 258.
			owner.mainPageHtml = html; 
			if (html.length()>0) {
				// 258: page loaded
				Message msg = new Message();
				msg.what = 258;
				owner.handler.sendMessage(msg);
			} else {
				// 257: network failure
				Message msg = new Message();
				msg.what = 257;
				owner.handler.sendMessage(msg);
			}
		}
}

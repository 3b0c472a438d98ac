/*
 * Startup screen that shows a random splash image. When a cookie is stored it fetches the main
 * page; otherwise, after a delay, it sends a login or network-failure code to SplashHandler, which
 * leaves the splash.
 */
package com.dalvenex.ByrClient;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.dalvenex.ByrClient.net.NetClient;
import com.dalvenex.util.PrefsHelper;
import com.netqin.ByrClient.R;

import java.util.Random;

public class SplashActivity extends Activity {
	ImageView splashView;
	/**
	 * Written by PageFetchThread and read by SplashHandler when it forwards the page to
	 * MainMenuView.
	 */
	String mainPageHtml = "";
	Handler handler = new SplashHandler(this);
	
	private int[] splashImages =  { 
			R.drawable.splash0,
			R.drawable.splash1,
			R.drawable.splash2,
			R.drawable.splash3,
			R.drawable.splash4,
			R.drawable.splash5,
			R.drawable.splash6,};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		
		splashView = (ImageView) findViewById(R.id.splashview);
		Random rd = new Random();
		// nextInt(20000) % 7 picks an index from 0 to 6; e.g. 15003 gives 2.
		splashView.setBackgroundResource(splashImages[rd.nextInt(20000)%splashImages.length]);
		
		PrefsHelper prefs = new PrefsHelper(this);
		String cookie = prefs.get("cookie", "");

		// A stored cookie skips the login screen, and the fetch thread then chooses between 258
		// and 257.
		if (!cookie.equalsIgnoreCase("")) {
			new PageFetchThread(this).start();
		} else {
			// 256: go to the login screen; 257: offline, the network-failed screen
			if (!NetClient.isOnline(this)) {
				Message msg = new Message();
				msg.what = 257;
				// The 1500 ms delay keeps the splash image on screen before the handler moves on.
				handler.sendMessageDelayed(msg, 1500);
			} else {
				Message msg = new Message();
				msg.what = 256;
				handler.sendMessageDelayed(msg, 1500);
			}

		}
	}
}

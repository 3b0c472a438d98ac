/*
 * Leaves the splash screen for the screen chosen by the message code. Each handled case finishes
 * SplashActivity so back does not return to it.
 */
package com.dalvenex.ByrClient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.netqin.ByrClient.R;

final class SplashHandler extends Handler {

	private SplashActivity owner;

	SplashHandler(SplashActivity owner) {
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// SplashActivity and PageFetchThread send these codes; 256 to 258 are the ones handled.
		case 257:// network failure
			Toast.makeText(owner, owner.getString(R.string.net_wrong),
					Toast.LENGTH_SHORT).show();
			Intent net_work_failed = new Intent(owner,
					NetWorkFailedActivity.class);
			owner.startActivity(net_work_failed);
			owner.finish();
			break;
		case 258:// main page loaded
			// The splash image is hidden before the main menu starts. The page HTML goes along
			// under "mainpageHtmlStr", the key MainMenuView reads.
			owner.splashView.setVisibility(View.GONE);
			Intent nextAction = new Intent(owner, MainMenuView.class);

			Bundle mainPageHtml = new Bundle();
			mainPageHtml.putString("mainpageHtmlStr",owner.mainPageHtml);
			
			nextAction.putExtras(mainPageHtml);
			
			owner.startActivity(nextAction);
			owner.finish();
			break;
		case 256:// login needed
			owner.splashView.setVisibility(View.GONE);
			Intent login = new Intent(owner, LoginActivity.class);
			owner.startActivity(login);
			owner.finish();
			break;
		}
		super.handleMessage(msg);
	}
}

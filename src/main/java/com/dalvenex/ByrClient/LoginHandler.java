/*
 * Reacts to the login outcome on the main thread.
 */
package com.dalvenex.ByrClient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.netqin.ByrClient.R;

/**
 * <p>
 * login handler
 */

final class LoginHandler extends Handler {

	private LoginActivity owner;

	LoginHandler(LoginActivity owner) {
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Here 258 means failure and 257 means success, unlike SplashHandler, where 257 means
		// network failure.
		case 258:// login failed
			owner.progressDialog.dismiss();
			owner.showToast(owner.getString(R.string.login_fail));
			break;
		case 257:// login succeeded
			owner.showToast(owner.getString(R.string.login_ok));
			// On success the main menu receives the page HTML, and the login screen finishes so
			// back does not return to it. The progress dialog is dismissed on both paths.
			Intent nextAction = new Intent(owner, MainMenuView.class);
			
			Bundle mainpageHtmlStr = new Bundle();
			mainpageHtmlStr.putString("mainpageHtmlStr",owner.mainPageHtml);
			
			nextAction.putExtras(mainpageHtmlStr);
			owner.startActivity(nextAction);
			owner.progressDialog.dismiss();
			owner.finish();
			break;
		}
		super.handleMessage(msg);
	}

}

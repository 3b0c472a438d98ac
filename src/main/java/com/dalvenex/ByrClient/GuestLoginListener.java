/*
 * Enters the section list without logging in.
 */
package com.dalvenex.ByrClient;

import android.content.Intent;
import android.view.View;

import com.dalvenex.util.PrefsHelper;

final class GuestLoginListener implements View.OnClickListener {
	/**
	 * log in as gust
	 */
	private LoginActivity owner;

	GuestLoginListener(LoginActivity owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(owner, ClientSecViewActivity.class);
		owner.startActivity(intent);
		PrefsHelper prefs = new PrefsHelper(owner);
		// The stored cookie is set empty, and SplashActivity takes the login path on its next
		// start when the cookie is empty.
		prefs.put("cookie", "");
	}
}

/*
 * Clears the username field when its text equals the placeholder string empty_uname.
 */
package com.dalvenex.ByrClient;

import android.view.View;

import com.netqin.ByrClient.R;

/**
 * 当用户获得焦点时，去掉默认显示区内容。
 * 
 */
final class UsernameFocusListener implements View.OnFocusChangeListener {
	private LoginActivity owner;

	UsernameFocusListener(LoginActivity context) {
		owner = context;
	}

	/**
	 * Runs on gaining and on losing focus alike, since hasFocus is not checked.
	 */
	public final void onFocusChange(View v, boolean hasFocus) {
		if (owner.usernameField.getText().toString().equals(
				owner.getString(R.string.empty_uname))) {
			owner.usernameField.setText("");
		}
	}
}

/*
 * Clears the password field when its text equals the placeholder string empty_upwd.
 */
package com.dalvenex.ByrClient;

import android.view.View;

import com.netqin.ByrClient.R;

/**
 * 当用户获得焦点时，去掉默认显示区内容。
 * 
 */
final class PasswordFocusListener implements View.OnFocusChangeListener {
	private LoginActivity owner;

	PasswordFocusListener(LoginActivity owner) {
		this.owner = owner;
	}

	/**
	 * hasFocus is not checked, so the clearing also happens when the field loses focus.
	 */
	public final void onFocusChange(View v, boolean hasFocus) {
		if (owner.passwordField.getText().toString().equals(
				owner.getString(R.string.empty_upwd))) {
			owner.passwordField.setText("");
		}
	}
}

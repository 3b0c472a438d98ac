/*
 * Checks the login form, shows a progress dialog, saves or blanks the remembered credentials, then
 * starts LoginThread.
 */
package com.dalvenex.ByrClient;

import android.app.ProgressDialog;
import android.view.View;

import com.dalvenex.util.PrefsHelper;
import com.dalvenex.util.ResourceIds;
import com.netqin.ByrClient.R;

import java.util.Random;

final class LoginSubmitListener implements View.OnClickListener {
	/**
	 * Package-visible, so code that is given this listener can reach the activity.
	 */
	final LoginActivity owner;

	LoginSubmitListener(LoginActivity owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		owner.username = owner.usernameField.getText().toString();
		owner.password = owner.passwordField.getText().toString();
		// The username is checked before the password, so when both are empty only the empty-name
		// toast shows and no thread starts.
		if (owner.username.length() == 0) {
			owner.showToast(owner.getString(R.string.emptyname_toast));
		} else if (owner.password.length() == 0) {
			owner.showToast(owner.getString(R.string.emptypwd_toast));
		} else {
			Random rd = new Random();
			// The dialog is stored on the activity before the thread starts, because LoginHandler
			// dismisses owner.progressDialog on either result.
			owner.progressDialog = ProgressDialog.show(owner, "Login...",
					owner.getString(ResourceIds.ids[rd.nextInt(ResourceIds.ids.length)]), true, true);
			PrefsHelper prefs = new PrefsHelper(owner);
			// When the box is unticked, the stored username and password are overwritten with
			// empty strings instead of being kept.
			if (owner.rememberCheck.isChecked()) {
				prefs.put("username", owner.username);
				prefs.put("pwd", owner.password);
			} else {
				prefs.put("username", "");
				prefs.put("pwd", "");
			}
			LoginThread loginThread = new LoginThread(this);
			loginThread.start();
		}
	}
}

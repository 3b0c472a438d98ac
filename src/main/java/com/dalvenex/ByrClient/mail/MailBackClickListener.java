/*
 * Closes the mail compose screen when its back button is pressed, by finishing its activity.
 */
package com.dalvenex.ByrClient.mail;

import android.view.View;

final class MailBackClickListener implements View.OnClickListener {
	private PostAndReMailActivity activity;

	MailBackClickListener(PostAndReMailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}

/*
 * Closes the posting screen when its back button is pressed, by finishing the PostAndReActivity it
 * was built with.
 */
package com.dalvenex.ByrClient.PostAndRe;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private PostAndReActivity activity;

	BackClickListener(PostAndReActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}

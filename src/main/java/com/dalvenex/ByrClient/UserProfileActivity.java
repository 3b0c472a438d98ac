/*
 * Loads a user's profile. It reads the user id from the "queryid" extra, shows a cancelable
 * loading dialog with a random ResourceIds message, and starts UserProfileLoadThread.
 */
package com.dalvenex.ByrClient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import com.dalvenex.util.ResourceIds;
import com.netqin.ByrClient.R;

import java.util.Random;

public class UserProfileActivity extends Activity {

	String queryId;
	ProgressDialog loadingDialog;
	String profileHtml;
	UserProfileInfo profile;
	Handler handler = new UserProfileHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_profile);
		Bundle bundle = this.getIntent().getExtras();
		// MenuItemClickListener sets this extra from the cookie when the toolbar profile item is
		// tapped.
		queryId = bundle.getString("queryid");

		Random rd = new Random();
		loadingDialog = ProgressDialog.show(this, "Loading...", this
				.getString(ResourceIds.ids[rd.nextInt(ResourceIds.ids.length)]), true, true);
		new UserProfileLoadThread(this).start();
	}
}

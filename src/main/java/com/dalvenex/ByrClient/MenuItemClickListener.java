/*
 * Routes toolbar taps by position: 0 opens sections, 1 the mailbox at page 1, 2 the logged-in
 * user's profile, 3 favourite boards, and 4 search dialog 3. The positions follow the order of
 * toolbarLabels in MainMenuView.
 */
package com.dalvenex.ByrClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalvenex.ByrClient.mail.MailListActivity;
import com.dalvenex.util.PrefsHelper;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

	private MainMenuView owner;

	MenuItemClickListener(MainMenuView owner) {
		this.owner = owner;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		switch (position) {
		case 0:// sections
			Intent intent = new Intent(owner, ClientSecViewActivity.class);
			owner.startActivity(intent);
			break;
		case 1:// mail
			 Intent mailbox = new Intent(owner, MailListActivity.class);
			 Bundle bundle = new Bundle();
			 // The mailbox always opens at page 1.
			 bundle.putInt("p", 1);
			 mailbox.putExtras(bundle);
			 owner.startActivity(mailbox);
			break;
		case 2:// profile of the logged-in user
			PrefsHelper prefs = new PrefsHelper(owner);
			// Takes the value of the first cookie pair; e.g. "id=abc; x=y" gives "abc". This needs
			// the first segment of the stored cookie to contain "=".
			String userId = prefs.get("cookie", "").split(";")[0].split("=")[1];
			Intent profile = new Intent(owner, UserProfileActivity.class);
			Bundle extras = new Bundle();
			extras.putString("queryid", userId);
			profile.putExtras(extras);
			owner.startActivity(profile);
			break;
		case 3:// favorites
			Intent fav = new Intent(owner, FavorateActivity.class);
			owner.startActivity(fav);
			break;
		case 4:// search
			owner.showDialog(3);
			break;
		}
	}

}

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

	public final void onItemClick(AdapterView arg0, View arg1, int arg2,
			long arg3) {
		switch (arg2) {
		case 0:// sections
			Intent intent = new Intent(owner, ClientSecViewActivity.class);
			owner.startActivity(intent);
			break;
		case 1:// mail
			 Intent inte1 = new Intent(owner, MailListActivity.class);
			 Bundle bundle = new Bundle();
			 bundle.putInt("p", 1);
			 inte1.putExtras(bundle);
			 owner.startActivity(inte1);
			break;
		case 2:// profile of the logged-in user
			PrefsHelper theper = new PrefsHelper(owner);
			String usename = theper.get("cookie", "").split(";")[0].split("=")[1];
			Intent profile = new Intent(owner, UserProfileActivity.class);
			Bundle bun = new Bundle();
			bun.putString("queryid", usename);
			profile.putExtras(bun);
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

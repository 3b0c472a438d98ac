package com.dalvenex.ByrClient;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.netqin.ByrClient.R;

final class OptionsMenuClickListener implements AdapterView.OnItemClickListener
{
	private MainMenuView view;
	OptionsMenuClickListener(MainMenuView parentView)
	{
		this.view = parentView;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View item, int position, long id)
	{
		// position is the tapped row, 0 to 3, and other positions do nothing. Case 3 is last,
		// so it needs no break.
		switch(position)
		{
		case 0:
			Uri uri = Uri.parse("http://t.sina.com.cn/exampleuser");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			view.startActivity(intent);
			break;
		case 1: 
		     view.showDialog(6);
			 break; 
		case 2:
			view.showToast(view.getString(R.string.version));
			break;
		case 3:
			view.showDialog(7);
		}
	}
}

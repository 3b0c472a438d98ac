package com.dalvenex.ByrClient;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row listener for the profile list. onItemClick has an empty body, so tapping a row has no
 * effect.
 */
final class UserProfileItemClickListener implements AdapterView.OnItemClickListener
{
	private UserProfileActivity activity;
	
	UserProfileItemClickListener(UserProfileActivity parent)
	{
		this.activity = parent;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {

    }
}

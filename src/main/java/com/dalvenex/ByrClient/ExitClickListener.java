/*
 * Button listener that finishes the MainMenuView activity when clicked, ignoring which button
 * index was pressed.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener
{
	private MainMenuView view;
	
	ExitClickListener(MainMenuView parentView)
	{
		this.view = parentView;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton)
    {
   	        view.finish();
    }
}

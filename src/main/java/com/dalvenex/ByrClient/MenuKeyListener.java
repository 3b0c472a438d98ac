/*
 * Removes dialog 2 when the Menu key goes down while that dialog has key focus.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MenuKeyListener implements DialogInterface.OnKeyListener
{
	private MainMenuView view;
	
	MenuKeyListener(MainMenuView parentView)
	{
		this.view = parentView;		
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
		if(keyCode==KeyEvent.KEYCODE_MENU && event.getAction()==KeyEvent.ACTION_DOWN)
		{
			view.removeDialog(2);
		}
		// Returning false leaves the key unconsumed, so the dialog's default key handling still
		// runs.
		return false;
    }
}

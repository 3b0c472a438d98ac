/*
 * Button listener that removes managed dialog 4 from MainMenuView, so a later showDialog(4)
 * creates it anew.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;

final class DialogCancelClickListener implements DialogInterface.OnClickListener
{
	private MainMenuView view;
	
	DialogCancelClickListener(MainMenuView parentView)
	{
		this.view = parentView;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
    {
   	        view.removeDialog(4);
     }
}

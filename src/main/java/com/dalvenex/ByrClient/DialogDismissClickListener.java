/*
 * Button listener that removes managed dialog 1 from MainMenuView, so the next showDialog(1)
 * creates it again rather than reusing it.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;

final class DialogDismissClickListener implements DialogInterface.OnClickListener
{
	private MainMenuView view;
	
	DialogDismissClickListener(MainMenuView parentView)
	{
		this.view = parentView;
	}
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
   	        view.removeDialog(1);
    }
}

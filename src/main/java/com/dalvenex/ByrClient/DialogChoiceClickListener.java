/*
 * Maps a list-dialog pick to the next dialog: item 0 shows dialog 4, item 1 shows dialog 5, and
 * any other index does nothing.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;

final class DialogChoiceClickListener implements DialogInterface.OnClickListener
{
	private MainMenuView view;
	
	DialogChoiceClickListener(MainMenuView parentView)
	{
		this.view = parentView;
	}
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
   	   switch(which)
       {
       case 0:
    	   view.showDialog(4);
       	 break;
       case 1:
    	    view.showDialog(5);
       	 break;
       }
    }
}

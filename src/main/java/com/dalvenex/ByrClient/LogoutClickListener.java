/*
 * Logs out by storing an empty string under the "cookie" preference, then finishes MainMenuView,
 * whatever button was pressed.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;

import com.dalvenex.util.PrefsHelper;

final class LogoutClickListener implements DialogInterface.OnClickListener
{
	private MainMenuView view;
	
	LogoutClickListener(MainMenuView parentView)
	{
		this.view = parentView;
	}
	  @Override
	  public void onClick(DialogInterface dialog, int whichButton)
      {
	        PrefsHelper prefhelper = new PrefsHelper(view);
  	        prefhelper.put("cookie","");
  	        view.finish();
      }
}

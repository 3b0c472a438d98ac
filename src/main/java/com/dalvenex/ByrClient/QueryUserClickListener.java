/*
 * Opens UserProfileActivity for the id typed into the dialog's EditText, passing it in the
 * "queryid" extra.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

final class QueryUserClickListener implements DialogInterface.OnClickListener
{
	private MainMenuView view;
	private final EditText input;
	
	QueryUserClickListener(MainMenuView parentView,EditText inputText)
	{
		this.view = parentView;
		this.input = inputText;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton)
    {
   	     // The text is passed exactly as typed, with no trimming or empty check, so an empty entry
   	     // still opens the profile screen.
   	     String queryid = input.getText().toString();
    	 Intent intent = new Intent(view,UserProfileActivity.class);
    	 Bundle bundle = new Bundle();
    	 bundle.putString("queryid",queryid);
    	 intent.putExtras(bundle);
    	 view.startActivity(intent);
    }
}

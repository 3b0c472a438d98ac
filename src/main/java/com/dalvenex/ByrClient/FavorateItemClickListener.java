/*
 * Opens what a favorites row points to. It reads the entry at the tapped position from
 * activity.boards and starts either BoardActivity or SectionActivity with extras. The position
 * indexes entries directly, so it relies on the list rows having been built in entries order.
 */
package com.dalvenex.ByrClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalvenex.ByrClient.Board.BoardActivity;
import com.dalvenex.ByrClient.Board.SectionActivity;

final class FavorateItemClickListener implements AdapterView.OnItemClickListener
{
	private FavorateActivity activity;
	
	FavorateItemClickListener(FavorateActivity parent)
	{
		this.activity = parent;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
	   // kind is "board" or "section". "board" opens the board called name at page 1; "section"
	   // opens the section that name stands for; any other kind does nothing.
	   if(activity.boards.entries[position].kind.equalsIgnoreCase("board"))
   	   {
   	       Intent intent = new Intent(activity,BoardActivity.class);
   	       Bundle bundle = new Bundle();
   	       // Uses the same extras as the board query dialog: the name under "board" and page 1
   	       // under "p".
   	       bundle.putString("board",activity.boards.entries[position].name);
   	       bundle.putInt("p", 1);
   	       intent.putExtras(bundle);
   	       activity.startActivity(intent);
   	   }
   	   else if(activity.boards.entries[position].kind.equalsIgnoreCase("section"))
   	   {
   		   Intent intent = new Intent(activity,SectionActivity.class);
   		   Bundle bundle = new Bundle();
   		   String str = activity.boards.entries[position].name;
   		   // str is matched without regard to case. An unknown value keeps section 0, the same as
   		   // "0".
   		   int section = 0;
   		   // Digits "0" to "8" map to their own value, and each named section maps to a fixed
   		   // number. Because case is ignored, "court" gives 111 and "CHINA" gives 602. A name not
   		   // listed here, such as "Foo", falls through and sends section 0.
   		   if(str.equalsIgnoreCase("0"))section = 0;
   		   else if(str.equalsIgnoreCase("1"))section = 1;
   		   else if(str.equalsIgnoreCase("2"))section = 2;
   		   else if(str.equalsIgnoreCase("3"))section = 3;
   		   else if(str.equalsIgnoreCase("4"))section = 4;
   		   else if(str.equalsIgnoreCase("5"))section = 5;
   		   else if(str.equalsIgnoreCase("6"))section = 6;
   		   else if(str.equalsIgnoreCase("7"))section = 7;
   		   else if(str.equalsIgnoreCase("8"))section = 8;
   		   else if(str.equalsIgnoreCase("BBSLOG"))section = 103;
   		   else if(str.equalsIgnoreCase("Blog"))section = 104;
   		   else if(str.equalsIgnoreCase("BM_Affair"))section = 105;
   		   else if(str.equalsIgnoreCase("Board"))section = 106;
   		   else if(str.equalsIgnoreCase("BYR_Team"))section = 108;
   		   else if(str.equalsIgnoreCase("cn_bbs"))section = 109;
   		   else if(str.equalsIgnoreCase("Court")) section = 111;
   		   else if(str.equalsIgnoreCase("Association"))section = 201;
   		   else if(str.equalsIgnoreCase("School")) section = 212;
   		   else if(str.equalsIgnoreCase("Advertise"))section = 400;
   		   else if(str.equalsIgnoreCase("BYRBT"))section = 402;
   		   else if(str.equalsIgnoreCase("China"))section = 602;
   		   else if(str.equalsIgnoreCase("OnlineGames"))section = 903;
   		   // Only the number is sent under "section"; the section's name is not passed on.
   		   bundle.putInt("section", section);
   		   intent.putExtras(bundle);
   	       activity.startActivity(intent);	   
   	   }
    }

}

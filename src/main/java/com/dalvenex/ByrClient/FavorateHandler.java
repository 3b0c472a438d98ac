/*
 * Updates FavorateActivity on the handler's thread after the favorites load. Message 256 fills the
 * FavorList ListView with the titles in activity.boards and wires row clicks, then falls into 257.
 * Case 257 dismisses the loading dialog, and when it arrives alone that is all it does. Other
 * codes go straight to super.
 */
package com.dalvenex.ByrClient;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.netqin.ByrClient.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FavorateHandler extends Handler
{
    private FavorateActivity activity;
	
	FavorateHandler(FavorateActivity parent)
	{
		this.activity = parent;
	}

    @Override
    public final void handleMessage(Message msg)
    {
    	switch(msg.what)
    	{
    	case 256:
    	{
    		FavorateActivity parent = activity;
  		  ListView lv = (ListView) parent.findViewById(R.id.FavorList);
  		  List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
  		  Map<String, Object> m;
  		  // With one entry, that entry is shown. With more, the loop stops before index count-1;
  		  // for example, count 3 shows entries 0 and 1. A count of 0 leaves the list empty.
  		  if(parent.boards.count==1)
  		  {
  			m = new HashMap<String, Object>();	
  			m.put("content", parent.boards.entries[0].title);
  			data.add(m);
  		  }
  		  else
  		  {
  			for(int i = 0;i<parent.boards.count-1;i++)
  			{		
  			  m = new HashMap<String, Object>();	
  			  m.put("content", parent.boards.entries[i].title);
  			  data.add(m);	
  			}
  		  }
  		  SimpleAdapter adapter = new SimpleAdapter(parent, data, R.layout.topten_article, new String[]{"content"},new int[]{R.id.content});
  		  lv.setAdapter(adapter);
  		  // The click listener looks up activity.boards by row position, so rows must stay in the
  		  // same order as entries.
  		  lv.setOnItemClickListener(new FavorateItemClickListener(parent));
    	}
    	// falls through to dismiss the loading dialog
    	case 257:
    		activity.loadingDialog.dismiss();
    		break;
    	}
    	super.handleMessage(msg);
    }

}

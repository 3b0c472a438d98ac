/*
 * Applies the outcome of the profile fetch on the handler's thread. Message 257 parses
 * parent.profileHtml into a UserProfileInfo and lists it. Message 258 only closes the loading
 * dialog. Message 259 closes it and shows the not-found tip. Each of the three codes ends with the
 * loading dialog dismissed.
 */
package com.dalvenex.ByrClient;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dalvenex.ByrClient.net.HtmlParser;
import com.netqin.ByrClient.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class UserProfileHandler extends Handler
{
	private UserProfileActivity activity;
	
	UserProfileHandler(UserProfileActivity parent)
	{
		this.activity = parent;
	}

    @Override
    public final void handleMessage(Message msg)
    {
    	switch(msg.what)
    	{
    	case 257:
    	{
    		UserProfileActivity parent = activity;
    		TextView tips = (TextView)parent.findViewById(R.id.tips);
        	// The tip is set to found first and is replaced with not-found if any parsing step
        	// below throws.
        	tips.setText(parent.getString(R.string.user_found));
        	try
        	{
        		// The part between the list marker and the first </ul> is split at </li>. Item 0
        		// holds the id, the last item holds the free text, and the items in between are
        		// tags. For example, 5 items give 3 tags.
        		String[] profileItems = parent.profileHtml.split("<ul class=\"sec list\">")[1].split("</ul>")[0].split("</li>");

            	parent.profile = new UserProfileInfo(parent);
            	parent.profile.userId = profileItems[0].split("class=\"f\">")[1];
            	
            	parent.profile.tags = new String[profileItems.length-2];
            	
            	for(int i = 1;i<profileItems.length-1;i++)
            	{
            		// Each tag keeps its text after <li> exactly as it is, without converting HTML
            		// to plain text.
            		parent.profile.tags[i-1] = (profileItems[i].split("<li>")[1]);
            	}
            	
            	parent.profile.userInfo = HtmlParser.toPlainText(profileItems[profileItems.length-1].split("<li>")[1]);
            	
                ListView lv = (ListView)parent.findViewById(R.id.user_profilelist);
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                Map<String, Object> mp;
            		
            	mp = new HashMap<String, Object>();	
            	mp.put("content", parent.profile.userId);
            	rows.add(mp);
            	for (int i = 0;i<profileItems.length-2;i++)
            	{
            		mp = new HashMap<String, Object>();	
            		mp.put("content", parent.profile.tags[i]);
            		rows.add(mp);
            	}
            	mp = new HashMap<String, Object>();	
            	mp.put("content", parent.profile.userInfo);
            	rows.add(mp);
            	
                // Rows are the id, then each tag, then the info, so the row count equals
                // profileItems.length.
                SimpleAdapter listadapter = new SimpleAdapter(parent, rows, R.layout.topten_article, new String[]{"content"},new int[]{R.id.content});
                lv.setAdapter(listadapter);
                lv.setOnItemClickListener(new UserProfileItemClickListener(parent));
            }
            catch (Exception e)
            {
            	// If a split marker is missing, split returns a one-element array and the [1]
            	// index throws, which lands here.
            	tips.setText(parent.getString(R.string.user_not_found));
            }
    		
    		// This sits outside the try, so the dialog closes whether parsing succeeded or failed.
    		parent.loadingDialog.dismiss();
    	}
    		break;
    	case 258:
    		activity.loadingDialog.dismiss();
    		break;
    	case 259:
    		activity.loadingDialog.dismiss();
        	TextView tips = (TextView)activity.findViewById(R.id.tips);
        	tips.setText(activity.getString(R.string.user_not_found));
    		break;
    	}
    	super.handleMessage(msg);
    }

}

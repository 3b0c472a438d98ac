/*
 * Fetches the profile page for activity.queryId off the UI thread, normalizes it into
 * activity.profileHtml and appends it to a file log. It then posts 257 if the page contains the
 * profile list marker, or 259 if it does not.
 */
package com.dalvenex.ByrClient;

import android.os.Message;

import com.dalvenex.ByrClient.net.HtmlParser;
import com.dalvenex.ByrClient.net.NetClient;
import com.dalvenex.io.FileLogger;

final class UserProfileLoadThread extends Thread
{
	private UserProfileActivity activity;
	
	UserProfileLoadThread(UserProfileActivity parent)
	{
		this.activity = parent;
	}
    @Override
    public final void run()
    {
		String queryUserLink = "http://m.byr.cn" + "/user/query/" + "" + activity.queryId;
		// profileHtml is stored before any message is sent, because the handler's 257 case parses
		// it from the activity.
		activity.profileHtml = HtmlParser.normalize(NetClient.fetch(activity,queryUserLink));
		FileLogger.appendToFile("usphtmlStr",activity.profileHtml);
		Message m;
		if(activity.profileHtml.contains("<ul class=\"sec list\">"))
		{
			m = new Message();
			m.what = 257;
			activity.handler.sendMessage(m);
		}
		else
		{
			m = new Message();
			m.what = 259;
			activity.handler.sendMessage(m);
		}
    }

}

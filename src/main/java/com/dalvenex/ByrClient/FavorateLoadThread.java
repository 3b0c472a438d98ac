package com.dalvenex.ByrClient;

import android.os.Message;

import com.dalvenex.ByrClient.net.NetClient;

final class FavorateLoadThread extends Thread
{
	private FavorateActivity activity;
	
	FavorateLoadThread(FavorateActivity parent)
	{
		this.activity = parent;
	}
    @Override
    public final void run()
    {
    	String favorHtml = NetClient.fetch(activity, "http://m.byr.cn/favor");
    	// A page without the list (empty, or an error page) skips parsing and only closes the
    	// loading dialog; boards keeps its earlier value.
    	if(!favorHtml.contains("<ul class=\"list sec\">"))
    	{
    		Message m = new Message();
        	m.what = 257;
        	activity.handler.sendMessage(m);
        	return;
    	}
    	String[] favorItems = favorHtml.split("<ul class=\"list sec\">")[1].split("<div class=\"sec sp\">")[0].split("</a>");
    	// Assigned before 256 is sent so the handler sees the new list.
    	activity.boards = new BoardList(activity,favorItems);
    	Message m = new Message();
    	m.what = 256;
    	activity.handler.sendMessage(m);
    }
}

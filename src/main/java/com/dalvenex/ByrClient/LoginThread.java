/*
 * Logs in off the UI thread, using the username and password stored on the owner reached through
 * LoginSubmitListener. On success it posts 257 to the owner's handler, and on failure it posts
 * 258.
 */
package com.dalvenex.ByrClient;

import android.os.Message;

import com.dalvenex.ByrClient.net.NetClient;

final class LoginThread extends Thread
{
	private LoginSubmitListener holder;
	
	LoginThread(LoginSubmitListener parent)
	{
		this.holder = parent;
	}
    @Override
    public final void run()
    {
        boolean logonStatus = NetClient.login(holder.owner.username,holder.owner.password,holder.owner);          	
    	if (logonStatus)
    	{  		  
    		// The main page is stored before 257 is sent, so the handler can read mainPageHtml as
    		// soon as the message arrives.
    		holder.owner.mainPageHtml = NetClient.fetch(holder.owner,"http://m.byr.cn/?m=0108");
        	Message m = new Message();
        	m.what = 257;
        	holder.owner.handler.sendMessage(m);
    	}
    	else
    	{
        	Message m = new Message();
        	m.what = 258;
        	holder.owner.handler.sendMessage(m);
    	}
    }

}

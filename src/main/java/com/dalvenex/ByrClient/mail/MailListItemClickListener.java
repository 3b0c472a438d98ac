package com.dalvenex.ByrClient.mail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击item响应类
 */
final class MailListItemClickListener implements AdapterView.OnItemClickListener {
    private MailListActivity activity;
    
    /**
     * 构造函数
     * 
     * @param activity
     *            - Activity
     */
    MailListItemClickListener(MailListActivity activity) {
        this.activity = activity;
    }
    
    /**
     * item被点击的响应函数
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes mails.items directly, so the list rows must follow that array's
        // order. The mail's number, title, author and date go to OneMail under these keys.
        Intent dIntent = new Intent(activity, OneMail.class);
        Bundle bundle = new Bundle();
        bundle.putString("numofmail", activity.mails.items[position].mailNumber);
        bundle.putString("title", activity.mails.items[position].title);
        bundle.putString("author", activity.mails.items[position].author);
        bundle.putString("date", activity.mails.items[position].date);
        dIntent.putExtras(bundle);
        activity.startActivity(dIntent);
    }   
}

/*
 * Handles the last-page button: it reopens MailListActivity at the page held in mails.currentPage
 * and finishes this one, or only shows a toast when that value is 0.
 */
package com.dalvenex.ByrClient.mail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

/**
 * 最后一页按键响应类
 */
final class LastPageClickListener implements View.OnClickListener {
    private MailListActivity activity;

    /**
     * 构造函数
     * 
     * @param activity
     *            - Activity
     */
    LastPageClickListener(MailListActivity activity) {
        this.activity = activity;
    }

    // 按键被点击的响应函数
    @Override
    public void onClick(View v) {
        // A currentPage of 0 is treated as having no page to jump to, so nothing is started.
        if (activity.mails.currentPage == 0) {
            activity.showToast(activity.getString(R.string.noend));
        } else {
            Intent dIntent = new Intent(activity, MailListActivity.class);
            Bundle bundle = new Bundle();
            // Extra "p" carries the target page, under the same key the first-page button sets to
            // 1.
            bundle.putInt("p", activity.mails.currentPage);
            dIntent.putExtras(bundle);
            activity.startActivity(dIntent);
            // Finishing keeps the old list page off the back stack.
            activity.finish();
        }
    }
}

/*
 * Handles the go-to-first-page button: on page 1 it only shows a toast; otherwise it opens a new
 * MailListActivity with extra "p" set to 1 and finishes this one.
 */
package com.dalvenex.ByrClient.mail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netqin.ByrClient.R;

/**
 * 返回首页按键响应类
 */
final class FirstPageClickListener implements View.OnClickListener {
    private MailListActivity activity;

    /**
     * 构造函数
     * 
     * @param activity
     *            - Activity
     */
    FirstPageClickListener(MailListActivity activity) {
        this.activity = activity;
    }

    // 按键被点击的响应函数
    @Override
    public void onClick(View v) {
        // Page 1 is treated as the first page, so no reload is made.
        if (activity.page == 1) {
            activity.showToast(activity.getString(R.string.nofirst));
        } else {
            Intent dIntent = new Intent(activity, MailListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("p", 1);
            dIntent.putExtras(bundle);
            activity.startActivity(dIntent);
            // Finishing keeps the old list page from staying on the back stack under the new one.
            activity.finish();
        }
    }
}

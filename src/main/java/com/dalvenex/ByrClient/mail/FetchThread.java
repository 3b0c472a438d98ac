package com.dalvenex.ByrClient.mail;

import android.os.Message;

import com.dalvenex.ByrClient.net.NetClient;

/**
 * Runs NetClient.post off the UI thread. The result reaches the activity's handler only as what
 * 256 or 257.
 */
final class FetchThread extends Thread {
    private MailPostClickListener host;

    /**
     * FetchThread类的构造函数
     * 
     * @param host
     *            - 所属的MailPostClickListener类
     */
    FetchThread(MailPostClickListener host) {
        super();
        this.host = host;
    }
 
    /**
     * 执行请求，成功时发送256，失败时发送257
     */
    @Override
    public void run() {
        if (NetClient.post(host.activity, host.activity.postContent, host.activity.href)) {
            Message msg = new Message();
            msg.what = 256;
            host.activity.handler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 257;
            host.activity.handler.sendMessage(msg);
        }
    }

}

package com.dalvenex.ByrClient.mail;

import android.os.Message;

import com.dalvenex.ByrClient.net.NetClient;

/**
 * 在后台执行请求，并把结果通过handler通知
 */
final class CheckThread extends Thread {
    private MailActionDialogListener host;

    /**
     * CheckThread类的构造函数
     * 
     * @param host
     *            - 所属的MailActionDialogListener类
     */
    CheckThread(MailActionDialogListener host) {
        super();
        this.host = host;
    }

    /**
     * 执行请求，成功时发送258，失败时发送259
     */
    @Override
    public void run() {
        // NetClient.post runs on this thread, not the UI thread. The result reaches the UI only
        // through the handler, as what 258 or 259.
        if (NetClient.post(host.activity, "", "/mail/delete/" + host.activity.numOfMail)) {
            Message msg = new Message();
            msg.what = 258;
            host.activity.handler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 259;
            host.activity.handler.sendMessage(msg);
        }
    }
}

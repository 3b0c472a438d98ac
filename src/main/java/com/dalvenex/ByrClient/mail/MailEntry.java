/*
 * Holds one mail's date, title, sender and number as public strings for the mail list.
 */
package com.dalvenex.ByrClient.mail;

/**
 * 提供MailListActivity类所需要的数据
 */
public final class MailEntry {
    private MailListActivity activity;

    /**
     * 邮件的发信日期
     */
    public String date;

    /**
     * 邮件的标题
     */
    public String title;

    /**
     * 邮件的发件人
     */
    public String author;

    /**
     * 邮件的编号
     */
    public String mailNumber;

    /**
     * 构造函数
     * 
     * @param activity
     *            - Activity
     */
    MailEntry(MailListActivity activity) {
        this.activity = activity;
        // Each field starts as an empty string, so an entry not yet filled holds empty text
        // instead of null.
        date = "";
        title = "";
        author = "";
        mailNumber = "";
    }
}

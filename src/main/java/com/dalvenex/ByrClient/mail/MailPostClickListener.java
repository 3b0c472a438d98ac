/*
 * Handles the send button on the mail compose screen. It reads title, content and recipient,
 * URL-encodes title and content as UTF-8 and writes the form body to activity.postContent. An
 * empty title, content or recipient only shows a toast. Otherwise it opens a cancelable progress
 * dialog with a random message and starts FetchThread with this listener.
 */
package com.dalvenex.ByrClient.mail;

import android.app.ProgressDialog;
import android.view.View;

import com.dalvenex.util.ResourceIds;
import com.netqin.ByrClient.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

final class MailPostClickListener implements View.OnClickListener {
	final PostAndReMailActivity activity;

	MailPostClickListener(PostAndReMailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String title = activity.titleInput.getText().toString();
		String content = activity.contentInput.getText().toString();
		// The recipient id goes into the body without encoding.
		String recipient = activity.idView.getText().toString();

		// 以下为需要进行编码转换的东西，即中文！！
		String encodedContentText, encodedTitle;
		try {
			// If UTF-8 were unavailable, the raw text would be used.
			encodedContentText = URLEncoder.encode(content, "utf-8");
		} catch (UnsupportedEncodingException e) {
			// 不应该出现异常。。
			e.printStackTrace();
			encodedContentText = content;
		}
		try {
			encodedTitle = URLEncoder.encode(title, "utf-8");
		} catch (UnsupportedEncodingException e) {
			// 不应该出现异常。。
			e.printStackTrace();
			encodedTitle = title;
		}
		// Both branches build the same body, and a checked backup box only appends "&backup=on".
		// Recipient "bob", title "hi" and content "ok" give "id=bob&title=hi&content=ok", a
		// newline, bundleContent, then the encoded signature.
		if (activity.backupCheckBox.isChecked()) {
			activity.postContent = "id=" + recipient + "&title=" + encodedTitle
					+ "&content=" + encodedContentText + "\n"
					+ activity.bundleContent
					+ URLEncoder.encode(activity
							.getString(R.string.byrAndroidinfo))
					+ "&backup=on";
		} else {
			activity.postContent = "id=" + recipient + "&title=" + encodedTitle
					+ "&content=" + encodedContentText + "\n"
					+ activity.bundleContent
					+ URLEncoder.encode(activity
							.getString(R.string.byrAndroidinfo));
		}

		// 判断post的邮件标题是否为空
		if (title.length() == 0) {
			activity.showToast(activity.getString(R.string.emptysubject));
		} else if (content.length() == 0) {
			activity.showToast(activity.getString(R.string.emptycontent));
		} else if (recipient.length() == 0) {
			// An empty recipient shows the same message as empty content.
			activity.showToast(activity.getString(R.string.emptycontent));
		} else {
			// post请求
			Random r = new Random();
			// The dialog must exist before FetchThread runs because MailPostHandler dismisses it.
			activity.progressDialog = ProgressDialog.show(activity,
					"Loading...", activity
							.getString(ResourceIds.ids[r.nextInt(ResourceIds.ids.length)]), true,
					true);
			// 开始执行post的线程
			new FetchThread(this).start();
		}
	}

}

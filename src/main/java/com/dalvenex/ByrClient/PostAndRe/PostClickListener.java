/*
 * Handles the submit button by reading the subject and content, URL-encoding both as UTF-8 and
 * storing the form body in activity.postContent. An empty subject or content only shows a toast.
 * Otherwise it opens a cancelable progress dialog with a random message and starts PostThread,
 * which reads postContent and href from the activity.
 */
package com.dalvenex.ByrClient.PostAndRe;

import android.app.ProgressDialog;
import android.view.View;

import com.dalvenex.util.ResourceIds;
import com.netqin.ByrClient.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

final class PostClickListener implements View.OnClickListener {
	final PostAndReActivity activity;

	PostClickListener(PostAndReActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String subjectTitle = activity.subjectInput.getText().toString();
		String contentText = activity.contentInput.getText().toString();
		// 以下为需要进行编码转换的东西，即中文！！
		String encodedContentText, encodedSubjectTitle;
		try {
			// If UTF-8 were unavailable, the raw text would be used unencoded.
			encodedContentText = URLEncoder.encode(contentText, "utf-8");
		} catch (UnsupportedEncodingException e) {
			// 不应该出现异常。。
			e.printStackTrace();
			encodedContentText = contentText;
		}
		try {
			encodedSubjectTitle = URLEncoder.encode(subjectTitle, "utf-8");
		} catch (UnsupportedEncodingException e) {
			// 不应该出现异常。。
			e.printStackTrace();
			encodedSubjectTitle = subjectTitle;
		}
		// Built before validation, so postContent is written even when a toast stops the post.
		// bundleContent and the encoded signature follow a newline inside the content value;
		// subject "a b" starts the body as "subject=a+b&content=".
		activity.postContent = "subject=" + encodedSubjectTitle + "&content="
				+ encodedContentText + "\n" + activity.bundleContent
				+ java.net.URLEncoder.encode(activity
						.getString(R.string.byrAndroidinfo));
		// 判断post的文章标题是否为空
		if (subjectTitle.length() == 0) {
			activity.showToast(activity.getString(R.string.emptysubject));
		} else if (contentText.length() == 0) {
			activity.showToast(activity.getString(R.string.emptycontent));
		} else {
			// post请求
			Random r = new Random();
			// The dialog has to exist before PostThread starts because the handler dismisses it.
			activity.progressDialog = ProgressDialog.show(activity,
					"Loading...", activity
							.getString(ResourceIds.ids[r.nextInt(ResourceIds.ids.length)]), true,
					true);
			// 开始执行post的线程
			new PostThread(this).start();
		}
	}

}

/*
 * Shows one mail. onCreate reads the mail number, date, title and author from the extras, shows a
 * cancelable loading dialog and starts ContentThread on the mail's url. OneMailHandler then shows
 * the text and attaches the operations menu. loginState, set by checkLogin, gates both choices in
 * MailActionDialogListener.
 */
package com.dalvenex.ByrClient.mail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.dalvenex.util.PrefsHelper;
import com.dalvenex.util.ResourceIds;
import com.netqin.ByrClient.R;

import java.util.Random;

/**
 * 邮件内容界面
 * 
 */
public class OneMail extends Activity {
	public String date;
	public String title;
	public String author;
	// 判断是否已经登录，以开启Re和del...
	int loginState = 0;
	String numOfMail;
	ProgressDialog loadingDialog; // 读取邮件时显示loading...(系统自带)
	Handler handler = new OneMailHandler(this);
	MailContentLoader contentLoader; // 邮件html分析器

	/**
	 * Splits the saved cookie on ";" and sets loginState to 0 when the first part equals the guest
	 * id cookie, ignoring case, and to 1 otherwise. An empty cookie gives 1.
	 */
	final void checkLogin() {
		PrefsHelper prefs = new PrefsHelper(this);
		String cookie = prefs.get("cookie", "");
		String[] side = cookie.split(";");
		if (side[0].equalsIgnoreCase("nforum[UTMPUSERID]=guest")) {
			loginState = 0;
		} else {
			loginState = 1;
		}
	}

	public final void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置为xml中的布局
		setContentView(R.layout.some_mail);

		Bundle bundle = this.getIntent().getExtras();
		numOfMail = bundle.getString("numofmail");
		String url = "http://m.byr.cn/mail/" + numOfMail;

		date = bundle.getString("date");
		title = bundle.getString("title");
		author = bundle.getString("author");

		Random r = new Random();
		loadingDialog = ProgressDialog.show(this, "Loading...", this
				.getString(ResourceIds.ids[r.nextInt(ResourceIds.ids.length)]), true, true);
		// Started after the dialog exists, because OneMailHandler dismisses loadingDialog on
		// either result.
		new ContentThread(this, url).start();

	}
}

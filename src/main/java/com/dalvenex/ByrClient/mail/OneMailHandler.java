/*
 * Handles the mail screen's results on its thread. 256 checks login, shows the mail as a single
 * row with title, author and date above the loaded text, attaches the operations menu and
 * dismisses the loading dialog. 257 shows a network error and dismisses it. 258 and 259 report
 * delete success or failure and close the screen.
 */
package com.dalvenex.ByrClient.mail;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.netqin.ByrClient.R;

import java.util.ArrayList;
import java.util.HashMap;

final class OneMailHandler extends Handler {
	private OneMail activity;

	OneMailHandler(OneMail activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 256: {
			// Login is checked before the menu is attached, so the menu's choices see the current
			// state.
			activity.checkLogin();
			// 邮件内容显示
			ListView listView = (ListView) activity.findViewById(R.id.onemail);
			ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>(); // 存放文字信息
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("ItemTitle", activity.title + "\n" + activity.author + "|"
					+ activity.date);
			// Shows an empty body when loading failed, since the loader keeps content as "".
			map.put("ItemText", activity.contentLoader.content);
			listItem.add(map);
			SimpleAdapter listItemAdapter = new SimpleAdapter(activity,
					listItem, R.layout.article_title, new String[] {
							"ItemTitle", "ItemText" }, new int[] {
							R.id.ItemTitle, R.id.ItemText });
			// 添加并且显示
			listView.setAdapter(listItemAdapter);
			// 添加点击事件
			listView.setOnItemClickListener(new MailItemClickListener(activity));
			activity.loadingDialog.dismiss();
			break;
		}
		case 257: {
			activity.showToast(activity.getString(R.string.net_wrong));
			activity.loadingDialog.dismiss();
			break;
		}
		case 258: {
			activity.showToast(activity.getString(R.string.del_ok));
			activity.finish();
			break;
		}
		case 259: {
			activity.showToast(activity.getString(R.string.del_fail));
			activity.finish();
			break;
		}
		}
		super.handleMessage(msg);
	}

}

/*
 * Shows one page of the mailbox. onCreate builds the page url from extra p, shows a cancelable
 * loading dialog with a random message and starts ListLoadThread, which parses the page into mails
 * and messages handler. On success MailListHandler calls populateList, which wires the compose,
 * back and page buttons and fills one numbered row per parsed mail. On failure it shows a
 * network-error toast. Page buttons read mails, and they are only wired once it is set.
 */
package com.dalvenex.ByrClient.mail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvenex.util.ResourceIds;
import com.netqin.ByrClient.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MailListActivity extends Activity {
	public String url; // 此邮件列表页链接
	int page; // 此邮件列表页的页码
	ProgressDialog loadingDialog; // 读取邮件列表时显示loading...(系统自带)
	// 以下是布局和列表的资源id
	private int layoutId = R.layout.byr_mail_list;
	private int listId = R.id.maillist;
	/**
	 * Stays null until ListLoadThread parses a page; a failed parse sets it back to null.
	 */
	MailListParser mails = null; // 由MailListParser进行分析
	private int selectedIndex = 0;
	/**
	 * Built on the thread creating the activity, so populateList runs there and not on
	 * ListLoadThread.
	 */
	Handler handler = new MailListHandler(this);

	/**
	 * Called on the UI thread by MailListHandler after ListLoadThread has set mails. The page
	 * buttons are wired here, so they can rely on mails being set.
	 */
	final void populateList() {
		// 版面名称
		TextView board_title = (TextView) findViewById(R.id.boardTitle);
		board_title.setText(this.getString(R.string.curboardinfo) + "Mail");
		// 写信和返回按钮
		Button button = (Button) findViewById(R.id.postnew);
		button.setOnClickListener(new NewMailClickListener(this));
		button = (Button) findViewById(R.id.back);
		button.setOnClickListener(new MailListBackClickListener(this));
		// 跳转按钮
		button = (Button) findViewById(R.id.first);
		button.setOnClickListener(new FirstPageClickListener(this));
		button = (Button) findViewById(R.id.pre);
		button.setOnClickListener(new PrevPageClickListener(this));
		button = (Button) findViewById(R.id.next);
		button.setOnClickListener(new NextPageClickListener(this));
		button = (Button) findViewById(R.id.end);
		button.setOnClickListener(new LastPageClickListener(this));
		// 列表显示
		ListView listView = (ListView) findViewById(listId);
		// itemCount equals items.length, as MailListParser sets both from the same row count.
		int count = mails.itemCount;
		ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>(); // 存放文字信息
		for (int i = 0; i < count; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			// 此处需要进行数字编号处理
			map.put("ItemTitle", (i + 1) + "." + mails.items[i].title);
			// The second line reads author, "|", then date.
			map.put("ItemText", mails.items[i].author + "|"
					+ mails.items[i].date);
			listItem.add(map);
		}
		// The two keys map each row's entries onto the ItemTitle and ItemText views of
		// article_title.
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.article_title, new String[] { "ItemTitle", "ItemText" },
				new int[] { R.id.ItemTitle, R.id.ItemText });
		// 添加并且显示
		listView.setAdapter(listItemAdapter);

		// 添加点击事件
		listView.setOnItemClickListener(new MailListItemClickListener(this));
	}

	public final void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(layoutId);
		Bundle bundle = this.getIntent().getExtras();
		// getInt gives 0 when p is absent.
		page = bundle.getInt("p");

		url = "http://m.byr.cn/mail?p=" + page;

		Random r = new Random();
		loadingDialog = ProgressDialog.show(this, "Loading...", this
				.getString(ResourceIds.ids[r.nextInt(ResourceIds.ids.length)]), true, true);
		// Started last, so url and loadingDialog already exist when the thread and handler use
		// them.
		new ListLoadThread(this).start();

	}
}

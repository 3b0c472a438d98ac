/*
 * Main menu after login. It parses the main page HTML from the "mainpageHtmlStr" extra into
 * UserQueryResult, then shows a user line, a numbered top-ten list and a five-item toolbar. Taps
 * go to ArticleClickListener and MenuItemClickListener. Dialogs 1 to 7 are built on first use in
 * onCreateDialog and opened through showDialog by key presses and listeners.
 */
package com.dalvenex.ByrClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.netqin.ByrClient.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainMenuView extends Activity {
	private GridView toolbarGrid;
	private GridView gridView;
	private View dialogView;
	private int lastDialogId = 0;

	private final int menuSearchId = 0;
	private final int menuBookmarkId = 1;
	private final int menuFileId = 2;
	private final int menuDownId = 3;

	private final int toolHomeId = 0;
	private final int toolMailId = 1;
	private final int toolProfileId = 2;
	private final int toolFavorId = 3;
	private final int toolSearchId = 4;

	private int[] menuIcons = { R.drawable.menu_search, R.drawable.menu_bookmark,
			R.drawable.menu_filemanager, R.drawable.menu_downmanager };
	private String[] menuLabels = { "官方微博", "使用帮助", "当前版本",
			"特别鸣谢" };
	private int[] toolbarIcons = { R.drawable.controlbar_homepage,
			R.drawable.controlbar_mail, R.drawable.controlbar_profile,
			R.drawable.controlbar_favor, R.drawable.controlbar_search };
	private String[] toolbarLabels = { "分区", "邮箱", "资料", "收藏", "搜索" };

	/**
	 * Builds a grid adapter from parallel arrays. Entry i pairs icons[i] with labels[i] under the
	 * keys bound to item_image and item_text in byr_item_menu, so icons must be at least as long
	 * as labels.
	 */
	private SimpleAdapter buildMenuAdapter(String[] labels, int[] icons) {
		List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < labels.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemImage", icons[i]);
			map.put("itemText", labels[i]);
			data.add(map);
		}
		SimpleAdapter sadapter = new SimpleAdapter(this, data,
				R.layout.byr_item_menu, new String[] { "itemImage", "itemText" },
				new int[] { R.id.item_image, R.id.item_text });
		return sadapter;
	}

	public final void showToast(String data) {
		Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
	}

	private String mainPageHtml = "";
	/**
	 * The parsed main page; ArticleClickListener reads topTen from it by list position.
	 */
	UserQueryResult data;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.byr_mainmenu);

		Bundle bundle = this.getIntent().getExtras();
		// SplashHandler and LoginHandler both put the page under this key.
		mainPageHtml = bundle.getString("mainpageHtmlStr");

		// If parsing throws, the activity finishes and returns before any view is bound, so the
		// rest of onCreate can rely on data being set.
		try {
			data = new UserQueryResult(this, mainPageHtml);
		} catch (Exception e1) {
			MainMenuView.this.finish();
			return;
		}

		toolbarGrid = (GridView) findViewById(R.id.GridView_toolbar);
		toolbarGrid.setBackgroundResource(R.drawable.channelgallery_bg);
		// Five columns match the five toolbar labels, so every item sits in one row;
		// MenuItemClickListener switches on their positions 0 to 4.
		toolbarGrid.setNumColumns(5);
		toolbarGrid.setGravity(Gravity.CENTER);
		toolbarGrid.setVerticalSpacing(10);
		toolbarGrid.setHorizontalSpacing(10);
		toolbarGrid.setAdapter(buildMenuAdapter(toolbarLabels, toolbarIcons));
		toolbarGrid.setOnItemClickListener(new MenuItemClickListener(this));

		// build the top user query information
		TextView user = (TextView) findViewById(R.id.user);
		TextView numOfPost = (TextView) findViewById(R.id.numofpost);

		user.setText(data.userId);
		numOfPost.setText(data.registerDate);

		ListView listview = (ListView) findViewById(R.id.toptenlist);
		int size = data.topTenCount;

		List<HashMap<String, Object>> mList = new ArrayList<HashMap<String, Object>>();
		// Rows are numbered from 1 and row i shows topTen[i - 1], which keeps list position equal
		// to array index. For example, with topTenCount 2 the first row reads "1|", then
		// topTen[0].title, then its author in parentheses.
		for (int i = 1; i <= size; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("content",
					new StringBuilder(String.valueOf(i)).append("|")
							.append(data.topTen[i - 1].title).append("(")
							.append(data.topTen[i - 1].author).append(")")
							.toString());
			mList.add(map);
		}
		SimpleAdapter topTenAdapter = new SimpleAdapter(this, mList,
				R.layout.topten_article, new String[] { "content" },
				new int[] { R.id.content });
		listview.setAdapter(topTenAdapter);

		listview.setOnItemClickListener(new ArticleClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		EditText edittext = null;
		switch (id) {
		case 1:
			dialog = new AlertDialog.Builder(this).setTitle(
					getString(R.string.escape)).setMessage(
					getString(R.string.ifescape))
					.setPositiveButton(getString(R.string.loginout),
							new LogoutClickListener(this)).setNeutralButton(
							getString(R.string.directout),
							new ExitClickListener(this)).setNegativeButton(
							getString(R.string.cancel),
							new DialogDismissClickListener(this)).create();
			break;
		case 2:
			// The inflated container and its grid are kept in fields when dialog 2 is first built.
			dialogView = View.inflate(this, R.layout.byr_gridview_menu, null);
			gridView = (GridView) dialogView.findViewById(R.id.gridview);
			gridView.setAdapter(buildMenuAdapter(menuLabels, menuIcons));
			gridView.setOnItemClickListener(new OptionsMenuClickListener(this));

			dialog = new AlertDialog.Builder(this)
					.setView(dialogView)
					.setOnKeyListener(new MenuKeyListener(this)).create();
			break;
		case 3:
			dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.operation)
					.setItems(R.array.menu_task_query_operation,
							new DialogChoiceClickListener(this)).create();
			break;
		case 4:
			// Dialogs 4 and 5 each get their own EditText, which is handed to the confirm listener
			// so it can read the entered text.
			edittext = new EditText(this);
			dialog = new AlertDialog.Builder(this).setTitle(R.string.quser)
					.setView(edittext).setPositiveButton(
							getString(R.string.confirm),
							new QueryUserClickListener(this, edittext))
					.setNegativeButton(getString(R.string.cancel),
							new DialogCancelClickListener(this)).create();
			break;
		case 5:
			edittext = new EditText(this);
			dialog = new AlertDialog.Builder(this).setTitle(R.string.qboard)
					.setMessage(this.getString(R.string.sb_info)).setView(
							edittext).setPositiveButton(
							getString(R.string.confirm),
							new BoardQueryClickListener(this, edittext))
					.setNegativeButton(getString(R.string.cancel),
							new CancelBoardDialogListener(this)).create();
			break;

		case 6:
			dialog = new AlertDialog.Builder(this).setTitle(R.string.help_title)
					.setMessage(getString(R.string.help_content))
					.setNegativeButton(getString(R.string.cancel),
							new HelpDialogListener(this)).create();
			break;

		case 7:
			dialog = new AlertDialog.Builder(this).setTitle(
					R.string.thanks_title).setMessage(
					getString(R.string.thanks_content)).setNegativeButton(
					getString(R.string.cancel), new ThanksDialogListener(this))
					.create();
			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu are consumed by returning true: back opens exit dialog 1 instead of
		// closing the activity, and menu opens grid dialog 2. Other keys get the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showDialog(1);
			break;
		case KeyEvent.KEYCODE_MENU:
			showDialog(2);
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}

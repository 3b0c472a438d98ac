/*
 * Shows one page of a board's article list. onCreate reads the board name and page number from the
 * launching intent, builds the board URL for that page, shows a cancelable progress dialog with a
 * random tip and starts a LoadPageThread. Once articleData holds the loaded page, initViews wires
 * the post, back and paging buttons and fills the list with one row per item. A subclass must set
 * the layout and list view ids before onCreate runs.
 */
package com.dalvenex.ByrClient.Board;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.netqin.ByrClient.R;
import com.dalvenex.util.PrefsHelper;
import com.dalvenex.util.ResourceIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ArticleList extends Activity {
	ProgressDialog progressDialog;
	int page;
	String boardName;
	String boardCode;
	private int layoutId;
	private int listViewId;
	ArticleListPage articleData = null;
	public String boardUrl;

	/**
	 * 0 when no cookie is stored, 1 otherwise; set in onCreate.
	 */
	int loginState = 0;

	Handler handler = new LoadPageHandler(this);

	public final void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public final void setListViewId(int listViewId) {
		this.listViewId = listViewId;
	}

	public final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	final void initViews() {
		TextView textView;

		textView = (TextView) findViewById(R.id.boardTitle);
		textView.setText(getString(R.string.curboardinfo) + boardName);

		Button post = (Button) findViewById(R.id.postnew);
		post.setOnClickListener(new PostListener(this));

		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new CloseListener(this));

		Button firstp = (Button) findViewById(R.id.first);
		firstp.setOnClickListener(new FirstPageListener(this));

		Button prep = (Button) findViewById(R.id.pre);
		prep.setOnClickListener(new PrevPageListener(this));

		Button nextp = (Button) findViewById(R.id.next);
		nextp.setOnClickListener(new NextPageClickListener(this));

		Button endp = (Button) findViewById(R.id.end);
		endp.setOnClickListener(new EndPageClickListener(this));

		ListView list = (ListView) findViewById(listViewId);
		// articleData starts null, so initViews must only run after a page has been loaded into
		// it; only the first itemCount entries of items are read.
		int itemCount = articleData.itemCount;
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();

		for (int i = 0; i < itemCount; i++) {
			Map<String, String> map = new HashMap<String, String>();

			map.put("ItemTitle", articleData.items[i].author + " "
					+ articleData.items[i].title);
			// Date, reply count, time and flag are joined with single spaces into the second line
			// of the row.
			map.put("ItemText", articleData.items[i].dateText + " "
					+ articleData.items[i].replyCount + " "
					+ articleData.items[i].time + " "
					+ articleData.items[i].flag);
			data.add(map);
		}

		// The two keys are matched by position to the ItemTitle and ItemText views of the
		// article_title row layout.
		SimpleAdapter adapter = new SimpleAdapter(this, data,
				R.layout.article_title, new String[] { "ItemTitle", "ItemText" },
				new int[] { R.id.ItemTitle, R.id.ItemText });
		list.setAdapter(adapter);
		list.setOnItemClickListener(new ArticleItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layoutId is 0 unless a subclass constructor set it, since constructors run before
		// onCreate.
		setContentView(layoutId);

		// a stored cookie means the user is logged in
		String cookie = new PrefsHelper(this).get("cookie", "");
		if (cookie.equalsIgnoreCase(""))
			loginState = 0;
		else
			loginState = 1;

		Bundle bundle = this.getIntent().getExtras();
		boardName = bundle.getString("board");
		// getInt returns 0 when "p" is absent.
		page = bundle.getInt("p");

		boardCode = boardName;
		// The page number becomes the p query parameter of the board URL.
		boardUrl = "http://m.byr.cn/board/" + boardCode + "?p=" + page;
		Random rand = new Random();
		// nextInt's bound is exclusive, so the index stays within the ids array, which must not be
		// empty.
		int tipIndex = rand.nextInt(ResourceIds.ids.length);
		// The final arguments make the dialog indeterminate and cancelable.
		progressDialog = ProgressDialog.show(this, "Loading...",
				getString(ResourceIds.ids[tipIndex]), true, true);
		LoadPageThread articleListThread = new LoadPageThread(this);
		articleListThread.start();
	}
}

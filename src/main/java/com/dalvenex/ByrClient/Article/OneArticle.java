/*
 * Shows one page of a forum thread. onCreate reads the board, page and href extras, decides guest
 * or logged-in from the stored cookie, shows a progress dialog and starts LoadArticleThread.
 * ArticleHandler then calls showArticle on the main thread to fill in the title, the post list and
 * the paging buttons. Subclasses must set the layout and list ids before onCreate, since onCreate
 * and showArticle use them. Each paging move starts a new screen and finishes this one instead of
 * reloading in place.
 */
package com.dalvenex.ByrClient.Article;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvenex.adapter.GalleryAdapter;
import com.dalvenex.adapter.GalleryItem;
import com.dalvenex.util.PrefsHelper;
import com.dalvenex.util.ResourceIds;
import com.netqin.ByrClient.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneArticle extends Activity {
	ArticlePage article = null;
	/**
	 * 1 for a logged-in cookie and 0 for a guest; it picks the fetch method in ArticlePage and
	 * gates reply and delete.
	 */
	int loginState = 0;

	String board;
	int page;
	String href;
	ProgressDialog progressDialog;
	public String url;

	private int layoutId;
	private int listId;

	/**
	 * Created while the activity is constructed on the main thread, so messages from the worker
	 * threads are handled there.
	 */
	Handler handler = new ArticleHandler(this);

	public final void setListId(int listId) {
		this.listId = listId;
	}

	public final void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public final void showToast(String info) {
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(layoutId);

		// Only the first cookie pair is checked. Any value other than the guest user id, including
		// an empty cookie, counts as logged in.
		String cookieString = new PrefsHelper(this).get("cookie", "");
		String guest = cookieString.split(";")[0];
		if (guest.equalsIgnoreCase("nforum[UTMPUSERID]=guest")) {
			loginState = 0;
		} else {
			loginState = 1;
		}

		Bundle bundle = getIntent().getExtras();
		board = bundle.getString("board");
		page = bundle.getInt("p");
		href = bundle.getString("href");
		// For example, board A, href 5 and p 2 give the path /article/A/5?p=2.
		url = "http://m.byr.cn/article/" + board + "/" + href + "?p=" + page;

		// A random string from ResourceIds.ids becomes the dialog message, and the dialog can be
		// cancelled.
		Random r = new Random();
		int id = r.nextInt(ResourceIds.ids.length);

		progressDialog = ProgressDialog.show(this, "Loading...",
				this.getString(ResourceIds.ids[id]), true, true);
		new LoadArticleThread(this).start();	
	}

	final void showArticle() {
		TextView articleTitle = (TextView) this.findViewById(R.id.articleTitle);
		articleTitle.setText(article.title);

		ListView articleList = (ListView) this.findViewById(listId);
		int count = article.entryCount;
		List<GalleryItem> itemlist = new ArrayList<GalleryItem>();
		// Starts at 1 to skip the unused entries[0]. Each row shows author|board|date above the
		// text and any images.
		for (int i = 1; i < count; i++) {
			String main = article.entries[i].author + "|"
					+ article.entries[i].board + "|" + article.entries[i].date;
			String content = article.entries[i].content;
			itemlist.add(new GalleryItem(this, article.entries[i].images, main,
					content));
		}
		GalleryAdapter itemAdapter = new GalleryAdapter(this, itemlist);
		articleList.setAdapter(itemAdapter);
		articleList.setOnItemClickListener(new ItemClickListener(this));

		Button firstpage = (Button) this.findViewById(R.id.first);
		firstpage.setOnClickListener(new FirstPageListener(this));
		Button prepage = (Button) this.findViewById(R.id.pre);
		prepage.setOnClickListener(new PreviousPageListener(this));
		Button nextpage = (Button) this.findViewById(R.id.next);
		nextpage.setOnClickListener(new NextPageListener(this));
		Button endpage = (Button) this.findViewById(R.id.end);
		endpage.setOnClickListener(new LastPageListener(this));

	}

}

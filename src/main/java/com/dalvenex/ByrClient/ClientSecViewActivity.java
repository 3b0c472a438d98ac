/*
 * Lists the nine board sections and passes a tapped row to SectionClickListener.
 */
package com.dalvenex.ByrClient;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netqin.ByrClient.R;

public class ClientSecViewActivity extends Activity {
	private ListView sectionList = null;

	// section names shown in the list
	private String[] sectionNames = { "本站站务", "北邮校园", "学术科技", "信息社会", "人文艺术",
			"生活时尚", "休闲娱乐", "体育健身", "游戏对战" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.client_main_view);

		sectionList = (ListView) findViewById(R.id.myListView);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, sectionNames);

		sectionList.setAdapter(adapter);
		// SectionClickListener forwards the list position as the section index, so the order of
		// sectionNames decides which index each label sends.
		sectionList.setOnItemClickListener(new SectionClickListener(this));
	}
}

/*
 * Compose screen for a new mail or a reply. onCreate reads id, href, title and bundlecontent from
 * the extras, checks the backup box, shows the recipient and target, prefills the title and wires
 * the send and back buttons. MailPostClickListener builds postContent from these views and
 * bundleContent. handler, a MailPostHandler, reports the send result and closes the screen.
 */
package com.dalvenex.ByrClient.mail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.netqin.ByrClient.R;

public class PostAndReMailActivity extends Activity {
	private String title = "";
	private String id = "";
	private TextView bnameView;
	TextView idView;
	EditText titleInput; // 编辑title的EditText
	EditText contentInput; // 编辑content的EditText
	CheckBox backupCheckBox;
	private Button postButton;
	private Button backButton;
	/**
	 * Already URL-encoded quoted text for replies and "" for new mail; it is appended after the
	 * content.
	 */
	String bundleContent = "";
	ProgressDialog progressDialog; // post时显示loading...(系统自带)
	Handler handler = new MailPostHandler(this);
	String postContent; // 需要post给论坛的数据，id=&title=&content=
	// href是post的目标地址
	String href;

	public final void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.postmail_layout);

		Bundle bundle = this.getIntent().getExtras();
		id = bundle.getString("id");
		href = bundle.getString("href");
		title = bundle.getString("title");
		// These reads replace the "" defaults, so the launching intent is expected to supply every
		// key.
		bundleContent = bundle.getString("bundlecontent");

		backupCheckBox = (CheckBox) findViewById(R.id.check);
		// Backup starts checked, so "&backup=on" is appended unless the user clears it.
		backupCheckBox.setChecked(true);

		idView = (TextView) findViewById(R.id.id);
		idView.setText(id);

		bnameView = (TextView) findViewById(R.id.bname);
		bnameView.setText("current artical:" + href);

		titleInput = (EditText) findViewById(R.id.title);
		titleInput.setText(title);

		contentInput = (EditText) findViewById(R.id.content);

		postButton = (Button) findViewById(R.id.post_submit);
		postButton.setOnClickListener(new MailPostClickListener(this));

		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new MailBackClickListener(this));
	}
}

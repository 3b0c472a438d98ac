/*
 * Screen for writing a forum post or reply, filled from the launching intent's href, title and
 * bundlecontent extras. The subject field is prefilled with the title, and the submit and back
 * buttons are wired. PostClickListener builds postContent and shows progressDialog, and PostThread
 * sends it to href. PostResultHandler then reports through handler and closes the screen.
 */
package com.dalvenex.ByrClient.PostAndRe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.netqin.ByrClient.R;

public class PostAndReActivity extends Activity {
	private String title;
	private TextView bnameView;
	EditText subjectInput; // 编辑subject的EditText
	EditText contentInput; // 编辑content的EditText
	private Button postButton;
	private Button backButton;

	ProgressDialog progressDialog; // post时显示loading...(系统自带)
	/**
	 * Created during construction on the thread that builds the activity, so PostThread's messages
	 * are handled there and not on the worker.
	 */
	Handler handler = new PostResultHandler(this);
	String postContent; // 需要post给论坛的数据，subject=&content=
	// href是此帖子地址
	String href;
	// 当进行回复时，传递的值为被回复内容，拼成新String后传递到此，否则为空
	String bundleContent;

	public final void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.post_layout);

		// getExtras() is used without a check, so the launching intent must carry extras.
		Bundle bundle = this.getIntent().getExtras();
		href = bundle.getString("href");
		title = bundle.getString("title");
		bundleContent = bundle.getString("bundlecontent");

		bnameView = (TextView) findViewById(R.id.bname);
		bnameView.setText("current artical:" + href);

		subjectInput = (EditText) findViewById(R.id.subject);
		subjectInput.setText(title);

		contentInput = (EditText) findViewById(R.id.content);

		postButton = (Button) findViewById(R.id.post_submit);
		postButton.setOnClickListener(new PostClickListener(this));

		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
	}
}

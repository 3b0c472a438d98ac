package com.dalvenex.ByrClient;

import android.app.Activity;
import android.os.Bundle;

import com.netqin.ByrClient.R;

public class NetWorkFailedActivity extends Activity {
	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_work_failed);
	}
}

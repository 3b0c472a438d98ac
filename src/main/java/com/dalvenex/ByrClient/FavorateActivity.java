/*
 * Shows a cancelable loading dialog with a message picked at random from ResourceIds, then starts
 * FavorateLoadThread to fetch the favourite boards.
 */
package com.dalvenex.ByrClient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import com.dalvenex.util.ResourceIds;
import com.netqin.ByrClient.R;

import java.util.Random;

/**
 * query favorate boards activity
 */
public class FavorateActivity extends Activity {
	public BoardList boards;
	ProgressDialog loadingDialog;
	Handler handler = new FavorateHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorate);

		Random rd = new Random();
		// The dialog is assigned before the thread starts, so loadingDialog is already set when
		// anything that thread triggers runs.
		loadingDialog = ProgressDialog.show(this, "Loading...",
				this.getString(ResourceIds.ids[rd.nextInt(ResourceIds.ids.length)]), true, true);
		new FavorateLoadThread(this).start();
	}
}

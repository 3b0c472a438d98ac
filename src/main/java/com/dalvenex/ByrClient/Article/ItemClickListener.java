/*
 * Opens the operation menu for a tapped post. The row position goes to MenuClickListener, which
 * maps it to entries[position + 1] because entries[0] is empty.
 */
package com.dalvenex.ByrClient.Article;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.netqin.ByrClient.R;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	private OneArticle activity;

	ItemClickListener(OneArticle activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		new AlertDialog.Builder(activity).setTitle(R.string.operation)
				.setItems(R.array.menu_task_operation,
						new MenuClickListener(activity, i)).create().show();
	}
}

/*
 * Opens the operation menu whichever row of the shown mail is tapped. The items come from
 * R.array.menu_task_mail_operation, and a MailActionDialogListener acts on the chosen index.
 */
package com.dalvenex.ByrClient.mail;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.netqin.ByrClient.R;

/**
 * 点击邮件内容列表中一项后的响应事件，弹出操作菜单
 * 
 */
final class MailItemClickListener implements AdapterView.OnItemClickListener {
	private OneMail activity;

	MailItemClickListener(OneMail activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		new AlertDialog.Builder(activity).setTitle(R.string.operation)
				.setItems(R.array.menu_task_mail_operation,
						new MailActionDialogListener(activity)).create()
				.show();
	}
}

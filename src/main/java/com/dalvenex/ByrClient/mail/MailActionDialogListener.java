/*
 * Acts on the choice made in a mail's operation menu, and both choices need loginState 1,
 * otherwise showing a not-logged-in toast. Choice 0 opens PostAndReMailActivity as a reply with
 * the author as recipient, a reply href built from numOfMail and a "Re:" title. It also passes a
 * URL-encoded quote of the mail's leading lines. Choice 1 starts CheckThread with this listener.
 */
package com.dalvenex.ByrClient.mail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.netqin.ByrClient.R;

final class MailActionDialogListener implements DialogInterface.OnClickListener {
	final OneMail activity;

	MailActionDialogListener(OneMail activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0: {
			if (activity.loginState == 1) {
				Intent intent = new Intent(activity,
						PostAndReMailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("id", activity.author);
				bundle.putString("href", "/mail/send/" + activity.numOfMail
						+ "?a=r");
				bundle.putString("title", "Re:" + activity.title); // 回复标题

				// The menu only exists after OneMailHandler handled 256, so contentLoader is set.
				// An empty content splits into one element, giving quoted -1 and no quoted lines.
				String content = activity.contentLoader.content;
				String[] lines = content.split("\n");
				// Builds a quote header, then up to quoted leading lines, each prefixed ": ", then a
				// dotted line. quoted is min(lines-2, 3): 4 lines quote 2, 6 lines quote 3, and 2
				// lines quote none.
				String quote = "\n"
						+ java.net.URLEncoder.encode("【 在 "
								+ activity.author + " 的大作中提到: 】\n");
				int quoted = lines.length - 2 < 3 ? lines.length - 2 : 3;

				for (int i = 0; i < quoted; i++) {
					// Each line is encoded on its own, while the ": " prefix and the newline are
					// added raw.
					quote = quote + ": " + java.net.URLEncoder.encode(lines[i])
							+ "\n";
				}

				quote = quote + ": ...................\n";
				bundle.putString("bundlecontent", quote); // 回复内容(raw)
				intent.putExtras(bundle);
				activity.startActivity(intent);

			} else {
				activity.showToast(activity.getString(R.string.notloginpost));
			}
			break;
		}
		case 1: {
			if (activity.loginState == 1) {
				new CheckThread(this).start();
			} else {
				activity.showToast(activity.getString(R.string.notloginpost));
			}
			break;
		}
		}
	}
}

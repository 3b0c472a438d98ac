/*
 * Handles the thanks dialog's cancel button. onClick does nothing beyond the alert dialog's own
 * dismissal on the press.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;

final class ThanksDialogListener implements DialogInterface.OnClickListener {
	private MainMenuView owner;

	ThanksDialogListener(MainMenuView owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}

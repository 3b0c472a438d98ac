/*
 * Handles the cancel button of the board query dialog.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;

final class CancelBoardDialogListener implements DialogInterface.OnClickListener {
	private MainMenuView owner;

	CancelBoardDialogListener(MainMenuView owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		// removeDialog drops the cached dialog 5, so the next showDialog(5) rebuilds it with a
		// new, empty text field.
		owner.removeDialog(5);
	}
}

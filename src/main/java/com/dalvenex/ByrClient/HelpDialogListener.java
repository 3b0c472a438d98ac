/*
 * Handles the help dialog's cancel button. onClick is empty; the alert dialog closes itself on the
 * press and stays cached for reuse.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;

final class HelpDialogListener implements DialogInterface.OnClickListener {
	private MainMenuView owner;

	HelpDialogListener(MainMenuView owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}

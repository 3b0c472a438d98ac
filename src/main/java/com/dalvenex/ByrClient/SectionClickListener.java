/*
 * Opens SectionActivity for the tapped section, passing the list position, 0 to 8, as the
 * "section" extra.
 */
package com.dalvenex.ByrClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalvenex.ByrClient.Board.SectionActivity;

final class SectionClickListener implements AdapterView.OnItemClickListener {

	private ClientSecViewActivity owner;

	SectionClickListener(ClientSecViewActivity owner) {
		this.owner = owner;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		Intent intent = new Intent(owner, SectionActivity.class);
		Bundle bundle = new Bundle();

		// The index follows the order of sectionNames in ClientSecViewActivity; e.g. the fourth
		// row sends 3.
		bundle.putInt("section", position);
		intent.putExtras(bundle);
		owner.startActivity(intent);
	}

}

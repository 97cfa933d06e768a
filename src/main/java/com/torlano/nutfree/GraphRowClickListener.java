/*
 * Shows a short toast with the tapped day's label and its total intake followed by the nutrient
 * unit, read from the graph fragment at the row's position.
 */
package com.torlano.nutfree;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class GraphRowClickListener implements View.OnClickListener {
	final GraphRowAdapter adapter;

	private final TextView titre;
	private final int position;

	GraphRowClickListener(GraphRowAdapter adapter, TextView titre, int position) {
		this.adapter = adapter;
		this.titre = titre;
		this.position = position;
	}

	public void onClick(View v) {
		String quantiteAsString;
		// dailyTotals already holds values truncated to two decimals by the fragment.
		quantiteAsString = String.valueOf(adapter.owner.dailyTotals[position]);

		final Toast toast = Toast.makeText(adapter.owner.context, adapter.owner.getResources().getString(StringIds.Jour) + ": " + titre.getText().toString() + "\n\n" + adapter.owner.getResources().getString(StringIds.Apport) + ": " + quantiteAsString + " "+adapter.owner.unit, Toast.LENGTH_SHORT);
		toast.show();
	}
}

/*
 * Reloads the nutrient graph when the spinner selection changes to a different nutrient id. It
 * stores both the id and the cursor position that the fragment reads from.
 */
package com.torlano.nutfree;

import android.view.View;
import android.widget.AdapterView;

class NutrimentSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final NutrimentGraphFragment owner;

	NutrimentSpinnerListener(NutrimentGraphFragment owner) {
		this.owner = owner;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The item id is the _id of the selected row in the spinner's cursor.
		int selectedValue = (int)parent.getSelectedItemId();
		// Skips the reload when the selected id equals the stored one.
		if(selectedValue != this.owner.selectedNutrimentId) {
			this.owner.selectedNutrimentId = selectedValue;
			this.owner.selectedPosition = parent.getSelectedItemPosition();
			this.owner.loadNutriment(this.owner.selectedNutrimentId);
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}
}

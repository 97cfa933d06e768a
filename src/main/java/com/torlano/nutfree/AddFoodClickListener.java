/*
 * Handles the "add a food" link under a meal group: it saves the shown day and this row's meal
 * type to the fragment's preferences, then opens AjouterTabs.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class AddFoodClickListener implements View.OnClickListener {
	
	final BilanAdapter owner;
	private final int position;

	AddFoodClickListener(BilanAdapter owner, final int position) {
		this.owner = owner;
	    this.position = position;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor prefsEditor = owner.owner.prefs.edit();
		prefsEditor.putInt("dernierJourVu", owner.owner.dayIndex);
		prefsEditor.putInt("dernierTypeRepasVu",owner.owner.mealTypes[position]);
		// commit writes synchronously, so both values are stored before the next screen starts.
		prefsEditor.commit();
		Intent intent = new Intent(owner.owner.getActivity(),AjouterTabs.class);						
		owner.owner.startActivity(intent);
	}   			
}

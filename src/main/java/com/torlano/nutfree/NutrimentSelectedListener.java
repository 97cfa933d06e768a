/*
 * Reloads the summary when the spinner picks a nutrient other than the current one. It stores the
 * new id in the fragment and in preferences, records the spinner position, and reloads the day
 * captured at construction.
 */
package com.torlano.nutfree;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

class NutrimentSelectedListener implements AdapterView.OnItemSelectedListener {

    final BilanFragment owner;
    private final int dayIndex;

    NutrimentSelectedListener(BilanFragment owner, final int dayIndex) {
		this.owner = owner;
	    this.dayIndex = dayIndex;
    }
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		int newNutrimentId = (int) parent.getSelectedItemId();
		// Equal ids are skipped, which covers the spinner reporting a selection that loadData
		// itself just set.
		if(newNutrimentId != owner.nutrimentId) {
			owner.nutrimentId = newNutrimentId;
			SharedPreferences.Editor prefsEditor = owner.prefs.edit();
			prefsEditor.putInt("dernierNutrimentVu", owner.nutrimentId);
			prefsEditor.commit();
			owner.spinnerPosition = parent.getSelectedItemPosition();
			owner.loadData(dayIndex);}}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	// Do nothing.
}}

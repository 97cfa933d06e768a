/*
 * Deletes this row's meal entry by its stored rowId, then calls loadData directly on the click
 * thread to rebuild the current day.
 */
package com.torlano.nutfree;

import android.view.View;

class DeleteFoodClickListener implements View.OnClickListener {

	final BilanAdapter owner;
	private final int position;

	DeleteFoodClickListener(BilanAdapter owner, final int position) {
		this.owner = owner;
	    this.position = position;
	}

    @Override
    public void onClick(View v) {
    	owner.owner.unitHelper.deleteMeal(owner.owner.rowIds[position]);
    	owner.owner.loadData(owner.owner.dayIndex);}}

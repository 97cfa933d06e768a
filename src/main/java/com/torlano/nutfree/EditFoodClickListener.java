/*
 * Opens AlimentFiche for the food in the clicked row, addressed by a content URI built from the
 * package name and the row's alimentId. Extras carry the caller code 1, the shown day, and this
 * row's meal type, quantity, measure id and meal-entry row id, each read from the fragment's
 * arrays at this position.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class EditFoodClickListener implements View.OnClickListener{

	final BilanAdapter owner;
	private final int position;

	EditFoodClickListener(BilanAdapter owner, final int position) {
		this.owner = owner;
	    this.position = position;
	}
	
	@Override
	public void onClick(View v) {
				Intent intent = new Intent(owner.owner.getActivity(),AlimentFiche.class);
				
				String idfiche = String.valueOf(owner.owner.alimentIds[position]);
				intent.setData(Uri.withAppendedPath(Uri.parse("content://"+owner.owner.getActivity().getPackageName()+".AlimentProvider/aliments"), idfiche));
				
				// 1 is the fixed value this screen sends as the calling-activity code.
				intent.putExtra("activite_appelante", 1);

				intent.putExtra("lejour", owner.owner.dayIndex);
				intent.putExtra("letyperepas", owner.owner.mealTypes[position]);

				intent.putExtra("quantite_valeur", owner.owner.quantities[position]);
				intent.putExtra("lamesure_position", owner.owner.measureIds[position]);		
				intent.putExtra("lerowid_userrepas", owner.owner.rowIds[position]);
				owner.owner.startActivity(intent);}}

/*
 * Opens AlimentFiche for the clicked recent-food row. The content URI and extras are built from
 * the row's hidden text views rather than from the adapter id. The quantity, measure id and food
 * id are parsed from their text, so any non-numeric value throws during the click.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class RecentItemClickListener implements AdapterView.OnItemClickListener {


	final RecentAlimentsFragment fragment;
	
	RecentItemClickListener(RecentAlimentsFragment fragment){
		this.fragment = fragment;
	}
	
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		final Intent fiche = new Intent(fragment.getActivity(), AlimentFiche.class);
		String alimentId = ((TextView) v.findViewById(R.id.idaliment)).getText().toString();

		String mesureId = ((TextView) v.findViewById(R.id.recentmesureid)).getText().toString();
		String quantity = ((TextView) v.findViewById(R.id.recentquantity)).getText().toString();	
		
		Uri alimentUri = Uri.withAppendedPath(Uri.parse("content://" + fragment.getActivity().getPackageName()+".AlimentProvider/aliments"), alimentId);

		// tag activité appelante
		fiche.putExtra("activite_appelante", 3);
		fiche.putExtra("quantite_valeur", Double.parseDouble(quantity));
		fiche.putExtra("lamesure_position", Integer.parseInt(mesureId));
		// The food id read from the row is also sent under the user-meal row-id key.
		fiche.putExtra("lerowid_userrepas", Integer.parseInt(alimentId));

		fiche.setData(alimentUri);

		fragment.startActivity(fiche);
	}
}

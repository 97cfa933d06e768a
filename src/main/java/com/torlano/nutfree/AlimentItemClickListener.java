package com.torlano.nutfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * 
 * classe de gestion du clic dans la liste
 * du moteur de recherche : ouvre la fiche de l'aliment
 * 
 */
class AlimentItemClickListener implements AdapterView.OnItemClickListener {

	final MotorSearchFragment fragment;
	
	AlimentItemClickListener(MotorSearchFragment fragment){
		this.fragment = fragment;
	}
	
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		final Intent fiche = new Intent(fragment.context, AlimentFiche.class);
		Uri alimentUri = Uri.withAppendedPath(Uri.parse("content://" + fragment.getActivity().getPackageName()+".AlimentProvider/aliments"), String.valueOf(id));
		fiche.setData(alimentUri);
		
		
		fragment.startActivity(fiche);
	}
}

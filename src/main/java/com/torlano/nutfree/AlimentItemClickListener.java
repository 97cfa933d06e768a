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

	final MotorSearchFragment listFragment;
	
	AlimentItemClickListener(MotorSearchFragment listFragment){
		this.listFragment = listFragment;
	}
	
	public void onItemClick(AdapterView l, View v, int p, long id) {
		final Intent i = new Intent(listFragment.c, AlimentFiche.class);
		Uri alimentUri = Uri.withAppendedPath(Uri.parse("content://" + listFragment.getActivity().getPackageName()+".AlimentProvider/aliments"), String.valueOf(id));
		i.setData(alimentUri);
		
		
		listFragment.startActivity(i);
	}
}

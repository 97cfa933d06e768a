package com.torlano.nutfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class FoodBrowserItemClickListener implements AdapterView.OnItemClickListener {
	final AjouterBrowserAliments owner;

	FoodBrowserItemClickListener(AjouterBrowserAliments owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent fiche = new Intent(owner.getApplicationContext(),AlimentFiche.class);
		// id is the clicked row's id. The authority is built from the package name, so each
		// package reaches its own AlimentProvider.
		fiche.setData(Uri.withAppendedPath(Uri.parse("content://"+owner.getPackageName()+".AlimentProvider/aliments"), String.valueOf(id)));
		owner.startActivity(fiche);
	}
}

package com.torlano.nutfree;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * 
 * 
 * classe de l'adapteur de la liste des aliments récents
 * avec cases à cocher
 *
 */
class RecentCursorAdapter extends SimpleCursorAdapter{

	final RecentAlimentsFragment fragment;

	RecentCursorAdapter(RecentAlimentsFragment fragment, Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {  
		// The superclass binds the columns first, and the code below reads that bound text back.
		View row = super.getView(position, convertView, parent);  

		// creation de la ligne si absente
		if (row == null) {  
			LayoutInflater inflater = (LayoutInflater) fragment.context  
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			row = inflater.inflate(R.layout.ajouterfragmentrecentrow, parent, false);   
		}   


		// nom de l'aliment recent
		TextView nomAliment = (TextView) row.findViewById(R.id.alimentrecentnom);
		String nomAlimentValue = nomAliment.getText().toString();

		// corriger valeur nombre decimal variable grammes
		TextView correctionField = (TextView) row.findViewById(R.id.recentpoids2);
		String correctionValue = correctionField.getText().toString();

		// mesure libellé
		TextView mesureLibelleField = (TextView) row.findViewById(R.id.recentmesurelibelle);
		String mesureLibelleValue = mesureLibelleField.getText().toString();		
		//ajout de la mesure à la quantité
		// affichage de la mesure si elle n'existe pas dans les grammes
		TextView userQuantiteField = (TextView) row.findViewById(R.id.recentquantity);		
		String userQuantiteValue = userQuantiteField.getText().toString();

		// An empty measure label means the quantity is already in grams, so the corrected field is
		// hidden. Otherwise the name gets "(quantity x label)" and the grams are truncated, so
		// "152.7" shows "152g". parseDouble throws on non-numeric text.
		if (mesureLibelleValue.equals("")){
			correctionField.setVisibility(View.GONE);
		}else{
			correctionField.setVisibility(View.VISIBLE);
			nomAliment.setText(nomAlimentValue+" ("+userQuantiteValue+"x"+mesureLibelleValue+")");
			correctionField.setText(String.valueOf( (int) Double.parseDouble(correctionValue))+"g");
		}

		CheckBox cb =(CheckBox)row.findViewById(R.id.checkBox2);
		// The tag carries the position for the listener. The listener is attached before
		// setChecked, so restoring the state fires it and it writes back the same value.
		cb.setTag(position);
		cb.setOnCheckedChangeListener(new RecentCheckedChangeListener(this, cb)); 
		cb.setChecked((Boolean) fragment.checkedStates.get(position) );

		return row;  
	}

}

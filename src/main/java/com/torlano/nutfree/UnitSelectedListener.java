/*
 * Responds to a unit-system choice on the objectives screen by relabelling the weight and height
 * fields and replacing the list behind the weekly-change spinner. Position 0 selects the pound
 * list, the "lbs" suffix on the target hint, and the pound and foot symbols. Any other position
 * selects the kilogram list with "kg" and keeps the kilogram and metre symbols. It writes straight
 * into the ObjectivesFragment's views, so that fragment must have bound them first.
 */
package com.torlano.nutfree;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class UnitSelectedListener implements AdapterView.OnItemSelectedListener {
	final ObjectivesFragment fragment;
	
	UnitSelectedListener(ObjectivesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
        String heightLabel = fragment.getResources().getString(StringIds.taille);
        String weightLabel = fragment.getResources().getString(StringIds.poids_user);
        String weightUnitSymbole = fragment.getResources().getString(StringIds.kg_symbole);
        String heightSymbole = fragment.getResources().getString(StringIds.metre_symbole);
        ArrayAdapter<String> adapter;
        String weightSymbole;
        
        if (position == 0) {
        	adapter = new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_spinner_item, fragment.getResources().getStringArray(ArrayIds.pertegainparsemainelistlbs));
        	weightSymbole = "lbs";
        } else {
        	adapter = new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_spinner_item, fragment.getResources().getStringArray(ArrayIds.pertegainparsemainelistkg));
        	weightSymbole = "kg";
        }
 
        fragment.weightLossSpinner.setAdapter(adapter);
        TextView objectifpoids = (TextView) fragment.rootView.findViewById(ViewIds.ObjectifPoidsFormId);
        String objectifText = fragment.getResources().getString(StringIds.ObjectifPoidsFormHint);
        objectifpoids.setText(objectifText +" ("+weightSymbole+")");

        // The Handler is tied to the thread delivering the selection and runs SelectionRunnable
        // 100 ms later, after the weekly spinner has received its new adapter.
        Handler handler = new Handler();
        handler.postDelayed(new SelectionRunnable (this), 100L);
		// The symbols start as kilogram and metre and are switched here only for position 0.
		if (position == 0) {
			weightUnitSymbole = fragment.getResources().getString(StringIds.lbs_symbole);
			heightSymbole = fragment.getResources().getString(StringIds.ft_symbole);
		}
		fragment.heightLabel.setText(heightLabel +" "+heightSymbole);
		fragment.weightLabel.setText(weightLabel +" "+weightUnitSymbole);
	}
	
	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}

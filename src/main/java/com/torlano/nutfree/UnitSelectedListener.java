package com.torlano.nutfree;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * When the measurement system changes, this rebuilds the weekly gain list and resets the weight
 * and height labels to the matching units.
 */
class UnitSelectedListener implements AdapterView.OnItemSelectedListener {
	final ObjectivesFragment param;
	
	UnitSelectedListener(ObjectivesFragment params) {
		param = params;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
        String heightLabel = param.getResources().getString(StringIds.taille).toString();
        String weightLabel = param.getResources().getString(StringIds.poids_user).toString();
        String kgSymbole = param.getResources().getString(StringIds.kg_symbole).toString();
        String heightSymbole = param.getResources().getString(StringIds.metre_symbole).toString();
        ArrayAdapter<String> adapter;
        String weightSymbole;
        
        // Position 0 is the imperial system (lbs, ft). Any other position is metric.
        if (position == 0) {
        	adapter = new ArrayAdapter<String>(param.getActivity(), android.R.layout.simple_spinner_item, param.getResources().getStringArray(ArrayIds.pertegainparsemainelistlbs));
        	weightSymbole = "lbs";
        } else {
        	adapter = new ArrayAdapter<String>(param.getActivity(), android.R.layout.simple_spinner_item, param.getResources().getStringArray(ArrayIds.pertegainparsemainelistkg));
        	weightSymbole = "kg";
        }
 
        // Replacing the adapter switches the weekly gain choices to the chosen unit.
        param.weightLossSpinner.setAdapter(adapter);
        TextView objectifpoids = (TextView) param.rootView.findViewById(ViewIds.ObjectifPoidsFormId);
        String objectifText = param.getResources().getString(StringIds.ObjectifPoidsFormHint);
        objectifpoids.setText(objectifText +" ("+weightSymbole+")");

        Handler handler = new Handler();
        // Posted 100 ms later, so it runs after this callback returns and the new adapter is in
        // place.
        handler.postDelayed(new SelectionRunnable (this), 100L);
		if (position == 0) {
			// kgSymbole is reused as the weight symbol, so for position 0 it holds the lbs symbol.
			kgSymbole = param.getResources().getString(StringIds.lbs_symbole).toString();
			heightSymbole = param.getResources().getString(StringIds.ft_symbole).toString();
		}
		param.heightLabel.setText(heightLabel +" "+heightSymbole);
		param.weightLabel.setText(weightLabel +" "+kgSymbole);
	}
	
	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}

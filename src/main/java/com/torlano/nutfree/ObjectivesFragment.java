/*
 * Settings screen for body measurements and the weight goal. It fills spinners and number fields
 * from the saved weight-parameter row and writes them back when the validation menu item is
 * pressed. onActivityCreated binds the views, opens the user database, applies a single saved row
 * if one exists, and then attaches UnitSelectedListener to the unit spinner. That listener
 * relabels the fields and replaces the weekly-change list. saveParams parses the fields, treats
 * empty ones as 0 and calls updateWeightParams, and onDestroy closes the database.
 */
package com.torlano.nutfree;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class ObjectivesFragment extends Fragment implements
		AdapterView.OnItemSelectedListener {
	
	/**
	 * Unit-system position read from the saved row and applied to systemSpinner; saveParams reads
	 * the spinner again through a local of the same name rather than this field.
	 */
	int unitSystem;
	int weeklyGainIndex;
	View rootView;
	/**
	 * Package-visible so UnitSelectedListener can write its labels and adapter straight into these
	 * views.
	 */
	Spinner systemSpinner;
	EditText heightInput;
	Spinner sexSpinner;
	EditText ageInput;
	EditText weightInput;
	Spinner activitySpinner;
	EditText targetWeightInput;
	Spinner weightLossSpinner;
	TextView heightLabel;
	TextView weightLabel;
	NutriDatabase userDb;
	Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		return inflater.inflate(LayoutIds.parametresfragmentobjectifs, container, false);
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		context = ObjectivesFragment.this.getActivity();
		rootView = ObjectivesFragment.this.getView();	
		super.onActivityCreated(savedInstanceState);

		//GUI
		systemSpinner = (Spinner) rootView.findViewById(ViewIds.SpinnerSystemeMesure);
		heightInput = (EditText) rootView.findViewById(ViewIds.EdittextTaille);
		sexSpinner = (Spinner) rootView.findViewById(ViewIds.SpinnerSexe);
		ageInput = (EditText) rootView.findViewById(ViewIds.EdittextAge);
		weightInput = (EditText) rootView.findViewById(ViewIds.EdittextPoids);	
		activitySpinner = (Spinner) rootView.findViewById(ViewIds.SpinnerActivite);
		targetWeightInput = (EditText) rootView.findViewById(ViewIds.OBJECTIFPOIDSFormId);
		weightLossSpinner = (Spinner) rootView.findViewById(ViewIds.PERTEPARSEMAINEFormId);
		heightLabel = (TextView) rootView.findViewById(ViewIds.libtaille);
		weightLabel = (TextView) rootView.findViewById(ViewIds.libpoids);
		
		heightInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		ageInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		weightInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);	
		targetWeightInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		
		// DB
		if (userDb == null) {
			userDb = new NutriDatabase (getActivity());
			userDb.open();}

		// load saved params
		Cursor weightParams = userDb.getWeightParams();
		if (weightParams != null) {
			getActivity().startManagingCursor(weightParams);
			// Saved values are applied only when exactly one row comes back; with zero or several
			// rows every field keeps its layout default.
			if (weightParams.getCount() == 1) {
				unitSystem = weightParams.getInt(weightParams.getColumnIndex("systeme_mesure"));
				systemSpinner.setSelection(unitSystem);
				weeklyGainIndex = weightParams.getInt(weightParams.getColumnIndex("pertegain_semaine"));
				String tmpTaille = weightParams.getString(weightParams.getColumnIndex("taille"));
				// A stored "0" means unset, matching saveParams, which writes 0 for an empty
				// field. The field is then left blank rather than showing "0".
				if (tmpTaille.equals("0")) {
					
				} else {
					heightInput.setText(tmpTaille);
				}
				String tmpSexe = weightParams.getString(weightParams.getColumnIndex("sexe"));
				// A stored sex of "0" skips setSelection, which leaves the spinner on position 0
				// anyway.
				if (tmpSexe.equals("0")) {
					
				} else {
					sexSpinner.setSelection(weightParams.getInt(weightParams.getColumnIndex("sexe")));
				}
				String tmpAge = weightParams.getString(weightParams.getColumnIndex("age"));
				if (tmpAge.equals("0")) {
					
				} else {
					ageInput.setText(tmpAge);
				}
				String tmpPoids = weightParams.getString(weightParams.getColumnIndex("poids_user"));
				if (tmpPoids.equals("0")) {
					
				} else {
					weightInput.setText(tmpPoids);
				}
				// Activity has no "0" check, so its saved position is always applied.
				activitySpinner.setSelection(weightParams.getInt(weightParams.getColumnIndex("activite")));
				String tmpObjectif = weightParams.getString(weightParams.getColumnIndex("poids_objectif"));
				if (tmpObjectif.equals("0")) {
					
				} else {
					targetWeightInput.setText(tmpObjectif);
				}
			}
			// Attached only when the cursor is non-null, after the saved unit has been selected.
			// Without saved params, choosing a unit does not update the labels or the weekly list.
			systemSpinner.setOnItemSelectedListener(new UnitSelectedListener(this));
		}
	}
	
	public void saveParams(){
		try {
			int unitSystem = systemSpinner.getSelectedItemPosition();
			// An empty field becomes 0, which onActivityCreated later treats as unset; "1.75"
			// becomes 1.75.
			Double height = heightInput.getText().length() > 0 ? Double.parseDouble(heightInput.getText().toString()) : 0.0;
			int sex = sexSpinner.getSelectedItemPosition();
			int activity = activitySpinner.getSelectedItemPosition();
			// Age is kept in whole years, so "30.5" is saved as 30. A lone "." in the decimal fields
			// throws NumberFormatException, and nothing is saved.
			int age = ageInput.getText().length() > 0 ? (int) Double.parseDouble(ageInput.getText().toString()) : 0;
			Double weight = weightInput.getText().length() > 0 ? Double.parseDouble(weightInput.getText().toString()) : 0.0;
			Double objective = targetWeightInput.getText().length() > 0 ? Double.parseDouble(targetWeightInput.getText().toString()) : 0.0;
			int weeklyGain = weightLossSpinner.getSelectedItemPosition();
		
			
		
			// save params
			long retour = userDb.updateWeightParams(unitSystem, height, sex, age, weight, activity, objective, weeklyGain);
			// A positive result from updateWeightParams counts as saved, and the action bar moves
			// to navigation item 1.
			if (retour > 0) {
				getActivity().getActionBar().setSelectedNavigationItem(1);
				String msg = getResources().getString(StringIds.message_update_params_OK);
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			} else {
				String msg = getResources().getString(StringIds.message_update_params_KO);
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		} catch (NumberFormatException e) {
			Toast.makeText(context, getResources().getString(StringIds.message_update_params_KO), Toast.LENGTH_LONG).show();
		}
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (userDb != null) userDb.close();
	}
	
	/**
	 * Empty; the unit spinner is given a UnitSelectedListener in onActivityCreated instead.
	 */
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		
	}
	
	@Override
	public void onNothingSelected(AdapterView parent) {

	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		menu.findItem(ViewIds.menu_validation).setVisible(true);
		menu.findItem(ViewIds.menu_recherche).setVisible(false);
		MenuItem reglages = menu.findItem(ViewIds.menu_reglages);
		reglages.setEnabled(false);
		// mutate keeps the dimmed alpha on this menu's icon only.
		reglages.getIcon().mutate().setAlpha(130);
		super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		if (item.getItemId() == ViewIds.menu_validation){
			saveParams();
			// Navigates to item 1 after saveParams whatever the outcome, including the failure and
			// parse-error paths.
			getActivity().getActionBar().setSelectedNavigationItem(1);
		}
		return false;
	}

}

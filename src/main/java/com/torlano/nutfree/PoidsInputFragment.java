/*
 * Shows a form to enter or edit one weight entry with its date, weight and note. On activity
 * creation it opens the weight database, labels the weight in pounds or kilograms by the stored
 * measure system, fills the fields from the fragment arguments or from the latest stored weight,
 * and wires four step buttons to listeners that rewrite the weight text. The validate menu item
 * calls saveWeight, which checks the input before inserting, and onDestroy closes the database.
 */
package com.torlano.nutfree;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PoidsInputFragment extends Fragment {
    /**
     * Package-visible so the step listeners can read and rewrite the weight text.
     */
    EditText poidsEdit;
    private EditText noteEdit;
    double poidsValue;
    private WeightDatabase bdapp;
    /**
     * Measure system read from the database: 0 means pounds, anything else kilograms; it is passed
     * along with each saved weight.
     */
    int unit;
    private Button btnMoinsMoins, btnMoins, btnPlusPlus, btnPlus;

    TextView dateText;
    private TextView poidsLabel;

    /**
     * Selected day, month and year; the month is zero-based as in Calendar and DatePicker.
     */
    int day;
    int month;
    int year;

    SimpleDateFormat dateFormat;

    Context contexte;
    View rootView;

    DatePicker datePicker;
    
    /**
     * Writes a chosen date back into day, month, year, the date label and datePicker.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	setHasOptionsMenu(true);
        return inflater.inflate(LayoutIds.poidsinputfragment, container, false);
    }

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	// getView returns the inflated layout only after onCreateView has run, so the root view is
    	// read here.
    	rootView = this.getView();
    	contexte = this.getActivity();
        super.onActivityCreated(savedInstanceState);
        // The database is opened once, stays open for the fragment's life and is closed in onDestroy.
        if (bdapp == null) {
            bdapp = new WeightDatabase(getActivity());
            bdapp.open();}
        dateFormat = bdapp.getDateFormat(getActivity());
        poidsLabel = (TextView) rootView.findViewById(ViewIds.lblPoids);
        // The unit is read once here and not again, so saveWeight stores the system that was in
        // effect when the form opened.
        unit = bdapp.getMeasureSystem();
        if (unit == 0) {
            poidsLabel.setText(getResources().getString(StringIds.poids_en)+ " " + getResources().getString(StringIds.lbs_symbole));
        } else {
            poidsLabel.setText(getResources().getString(StringIds.poids_en) + " " + getResources().getString(StringIds.kg_symbole));
        }
        // populateFields assigns poidsEdit, which the step listeners bound next read on every
        // click.
        populateFields();
        bindButtons();
    }
    
    private void bindButtons() {
		// The four buttons are the -0.5, -0.1, +0.1 and +0.5 steps; String.valueOf(0.50) gives
		// "0.5", so each label shows one decimal.
		btnMoinsMoins = (Button) rootView.findViewById(ViewIds.btnMoinsMoinsPoids);
		btnMoins = (Button) rootView.findViewById(ViewIds.btnMoinsPoids);
		btnPlus = (Button) rootView.findViewById(ViewIds.btnPlusPoids);
		btnPlusPlus = (Button) rootView.findViewById(ViewIds.btnPlusPlusPoids);
		
		// Ajouter le symbole au poids du bouton.
		btnMoinsMoins.setText("-" + String.valueOf(0.50));
		btnMoins.setText("-" + String.valueOf(0.10));
		btnPlus.setText("+" + String.valueOf(0.10));
		btnPlusPlus.setText("+" + String.valueOf(0.50));
		
		btnMoinsMoins.setOnClickListener(new DecrementHalfListener(this));
		
		btnMoins.setOnClickListener(new DecrementTenthListener(this));
		
		btnPlusPlus.setOnClickListener(new IncrementHalfListener(this));
		
		btnPlus.setOnClickListener(new IncrementTenthListener(this));
	}
		
    
    public void populateFields() {
    	// Find Views
    	datePicker = (DatePicker) rootView.findViewById(ViewIds.laDatePicker);
		poidsEdit = (EditText) rootView.findViewById(ViewIds.lePoidsEdittext);
		noteEdit = (EditText) rootView.findViewById(ViewIds.laNoteEdittext);
        
        // force poidsEdit to accept decimal
        poidsEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        noteEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        
        // Arguments describe an existing entry when one is edited
        Bundle extras = getArguments();
        // A missing inDate reads as 0, so any date that is not positive opens the form as a new
        // entry.
        int intLaDate = extras.getInt("inDate");
        if (intLaDate > 0) {
        	Double dWeight = extras.getDouble("inPoids", 0.0);
        	String sNote = extras.getString("inNote");
        	// In this edit path the weight is shown as the double's text, so 70.0 appears as
        	// "70.0", unlike the new-entry path below.
        	poidsEdit.setText(String.valueOf(dWeight));
        	noteEdit.setText(sNote);
        	// Get date
        	Calendar calendar = Calendar.getInstance();
        	// inDate is in seconds; the cast to long comes before the multiply so the millisecond
        	// value does not overflow int.
        	calendar.setTimeInMillis((long) (intLaDate) * 1000);
        	year = calendar.get(Calendar.YEAR);
        	month = calendar.get(Calendar.MONTH);
        	day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // new weight entry, so default values
        	Calendar calendar = Calendar.getInstance();
        	year = calendar.get(Calendar.YEAR);
        	month = calendar.get(Calendar.MONTH);
        	day = calendar.get(Calendar.DAY_OF_MONTH);
            // query weight db for latest weight and insert it into poids's placeholder
            Cursor poidsCreateCursor = bdapp.getLatestWeight();
            // With no stored weight poidsValue is 0.0 and the weight text is left as the layout
            // set it.
            if (poidsCreateCursor == null) {
    			poidsValue = 0.0;
    		} else {
                ((Activity) contexte).startManagingCursor(poidsCreateCursor);
                poidsValue = poidsCreateCursor.getDouble(poidsCreateCursor.getColumnIndex("ladate_poids_valeur"));
                
                // Remove trailing dot
                if (Math.floor(poidsValue) == poidsValue) {
	            	// The long cast drops the ".0" of a whole weight, so 70.0 shows as "70" while
	            	// 70.4 stays "70.4".
	            	poidsEdit.setText(String.valueOf((long)poidsValue));
	            } else {
	            	poidsEdit.setText(String.valueOf(poidsValue));
	            }
    		}
            // set note field
            noteEdit.setText("");
        }
        // Init DatePicker with Selected Date
        datePicker.init(year, month, day, null);
    }
    
    /**
     * Saves only if the weight is a number, the note is at most 100 characters and the date is
     * not after today. The outcome is always shown in a toast.
     */
    public void saveWeight(){
    	// convert poids date to seconds
    	int selectedDate = bdapp.dateToSeconds(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    	
    	// Get today's date
    	Calendar calendar = Calendar.getInstance();
    	int currYear = calendar.get(Calendar.YEAR);
    	int currMonth = calendar.get(Calendar.MONTH);
    	int currDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Today goes through the same dateToSeconds conversion as the picked date, so the two
        // compare directly and a larger picked value means a future date.
        int currSeconds = bdapp.dateToSeconds(currYear, currMonth, currDay);  
    	
    	String messageSaisie = "";
    	
        String sPoids = poidsEdit.getText().toString();
        String sNote = noteEdit.getText().toString();
        // Text that is no number, such as a lone ".", counts as a missing weight.
        double poids = 0;
        try {
            poids = Double.parseDouble(sPoids);
        } catch (NumberFormatException e) {
            sPoids = "";
        }
        
        // Empeche d'avoir poids en date future
        if (sPoids.length() > 0 && sNote.length() < 101 && ! (selectedDate > currSeconds) ) {
        	// insertWeight receives the date in seconds, the parsed weight, the note and the unit
        	// read at creation; a result above 0 counts as success.
        	long insert = bdapp.insertWeight(selectedDate, poids, sNote, unit);
        	if (insert > 0){
        		messageSaisie = getResources().getString(StringIds.message_saisie_ok);
        	} else {
        		messageSaisie = getResources().getString(StringIds.message_saisie_pb);
        	}
        } else {
        	// Each failing check appends its own message with no separator, so an empty weight
        	// with a 120-character note shows both texts back to back.
        	if (sPoids.length() == 0) {
        		messageSaisie = messageSaisie + getResources().getString(StringIds.message_saisie_poids_manque);
        	}
        	if (sNote.length() >= 101) {
        		messageSaisie = messageSaisie + getResources().getString(StringIds.message_saisie_note_longue);
        	}
        	if (selectedDate > currSeconds) {
        		messageSaisie = messageSaisie + getResources().getString(StringIds.message_saisie_date_erreur);
        	}
        }
        Toast.makeText(contexte, messageSaisie, Toast.LENGTH_LONG).show();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a destroy that comes before onActivityCreated has opened the database.
        if (bdapp != null) {
            bdapp.close();
        }
    }
    
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item;
        item = menu.findItem(ViewIds.menu_validation);
        item.setVisible(true);
        item = menu.findItem(ViewIds.menu_recherche);
        item.setVisible(false);
        item = menu.findItem(ViewIds.menu_poids);
        item.setEnabled(false);
        // mutate gives the icon its own drawable state, so the alpha of 130 out of 255 dims only
        // this copy and not other users of the same resource.
        item.getIcon().mutate().setAlpha(130);
        super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	super.onOptionsItemSelected(item);
        if (item.getItemId() == ViewIds.menu_validation) {
            saveWeight();
        }
        // Returning false marks the item as not consumed, even after saveWeight has run.
        return false;
    }

}

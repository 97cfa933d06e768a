/*
 * Receives the date chosen in a date dialog and copies it into the given input fragment's day,
 * month and year, its date label and its date picker.
 */
package com.torlano.nutfree;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener
{
	
	final PoidsInputFragment maPoidsInputFragment;
	
	DateSetListener(PoidsInputFragment poidsInputFragment) {
        this.maPoidsInputFragment = poidsInputFragment;
    }
	
    @Override
    public void onDateSet(DatePicker aView, int aYear, int aMonth, int aDay) {
    	maPoidsInputFragment.year = aYear;
    	maPoidsInputFragment.month = aMonth;
    	maPoidsInputFragment.day = aDay;
    	// The month is shown plus one because the picker counts months from zero, so month 0
    	// displays as 1.
    	maPoidsInputFragment.dateText.setText((maPoidsInputFragment.month+1) + "-" + maPoidsInputFragment.day + "-" + maPoidsInputFragment.year + " ");
    	maPoidsInputFragment.datePicker.init(maPoidsInputFragment.year, maPoidsInputFragment.month, maPoidsInputFragment.day, null);
    }
}

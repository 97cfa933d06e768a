/*
 * Formats the date view of one weight journal row as the formatted date, then the weight and its
 * unit; for every other view it leaves binding to the adapter.
 */
package com.torlano.nutfree;

import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;

class JournalViewBinder implements SimpleCursorAdapter.ViewBinder
{

	final PoidsJournalFragment maPoidsJournalFragment;
	private final SimpleDateFormat dateFormat;

	JournalViewBinder(PoidsJournalFragment poidsJournalFragment, SimpleDateFormat dateFormat) {
		this.maPoidsJournalFragment = poidsJournalFragment;
		this.dateFormat = dateFormat;
    }
	

    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        // Returning false for other views lets SimpleCursorAdapter fill them with the column's
        // plain text.
        if (view.getId() == ViewIds.poidsdate) {
            int date_column_index = cursor.getColumnIndex("ladate");
            final double weight =  Double.parseDouble(cursor.getString(cursor.getColumnIndex("ladate_poids_valeur")));
            String weightToWrite = String.valueOf(weight);
            // Remove trailing dot
            if (Math.floor(weight) == weight) {
            	// A whole weight such as 70.0 is shown as "70", while 72.5 stays "72.5".
            	weightToWrite = String.valueOf((int)weight);
            }
            String units;
            // A stored unit of 0 means pounds; any other value means kilograms.
            if (cursor.getInt(cursor.getColumnIndex("ladate_unite_mesure")) == 0) {
                units = maPoidsJournalFragment.getResources().getString(StringIds.lbs_symbole);
            } else {
                units = maPoidsJournalFragment.getResources().getString(StringIds.kg_symbole);
            }
            // Html.fromHtml renders the date underlined and bold, then four non-breaking spaces,
            // the weight and the unit.
            String dateInString = maPoidsJournalFragment.dbHelper.formatDate(cursor.getInt(date_column_index), dateFormat, 1);
            ((TextView)view).setText(Html.fromHtml("<u><b>" + dateInString + "</b></u>&nbsp;&nbsp;&nbsp;&nbsp;" + weightToWrite + " " + units));
            return true;
        } else {
            return false;
        }
    }
}

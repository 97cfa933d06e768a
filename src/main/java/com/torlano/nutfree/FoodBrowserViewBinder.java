/*
 * Renders the food name column of the food browser. Names of foods that have favourite records get
 * a highlighted marker word appended; the count comes from the owner's query helper.
 */
package com.torlano.nutfree;

import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Permet d'afficher en couleurs les suggestions beaucoup enregistrées
 */
class FoodBrowserViewBinder implements SimpleCursorAdapter.ViewBinder {
	final AjouterBrowserAliments owner;

	FoodBrowserViewBinder(AjouterBrowserAliments owner) {
		this.owner = owner;
	}

	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

		boolean output = false; // Renvoyer 'true' si l'affichage a été géré et 'false' sinon

		// Relies on the cursor projection putting the name at index 0 and the food id at index 1;
		// other columns use the default binding.
		if(columnIndex == 0) { // Alimentnom

			String myItemText = cursor.getString(0);
			int alimentId = cursor.getInt(1);
			// Runs one count query for each bound row.
			int nombreEnregistrements = this.owner.alimentQueryHelper.countFavorites(alimentId);

			TextView v = (TextView) view;
			if(nombreEnregistrements>0) {

				String appendix = " " + owner.getResources().getString(StringIds.top_favori_word_FoodBrowserAliments) + " ";
				// The text is the name, a space, then the appendix with its own spaces. For
				// example, "Apple" + " " + " Top " gives "Apple  Top " of length 11, so with an
				// appendix length of 5 the span covers indices 6 to 11.
				Spannable span = new SpannableString(myItemText + " " + appendix);
				int startIndex = span.length() - appendix.length();
				int endIndex = span.length() ;

				span.setSpan(new ForegroundColorSpan(owner.getResources().getColor(ColorRes.couleur_top_favori_texte)), startIndex, endIndex, Spannable.SPAN_POINT_MARK);
				span.setSpan(new BackgroundColorSpan(owner.getResources().getColor(ColorRes.couleur_top_favori_fond)), startIndex, endIndex, Spannable.SPAN_POINT_MARK);
				span.setSpan(new StyleSpan(Typeface.NORMAL), startIndex, endIndex, 0);
				v.setText(span);

			} else {
				v.setText(myItemText);
			}

			// Returned as true for this column whether or not a marker was added, so the default
			// binding never overwrites the text.
			output = true;
		}

		return output;
	}

}

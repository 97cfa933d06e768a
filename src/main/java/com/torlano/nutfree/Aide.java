/*
 * Shows a help screen whose body is an HTML string resource, rendered into a TextView with
 * tappable links.
 */
package com.torlano.nutfree;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

public class Aide extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.aide);

		final String htmltext = getResources().getString(StringIds.contenu_activite_aide);

		Spanned spanned = Html.fromHtml(htmltext);

		final TextView textview = (TextView) findViewById(ViewIds.contenu_activite_aide);

		textview.setText(spanned);

		// Html.fromHtml only creates link spans; this movement method is what makes them respond
		// to taps.
		final MovementMethod methodtext = LinkMovementMethod.getInstance();

		textview.setMovementMethod(methodtext);
	}
}

/*
 * Shows an upgrade screen whose text is an HTML string resource rendered into a TextView, and
 * hands the purchase button to an UpgradeButtonListener built with this activity. It extends
 * Activity directly and does not call initActivity.
 */
package com.torlano.nutfree;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;
import android.widget.TextView;

public class Upgrade extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.upgrade);
		// Activity text
		Spanned asHtmlText = Html.fromHtml(getResources().getString(
		  StringIds.contenu_activite_upgr_txt));

		// Html.fromHtml turns the resource's markup into styled spans, so tags in the string
		// appear as formatting rather than as text.
		TextView activiteUpgradeTxtView = (TextView) findViewById(ViewIds.contenu_activite_upgrade);
		activiteUpgradeTxtView.setText(asHtmlText);

		// Bouton Achat
		Button achat_btn = (Button) findViewById(ViewIds.btn_achat_upgrade_id);
		achat_btn.setOnClickListener(new UpgradeButtonListener(this));
	}

}

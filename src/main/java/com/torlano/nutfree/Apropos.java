/*
 * Shows the about screen: the installed version name and the food database version are placed into
 * an HTML string resource whose links can be tapped. The AlimentStore is opened only to read the
 * database version and is closed in onDestroy, and the menu entry leading here is greyed out.
 */
package com.torlano.nutfree;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public class Apropos extends BaseActivity implements
		AdapterView.OnItemSelectedListener {
	AlimentStore alimentDb;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.apropos);

		initActivity();

		String version;
		int dbVersion;
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returning here leaves alimentDb null, which onDestroy checks for.
			return;
		}

		alimentDb = new AlimentStore(getBaseContext());
		alimentDb.open();

		dbVersion = alimentDb.getDatabaseVersion();

		// The format receives the version name first and the database version second.
		String phraseVersions = String.format(getResources().getString(
				StringIds.contenu_activite_apropos), version,
				dbVersion);

		Spanned contenuApropos = Html.fromHtml(phraseVersions);

		TextView aProposContenu = (TextView) findViewById(ViewIds.contenu_activite_apropos);
		aProposContenu.setText(contenuApropos);
		// Without this movement method, links in the HTML text would not respond to taps.
		aProposContenu.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * alimentDb is null when onCreate returned early, hence the check.
	 */
	public void onDestroy() {
		super.onDestroy();
		if (alimentDb != null) {
			alimentDb.close();
		}
	}

	// Surcharge de onPrepareOptionsMenu pour griser l'entrée "À propos" du
	// menu
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(ViewIds.menu_apropos);
		item.setEnabled(false);
		// mutate() keeps the alpha of 130 out of 255 from affecting other users of the same
		// drawable.
		item.getIcon().mutate().setAlpha(130);
		super.onPrepareOptionsMenu(menu);
		return true;
	}
}

package com.torlano.nutfree;

import android.app.ActionBar;
import android.os.Bundle;

/**
 * Hosts the settings tabs: objectives, then the daily reference values (AJR). The AJR screen
 * depends on the package, as for the food form in BaseActivity. Tags passed to each listener must
 * stay distinct.
 */
public class ParametresTabs extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.parametrestabs);
		initActivity();

		ActionBar bar = getActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Display tab for objectives
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.icone_objectifs_titre))
				.setTabListener(new FragmentTabListener<ObjectivesFragment>(this, "parametresobjectifs",
						ObjectivesFragment.class)));
		// Display tab for AJR values: French screen or US screen
		if (packageName.equals("com.torlano.nutlib") || packageName.equals("com.torlano.nutfreelib")) {
			bar.addTab(bar.newTab()
					.setText(getResources().getString(StringIds.icone_avances_titre))
					.setTabListener(new FragmentTabListener<NutrimentFragment>(this, "parametresavances",
							NutrimentFragment.class)));
		} else if (packageName.equals("com.myfoodsus.nutuslib") || packageName.equals("com.myfoodsus.nutusfreelib")) {
			bar.addTab(bar.newTab()
					.setText(getResources().getString(StringIds.icone_avances_titre))
					.setTabListener(new FragmentTabListener<AjrFragment>(this, "parametresavancesus",
							AjrFragment.class)));
		}
		// An explicit tab_select extra takes precedence. tab_select must hold a numeric string, or
		// parsing throws.
		if (null != getIntent().getExtras()) {
			if (getIntent().getExtras().containsKey("tab_select")) {
				bar.setSelectedNavigationItem(Integer.parseInt(getIntent().getExtras().getString("tab_select")));
			}
		}
		else if (savedInstanceState != null) {
			bar.setSelectedNavigationItem(
					savedInstanceState.getInt("tab", 0));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back under the same key in onCreate.
		outState.putInt("tab", getActionBar().getSelectedNavigationIndex());
	}

}

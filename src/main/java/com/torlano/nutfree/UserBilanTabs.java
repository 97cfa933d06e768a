/*
 * Hosts three action-bar tabs for meters, a summary and graphs, each fragment created through
 * FragmentTabListener under its own tag. The selected tab is first restored from saved state, then
 * replaced by a tab_select extra when one is present.
 */
package com.torlano.nutfree;

import android.app.ActionBar;
import android.os.Bundle;

public class UserBilanTabs extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(LayoutIds.userbilantabs);
		initActivity();

		ActionBar bar = getActionBar(); 
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Build and initialize Tab information
		// Display tab for meters
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.tab_userbilan_compteurs))
				.setTabListener(new FragmentTabListener<BilanFragment>(this, "userbilancalories", 
						BilanFragment.class)));
		// Display tab for summary
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.tab_userbilan_resume))
				.setTabListener(new FragmentTabListener<UserBilanFragment>(this, "userbilancompteurs", 
						UserBilanFragment.class)));
		// Display tab for graphs
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.tab_userbilan_graphe))
				.setTabListener(new FragmentTabListener<NutrimentGraphFragment>(this, "userbilangraphe", 
						NutrimentGraphFragment.class)));
		// Saved state is applied first so that a tab_select string extra, e.g. "2" for the graph
		// tab, can override it below.
		if (savedInstanceState != null) { 
			bar.setSelectedNavigationItem( 
					savedInstanceState.getInt("tab", 0)); 
		} 
		if (null != getIntent().getExtras()) {
			if (getIntent().getExtras().containsKey("tab_select")) {
				bar.setSelectedNavigationItem(Integer.parseInt(getIntent().getExtras().getString("tab_select")));	
			}
		}
		else if (savedInstanceState != null) { 
			// Reached only when the intent has no extras, so it repeats the selection already made
			// above.
			bar.setSelectedNavigationItem( 
					savedInstanceState.getInt("tab", 0)); 
		} 
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under "tab", the key read back in onCreate.
		outState.putInt("tab", getActionBar().getSelectedNavigationIndex()); 
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}

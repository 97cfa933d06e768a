/*
 * Hosts two action-bar tabs, an input fragment and a journal fragment, and passes the launching
 * intent's date, weight and note only to the input fragment. The selected tab comes from a
 * tab_select extra, or from saved state when the intent carries no extras.
 */
package com.torlano.nutfree;

import android.app.ActionBar;
import android.os.Bundle;

public class PoidsTabs extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(LayoutIds.poidstabs);
		initActivity();
		ActionBar bar = getActionBar(); 
		// Build and initialize Tab information
		Bundle args = new Bundle();
		// Absent extras fall back to -1 for the date, 0 for the weight and null for the note.
		args.putInt("inDate", getIntent().getIntExtra("inDate", -1));
		args.putDouble("inPoids", getIntent().getDoubleExtra("inPoids", 0));
		args.putString("inNote", getIntent().getStringExtra("inNote"));
		// Display Input tab
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.Saisie))
				.setTabListener(new FragmentTabListener<PoidsInputFragment>(this, "poidsinput", 
						PoidsInputFragment.class, args)));
		// Display Journal tab
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.Journal))
				.setTabListener(new FragmentTabListener<PoidsJournalFragment>(this, "poidsjournal", 
						PoidsJournalFragment.class)));
		// Set tab navigation
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Any extra at all, such as inDate, skips restoring the saved tab; tab_select must be a
		// string index, e.g. "1" selects the journal tab.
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
		// Stored index is read back in onCreate under the same "tab" key.
		outState.putInt("tab", getActionBar().getSelectedNavigationIndex()); 
	}

}

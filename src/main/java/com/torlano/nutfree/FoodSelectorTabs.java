package com.torlano.nutfree;

import android.app.ActionBar;
import android.os.Bundle;

/**
 * Hosts the food selector tabs: foods poorest in a nutrient, richest in a nutrient, both at once,
 * then the help page. The three selector tabs share FoodSelectorFragment, told apart by the
 * "typerecherche" argument, so their tags must stay distinct.
 */
public class FoodSelectorTabs extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.foodselectortabs);
		initActivity();

		ActionBar bar = getActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		Bundle mini = new Bundle();
		mini.putString("typerecherche", "Mini");
		Bundle maxi = new Bundle();
		maxi.putString("typerecherche", "Maxi");
		Bundle minimaxi = new Bundle();
		minimaxi.putString("typerecherche", "MiniMaxi");
		// Display tab Mini
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.tab_selector_minimiser))
				.setTabListener(new FragmentTabListener<FoodSelectorFragment>(this, "selecteurmini",
						FoodSelectorFragment.class, mini)));
		// Display tab Maxi
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.tab_selector_maximiser))
				.setTabListener(new FragmentTabListener<FoodSelectorFragment>(this, "selecteurmaxi",
						FoodSelectorFragment.class, maxi)));
		// Display tab MiniMaxi
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.tab_selector_minimaxi))
				.setTabListener(new FragmentTabListener<FoodSelectorFragment>(this, "selecteurminimaxi",
						FoodSelectorFragment.class, minimaxi)));
		// Display tab for help
		bar.addTab(bar.newTab()
				.setText(getResources().getString(StringIds.tab_selector_aide))
				.setTabListener(new FragmentTabListener<FoodSelectorHelpFragment>(this, "selecteuraide",
						FoodSelectorHelpFragment.class)));
		if (savedInstanceState != null) {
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

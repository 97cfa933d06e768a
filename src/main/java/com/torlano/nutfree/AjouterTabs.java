/*
 * Hosts five action-bar tabs, each backed by a FragmentTabListener that shows one fragment class
 * under its own tag. After initActivity and an upgrade dialog that AppConfig can switch off, the
 * tabs are added in a fixed order, so indices 0 to 4 follow that order. The first tab shown comes
 * from a "tab_select" string extra or, when the intent has no extras at all, from the index that
 * onSaveInstanceState stored under "tab".
 */
package com.torlano.nutfree;

import android.app.ActionBar;
import android.os.Bundle;

public class AjouterTabs extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.ajoutertabs);

        initActivity();

        if (AppConfig.showUpgradeDialog) {
            UpgradeDialogHelper.maybeShowUpgradeDialog(this);
        }

        final ActionBar actionBar = getActionBar();

        // Tabs only appear in the action bar in tab navigation mode, so this is set before any tab
        // is added.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // The order of the addTab calls fixes the indices used by "tab_select" and the saved
        // "tab": search 0, recent 1, favourites 2, created 3, categories 4.
        actionBar.addTab(actionBar
                .newTab()
                .setText(getResources().getString(StringIds.activite_aliment_btn_moteur_rech))
                .setTabListener(
                        new FragmentTabListener<MotorSearchFragment>(this, "ajoutermoteur",
                                MotorSearchFragment.class)));

        actionBar
                .addTab(actionBar
                        .newTab()
                        .setText(getResources().getString(StringIds.activite_aliment_btn_recent))
                        .setTabListener(
                                new FragmentTabListener<RecentAlimentsFragment>(this, "ajouterrecent",
                                        RecentAlimentsFragment.class)));

        actionBar
                .addTab(actionBar
                        .newTab()
                        .setText(getResources().getString(StringIds.activite_aliment_btn_favoris))
                        .setTabListener(
                                new FragmentTabListener<FavoriteAlimentsFragment>(this, "ajouterfav",
                                        FavoriteAlimentsFragment.class)));

        actionBar.addTab(actionBar
                .newTab()
                .setText(getResources().getString(StringIds.activite_aliment_btn_crealiste))
                .setTabListener(
                        new FragmentTabListener<CreatedFoodsFragment>(this, "ajoutercrees",
                                CreatedFoodsFragment.class)));

        actionBar.addTab(actionBar
                .newTab()
                .setText(getResources().getString(StringIds.activite_aliment_btn_categories))
                .setTabListener(
                        new FragmentTabListener<CategoriesFragment>(this, "ajoutercategs",
                                CategoriesFragment.class)));

        // On gère l'onglet sélectionné

        if (getIntent().getExtras() != null) {

            // When extras exist they take priority, and saved state is never consulted, even if
            // "tab_select" is absent.
            if (getIntent().getExtras().containsKey("tab_select")) {

                final String numonglet = getIntent().getExtras().getString("tab_select");

                // The index arrives as a string, so a non-numeric value throws
                // NumberFormatException; for example "2" selects the favourites tab.
                final int intonglet = Integer.parseInt(numonglet);

                actionBar.setSelectedNavigationItem(intonglet);
            }

        } else if (savedInstanceState != null) {

            // A missing key falls back to 0, the search tab.
            actionBar.setSelectedNavigationItem(savedInstanceState.getInt("tab", 0));
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // This saved value is the one read back when the activity is recreated without intent
        // extras.
        outState.putInt("tab", getActionBar().getSelectedNavigationIndex());
    }

}

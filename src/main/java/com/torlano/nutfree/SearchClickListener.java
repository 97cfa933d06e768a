/*
 * Search button handler. It reads the spinners of FoodSelectorFragment and refuses two identical
 * nutrients in MiniMaxi mode when AppFlags.isFreeVersion is clear. It then sets the fragment's
 * number formats and calls showResults.
 */
package com.torlano.nutfree;

import android.view.View;
import android.widget.Toast;

import java.text.DecimalFormat;

class SearchClickListener implements View.OnClickListener {

    final FoodSelectorFragment fragment;

    SearchClickListener(FoodSelectorFragment fragment) {
        this.fragment=fragment;
    }

    public void onClick(View view) {

        // On a cursor-backed spinner, getSelectedItemId gives the row id of the chosen nutrient;
        // nutri2 stays 0 unless the second spinner is read.
        Integer nutri1 = (int)fragment.nutri1Spinner.getSelectedItemId();
        Integer nutri2 = 0;

        // si selecteur MiniMaxi et produit acheté, alors un second nutriment (nutri 2)
        if ((fragment.searchType.equals("MiniMaxi")) && !AppFlags.isFreeVersion) {

            nutri2=(int)fragment.nutri2Spinner.getSelectedItemId();

            if(fragment.nutri1Spinner.getSelectedItemId()==fragment.nutri2Spinner.getSelectedItemId()) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(StringIds.msg_2_nutriments_doiv_etre_differents),
                        Toast.LENGTH_LONG).show();
                return;
            }
        }

        Integer methode=fragment.methodSpinner.getSelectedItemPosition();
        Integer categ=fragment.categorySpinner.getSelectedItemPosition();

        // Format 2, 1 et 0 décimale
        fragment.twoDecimalFormat = new DecimalFormat("0.00");
        // These formats must exist before showResults, because its row adapters format every value
        // with them.
        fragment.oneDecimalFormat = new DecimalFormat("0.0");
        fragment.noDecimalFormat = new DecimalFormat("0");

        fragment.showResults(nutri1, nutri2, methode, categ, fragment.searchType);
    }
}

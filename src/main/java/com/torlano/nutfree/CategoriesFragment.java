package com.torlano.nutfree;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Lists the food categories. A tap opens the category browser (AjouterBrowserAliments) on that
 * category.
 */
public class CategoriesFragment extends Fragment implements AdapterView.OnItemClickListener {

    Cursor cursor;
    View rootView;
    NutrimentDao database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened once per fragment, even when the tab detaches and re-attaches it.
        database = new NutrimentDao(getActivity()).open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(LayoutIds.ajouterfragmentlistecategories, container, false);

    }

    public void onActivityCreated(Bundle savedInstanceState) {

        rootView = getView();

        super.onActivityCreated(savedInstanceState);

        // Recupere la liste en base (null when the table is empty)
        this.cursor = database.getCategories();

        if (this.cursor != null) {

            getActivity().startManagingCursor(this.cursor);

            String[] from = new String[] { "CategLibelle" };
            int[] to = new int[] { ViewIds.macategorienom };

            SimpleCursorAdapter mySimpleListAdapter = new SimpleCursorAdapter(getActivity(),
                    LayoutIds.ajouterfragmentlistecategoriesrow, cursor, from, to);

            ListView myList = rootView.findViewById(ViewIds.categoriesListView);
            myList.setAdapter(mySimpleListAdapter);

            myList.setOnItemClickListener(this);
        }

    }

    /**
     * id is the category's rowid; the browser reads it with getIntExtra.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent browser = new Intent(getActivity(), AjouterBrowserAliments.class);
        browser.putExtra("idcateg", (int) id);
        browser.putExtra("libellecateg",
                ((TextView) view.findViewById(ViewIds.macategorienom)).getText().toString());
        startActivity(browser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        database.close();
    }

}

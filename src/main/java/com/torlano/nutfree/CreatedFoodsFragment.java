/*
 * Shows the user's own created foods in a list. After the view is inflated, onActivityCreated
 * opens the food store once and fetches the created foods. When the store returns null it shows an
 * empty-list message; otherwise it binds the cursor through CreatedFoodsAdapter and
 * CreatedFoodsViewBinder, and item clicks open the food sheet. The store opened here is closed in
 * onDestroy, and the row listeners reach it through the database field.
 */
package com.torlano.nutfree;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class CreatedFoodsFragment extends Fragment {

    /**
     * Cursor over the created foods; handed to the activity for lifecycle management and shared
     * with the adapter and its listeners.
     */
    Cursor cursor;
    View rootView;
    /**
     * Opened lazily on the first onActivityCreated and reused if the method runs again; closed in
     * onDestroy.
     */
    AlimentStore database;
    String packageName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(LayoutIds.ajouterfragmentalimentscrees, container, false);

    }

    public void onActivityCreated(Bundle savedInstanceState) {

        // getView only returns the layout after onCreateView has inflated it, so view lookups
        // happen here.
        rootView = getView();

        packageName = getActivity().getPackageName(); // Renvoie le nom du package de cette application

        super.onActivityCreated(savedInstanceState);

        TextView myTextListeVide = rootView.findViewById(ViewIds.listealimentscreesvide);
        // Hidden by default and shown only when the store returns no cursor.
        myTextListeVide.setVisibility(View.GONE);

        // Recupere la liste en base
        if (database == null) {
            database = new AlimentStore(getActivity());
            database.open();}
        this.cursor = database.getCreatedAliments();

        if(this.cursor == null) {
            myTextListeVide.setVisibility(View.VISIBLE);
            myTextListeVide.setText(getResources().getString(StringIds.cettelisteestvide));
        } else {

            // Letting the activity manage the cursor ties its deactivation and requery to the
            // activity lifecycle.
            getActivity().startManagingCursor(this.cursor);

            // Only suggest_text_1 is mapped; the view binder strips the personal-food suffix from
            // it before display.
            String[] from = new String[] { "suggest_text_1" };
            int[] to = new int[] { ViewIds.alimentcreenom };

            SimpleCursorAdapter mySimpleListAdapter =
                    new CreatedFoodsAdapter(this, getActivity(), LayoutIds.ajouterfragmentalimentscreesrow, cursor, from, to);

            mySimpleListAdapter.setViewBinder(new CreatedFoodsViewBinder(this));

            // Assignation de l'adapter à la ListView
            ListView myList = rootView.findViewById(ViewIds.alimentscreesListView);
            myList.setAdapter(mySimpleListAdapter);

            // Active le click sur les items
            myList.setClickable(true);

            // Definition de la methode de traitement du clic sur un aliment de la liste
            myList.setOnItemClickListener(new CreatedFoodsItemClickListener(this));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(database != null) {
            database.close();
        }

    }

}

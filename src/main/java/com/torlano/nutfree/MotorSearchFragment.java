package com.torlano.nutfree;

import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Onglet moteur de recherche : lit l'intent de l'activité hôte (AjouterTabs, activité de
 * recherche). ACTION_VIEW ouvre la fiche de la suggestion choisie, ACTION_SEARCH liste les
 * aliments trouvés ; sans recherche, affiche les instructions.
 */
public class MotorSearchFragment extends Fragment {

    Context context;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(LayoutIds.ajouterfragmentmoteur, container, false);

    }

    public void onActivityCreated(Bundle savedInstanceState) {

        rootView = getView();
        context = getActivity();

        super.onActivityCreated(savedInstanceState);

        TextView textView = rootView.findViewById(ViewIds.text);
        ListView listView = rootView.findViewById(ViewIds.list);

        Intent intent = getActivity().getIntent();

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Suggestion choisie : on ouvre sa fiche, l'activité de recherche n'a plus d'utilité
            Intent fiche = new Intent(context, AlimentFiche.class);
            fiche.setData(intent.getData());
            startActivity(fiche);
            getActivity().finish();
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Recherche par nom (code 0 du provider), null quand rien ne correspond
            Cursor cursor = getActivity().getContentResolver().query(
                    Uri.parse("content://" + getActivity().getPackageName() + ".AlimentProvider/aliments"),
                    null, null, new String[] { query }, null);

            if (cursor == null) {
                textView.setText(getResources().getString(StringIds.no_results));
            } else {
                getActivity().startManagingCursor(cursor);

                String[] from = new String[] { "suggest_text_1" };
                int[] to = new int[] { android.R.id.text1 };

                SimpleCursorAdapter adapter = new SimpleCursorAdapter(context,
                        android.R.layout.simple_list_item_1, cursor, from, to);
                listView.setAdapter(adapter);

                // Le clic ouvre la fiche de l'aliment (id = _id = rowid de l'aliment)
                listView.setOnItemClickListener(new AlimentItemClickListener(this));
            }
        } else {
            textView.setText(getResources().getString(StringIds.search_instructions));
        }

    }

}

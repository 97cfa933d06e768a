/*
 * Lists every stored weight entry with a delete and an edit button per row, or shows an empty-list
 * message when the database returns no cursor. It opens its own database helper in
 * onActivityCreated, shares it with the row listeners through the adapter, and closes it in
 * onDestroy; the menu's graph item opens the graph screen.
 */
package com.torlano.nutfree;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;

public class PoidsJournalFragment extends Fragment {
    /**
     * Package-visible so the row's delete listener can reach it through the adapter.
     */
    WeightDatabase dbHelper;
    View rootView;
    Cursor cursor;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	setHasOptionsMenu(true);
        return inflater.inflate(LayoutIds.poidsjournalfragment, container, false);
    }

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	rootView = this.getView();
        super.onActivityCreated(savedInstanceState);
        TextView emptyText = (TextView) rootView.findViewById(ViewIds.listepoidsvide_journal);
        // The empty message starts hidden and is shown only when no cursor comes back.
        emptyText.setVisibility(View.GONE);
        if (dbHelper == null) {
            dbHelper = new WeightDatabase(getActivity());
            dbHelper.open();}
        SimpleDateFormat dateFormat = dbHelper.getDateFormat(getActivity());
        cursor = dbHelper.getAllWeights();
		if (cursor == null) {
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText(getResources().getString(StringIds.cettelisteestvide_journal));
			emptyText.setGravity(Gravity.CENTER_HORIZONTAL);
		} else {
			getActivity().startManagingCursor(cursor);
			// ladate is bound twice: poidsdate_integer gets its raw value through the adapter's
			// default text binding, while JournalViewBinder formats poidsdate.
			String[] columns = new String[]{"ladate", "ladate", "ladate_note"};
			int[] views = new int[]{ViewIds.poidsdate_integer, ViewIds.poidsdate, ViewIds.poidsnote};
			// Passing this fragment lets the row listeners reach dbHelper and start activities
			// from it.
			SimpleCursorAdapter poidsAdapter = new JournalCursorAdapter(this, getActivity(), LayoutIds.poidsjournalfragmentrow, cursor, columns, views);
	        // assign a viewbinder to deal with non-string data
	        poidsAdapter.setViewBinder(new JournalViewBinder(this, dateFormat));
	        ListView lv = (ListView)rootView.findViewById(ViewIds.poidsjournalListView);
	        lv.setAdapter(poidsAdapter);
		}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
    
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item;
        item = menu.findItem(ViewIds.menu_graphe);
        item.setVisible(true);
        item = menu.findItem(ViewIds.menu_recherche);
        item.setVisible(false);
        item = menu.findItem(ViewIds.menu_poids);
        item.setEnabled(false);
        // The weight item is disabled and a mutated copy of its icon is dimmed to alpha 130.
        item.getIcon().mutate().setAlpha(130);
        super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	super.onOptionsItemSelected(item);
    	 Intent showPoidsGraphe;
        if (item.getItemId() == ViewIds.menu_graphe) {
            	showPoidsGraphe = new Intent(this.getActivity(), PoidsGraphe.class);
            	startActivity(showPoidsGraphe);
        }
        // Returning false leaves the item marked as not consumed.
        return false;
    }
}

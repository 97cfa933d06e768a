package com.torlano.nutfree;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * @brief fragment des aliments récents du dernier type de repas vu<br>
 * 
 * @li checkedStates : tableau état des checkboxes
 * 
 */
public class RecentAlimentsFragment extends Fragment {

	/**
	 * checkedStates holds one Boolean per cursor row, indexed by the adapter position.
	 */
	protected View rootView;
	private RepasDatabase mealDatabase;
	SharedPreferences prefs;
	int lastDayViewed;
	int lastMealTypeViewed;
	Cursor cursor;
	Context context;
	ListView listView;

	// sauvegarde de l'état des checkboxes multichoix
	ArrayList checkedStates =  new ArrayList();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// inflater view of the fragment
		setHasOptionsMenu(true);
		return inflater.inflate(R.layout.ajouterfragmentrecent, container, false);
	}


	/**
	 * rootView comes from getView, so this relies on onCreateView having inflated the layout
	 * first.
	 */
	public void onActivityCreated(Bundle savedInstanceState){
		this.rootView = this.getView();
		this.context = getActivity();
		super.onActivityCreated(savedInstanceState);

		final TextView emptyTextView = (TextView) rootView.findViewById(R.id.listealimentsfavorisvide);
		emptyTextView.setVisibility(View.GONE);

		// données
		// Open the existing database
		if (mealDatabase == null) {
			mealDatabase =  new RepasDatabase(getActivity());
			mealDatabase.open();}
		// The prefs file is named package + ".fichierpref". A missing day or meal type reads as 0.
		prefs = context.getSharedPreferences(context.getPackageName()+".fichierpref",Context.MODE_PRIVATE);
		lastDayViewed =prefs.getInt("dernierJourVu", 0);
		lastMealTypeViewed = prefs.getInt("dernierTypeRepasVu", 0);

		cursor = mealDatabase.queryMealsByType(lastMealTypeViewed);
		// A null cursor shows the empty message, and onPrepareOptionsMenu then hides validation
		// and shows search.
		if (cursor != null){

			// init tableau etat checkboxes
			for ( int i = 0 ; i < cursor.getCount(); i++){
				// One false per row keeps checkedStates indexes aligned with list positions for
				// the adapter and listener.
				checkedStates.add(i, false);
			}

			getActivity().startManagingCursor(cursor);

			// tableau des colonnes affichees
			String[] columns = new String[] { 
					"NomAliment",
					"UserRepasAlimentId", 
					"UserRepasMesureId",
					"UserRepasQuantite",
					"UserRepasPoids",
					"UserRepasPoids", // pour la corriger
					"UserRepasMesureLibelle"
			} ;
			// vues cibles de la ligne
			int[] to = new int[] { 
					R.id.alimentrecentnom, 
					R.id.idaliment, 
					R.id.recentmesureid, 
					R.id.recentquantity, 
					R.id.recentpoids, 
					R.id.recentpoids2,
					R.id.recentmesurelibelle
			};

			// columns and to are paired by index and must stay the same length and order.
			// UserRepasPoids feeds both recentpoids and recentpoids2, and the adapter reformats
			// the second.
			RecentCursorAdapter cursorAdapter = new RecentCursorAdapter(this, getActivity(), R.layout.ajouterfragmentrecentrow, cursor, columns, to);
			// Find the ListView resource.  
			listView = (ListView) rootView.findViewById(R.id.recentListView);  

			// Set the adapter as the ListView's adapter.

			listView.setAdapter( cursorAdapter );

			listView.setOnItemClickListener(new RecentItemClickListener(this));

		}else{
			emptyTextView.setVisibility(View.VISIBLE);
			emptyTextView.setText(getResources().getString(R.string.cettelisteestvide));
		}
	}


	public void onDestroy() {
		super.onDestroy();
		if(mealDatabase != null){
			mealDatabase.close();
		}
	}


	/**
	 * appelee au lancement du menu d'options
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu){
		if (cursor == null){
			// validation
			MenuItem menu_objet = menu.findItem(R.id.menu_validation);
			menu_objet.setVisible(false);
			menu_objet = menu.findItem(R.id.menu_recherche);
			menu_objet.setVisible(true);
		}else{
			// validation
			MenuItem menu_objet = menu.findItem(R.id.menu_validation);
			menu_objet.setVisible(true);
			menu_objet = menu.findItem(R.id.menu_recherche);
			menu_objet.setVisible(false);
		}
		super.onPrepareOptionsMenu(menu);
	}

	/**
	 * gestion des clics menu options
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Validation walks the whole cursor from the first row, with j tracking the position in
		// checkedStates. Each checked row is inserted under the last viewed day and meal type.
		// UserBilanTabs is started once, after the loop, if an insert succeeded.
		super.onOptionsItemSelected(item);
		// Handle item selection
		if (cursor!=null){
			if (item.getItemId() == R.id.menu_validation){
				// valider le choix
				cursor.moveToFirst();
				int j = 0;
				boolean ajoute = false;
				do {
					if ((Boolean) checkedStates.get(j)){
						// enregistrement dans la base de donnees
						int repasAlimentId = cursor.getInt(cursor.getColumnIndex("UserRepasAlimentId"));
						double repasQuantite = cursor.getDouble(cursor.getColumnIndex("UserRepasQuantite"));
						int repasMesureId = cursor.getInt(cursor.getColumnIndex("UserRepasMesureId"));
						double repasGrammes = cursor.getDouble(cursor.getColumnIndex("UserRepasPoids"));
						String mesureLibelle = cursor.getString(cursor.getColumnIndex("UserRepasMesureLibelle"));

						// Insert into database
						long rowId = mealDatabase.insertMeal( lastDayViewed, lastMealTypeViewed, repasAlimentId, repasQuantite, repasMesureId, repasGrammes, mesureLibelle);
						// si pas d'erreur
						if (rowId > 0)
						{
							ajoute = true;
						}else{
							Toast.makeText(getActivity(), getResources().getString(R.string.Erreurs), Toast.LENGTH_LONG).show();
						}
					}
					j++;
				} while (cursor.moveToNext());
				if (ajoute) {
					startActivity(new Intent(getActivity(), UserBilanTabs.class));
				}
				// false is returned on every path.
				return false;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

}

package com.torlano.nutfree;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashSet;

/**
 * @brief fragment des aliments favoris<br>
 * 
 * Jumeau de RecentAlimentsFragment : liste à cases à cocher, le ✓ ajoute les favoris cochés
 * au dernier jour et type de repas vus, le clic sur une ligne ouvre la fiche.
 * 
 * @li checkedStates : positions des lignes cochées
 * 
 */
public class FavoriteAlimentsFragment extends Fragment implements SimpleCursorAdapter.ViewBinder,
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {

	protected View rootView;
	private AlimentStore favoriDatabase;
	Cursor cursor;
	Context context;
	ListView listView;

	// sauvegarde de l'état des checkboxes multichoix
	HashSet<Integer> checkedStates;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// une seule ouverture par fragment, même s'il est détaché puis rattaché
		favoriDatabase = new AlimentStore(getActivity()).open();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// inflater view of the fragment
		setHasOptionsMenu(true);
		return inflater.inflate(LayoutIds.ajouterfragmentfavoris, container, false);
	}


	public void onActivityCreated(Bundle savedInstanceState){
		this.rootView = this.getView();
		this.context = getActivity();
		super.onActivityCreated(savedInstanceState);

		final TextView emptyTextView = (TextView) rootView.findViewById(ViewIds.listealimentsfavorisvide);
		emptyTextView.setVisibility(View.GONE);

		// données
		cursor = favoriDatabase.getFavorites();
		if (cursor != null){

			// aucune case cochée
			checkedStates = new HashSet<Integer>();

			getActivity().startManagingCursor(cursor);

			// _id sert à la case à cocher, FavoriPoids au poids en grammes
			String[] columns = new String[] { 
					"suggest_text_1",
					"_id",
					"FavoriPoids"
			} ;
			int[] to = new int[] { 
					ViewIds.alimentfavorinom, 
					ViewIds.checkBox1, 
					ViewIds.favoripoids2
			};

			SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(getActivity(), LayoutIds.ajouterfragmentfavorisrow, cursor, columns, to);
			cursorAdapter.setViewBinder(this);

			listView = (ListView) rootView.findViewById(ViewIds.favorisListView);
			listView.setAdapter( cursorAdapter );
			listView.setOnItemClickListener(this);

		}else{
			emptyTextView.setVisibility(View.VISIBLE);
			emptyTextView.setText(getResources().getString(StringIds.cettelisteestvide));
		}
	}


	/**
	 * Affichage d'une ligne : nom (quantité x mesure), poids en grammes entiers, case à cocher
	 * dont l'état est gardé dans checkedStates (position dans le tag).
	 */
	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
		if (view.getId() == ViewIds.checkBox1) {
			CheckBox cb = (CheckBox) view;
			cb.setTag(cursor.getPosition());
			cb.setOnCheckedChangeListener(this);
			cb.setChecked(checkedStates.contains(cursor.getPosition()));
			return true;
		} else if (view.getId() == ViewIds.alimentfavorinom) {
			// quantité entière affichée sans ".0", comme dans la fiche
			double qte = cursor.getDouble(cursor.getColumnIndex("FavoriQuantite"));
			((TextView) view).setText(cursor.getString(columnIndex) + " ("
					+ (qte % 1 == 0 ? String.valueOf((int) qte) : String.valueOf(qte)) + "x"
					+ cursor.getString(cursor.getColumnIndex("FavoriMesureLibelle")) + ")");
			return true;
		} else if (view.getId() == ViewIds.favoripoids2) {
			((TextView) view).setText(String.valueOf((int) cursor.getDouble(columnIndex)) + "g");
			return true;
		}
		return false;
	}


	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			checkedStates.add((Integer) buttonView.getTag());
		} else {
			checkedStates.remove((Integer) buttonView.getTag());
		}
	}


	/**
	 * Clic sur une ligne : ouvre la fiche de l'aliment (id = _id = rowid de l'aliment).
	 * La fiche reprend elle-même la mesure et la quantité du favori.
	 */
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent fiche = new Intent(getActivity(), AlimentFiche.class);
		fiche.setData(Uri.withAppendedPath(Uri.parse("content://" + getActivity().getPackageName() + ".AlimentProvider/aliments"), String.valueOf(id)));
		startActivity(fiche);
	}


	public void onDestroy() {
		super.onDestroy();
		if(favoriDatabase != null){
			favoriDatabase.close();
		}
	}


	/**
	 * appelee au lancement du menu d'options
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu){
		// validation seulement s'il y a des favoris, sinon la recherche
		menu.findItem(ViewIds.menu_validation).setVisible(cursor != null);
		menu.findItem(ViewIds.menu_recherche).setVisible(cursor == null);
		super.onPrepareOptionsMenu(menu);
	}

	/**
	 * gestion des clics menu options : les favoris cochés sont ajoutés au dernier jour et type
	 * de repas vus, puis le bilan est ouvert une fois.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		if (cursor != null && item.getItemId() == ViewIds.menu_validation){
			SharedPreferences prefs = context.getSharedPreferences(context.getPackageName()+".fichierpref",Context.MODE_PRIVATE);
			int lastDayViewed = prefs.getInt("dernierJourVu", 0);
			int lastMealTypeViewed = prefs.getInt("dernierTypeRepasVu", 0);

			RepasDatabase mealDatabase = new RepasDatabase(getActivity()).open();

			boolean ajoute = false;
			for (int j = 0; cursor.moveToPosition(j); j++) {
				if (checkedStates.contains(j)){
					long rowId = mealDatabase.insertMeal(lastDayViewed, lastMealTypeViewed,
							cursor.getInt(cursor.getColumnIndex("_id")),
							cursor.getDouble(cursor.getColumnIndex("FavoriQuantite")),
							cursor.getInt(cursor.getColumnIndex("FavoriMesureId")),
							cursor.getDouble(cursor.getColumnIndex("FavoriPoids")),
							cursor.getString(cursor.getColumnIndex("FavoriMesureLibelle")));
					if (rowId > 0) {
						ajoute = true;
					} else {
						Toast.makeText(getActivity(), getResources().getString(StringIds.Erreurs), Toast.LENGTH_LONG).show();
					}
				}
			}
			mealDatabase.close();
			if (ajoute) {
				startActivity(new Intent(getActivity(), UserBilanTabs.class));
			}
		}
		return false;
	}

}

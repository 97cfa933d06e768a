package com.torlano.nutfree;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the intake summary per nutrient for one day (currentDay 0 to 6) or for the week average
 * (currentDay 7), in one of three period types (periodType 1 to 3). Every reload goes through
 * LoadBilanTask, which runs refreshDisplay on the UI thread.
 */
public class UserBilanFragment extends Fragment implements View.OnClickListener{
	Cursor rowCursor;
	NutrimentDatabase database;
	Context context;
	int currentDay;
	int periodType = 1;
	TextView titleView;
	TextView emptyView;
	Button dayButton0;
	Button dayButton1;
	Button dayButton2;
	Button dayButton3;
	Button dayButton4;
	Button dayButton5;
	Button dayButton6;
	Button dayButton7;
	ListView nutrimentList;
	SimpleAdapter adapter;
	SharedPreferences prefs;
	LinearLayout loadingLayout;
	String packageName;
	boolean restricted = false;
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.userbilanfragment, container, false);
		setHasOptionsMenu(true);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		rootView = getView();
		context = getActivity();

		super.onActivityCreated(savedInstanceState);

		packageName = getActivity().getPackageName();
		
		//récupère les préférences
		prefs = getActivity().getSharedPreferences(packageName+".fichierpref", Context.MODE_PRIVATE);
		// Defaults to day 0 the first time. Day 7 is never saved, so the screen always reopens on
		// a single day.
		currentDay = prefs.getInt("dernierJourVu", 0);
		// The page restarts at 1 as well, like the first page button disabled below, since this
		// fragment is kept and re-created each time its tab is selected again.
		periodType = 1;

		// Les différents composant de l'écran

		// titre et liste de nutriment
		titleView = rootView.findViewById(ViewIds.titreuserbilan);
		emptyView = rootView.findViewById(ViewIds.textepasdaliment);
		//les 8 boutons des bilans
		dayButton0 = rootView.findViewById(ViewIds.userbilanjour0);
		dayButton1 = rootView.findViewById(ViewIds.userbilanjour1);
		dayButton2 = rootView.findViewById(ViewIds.userbilanjour2);
		dayButton3 = rootView.findViewById(ViewIds.userbilanjour3);
		dayButton4 = rootView.findViewById(ViewIds.userbilanjour4);
		dayButton5 = rootView.findViewById(ViewIds.userbilanjour5);
		dayButton6 = rootView.findViewById(ViewIds.userbilanjour6);
		dayButton7 = rootView.findViewById(ViewIds.userbilanjour7);
		
		//les listeners pour ces boutons uniquement pour prendre en compte le choix de l'utilisateur
		//les autres action vont etre faites dans refreshDisplay()
		new LoadBilanTask(this).execute();
		dayButton0.setOnClickListener(new DayZeroClickListener(this));
		dayButton1.setOnClickListener(new DayOneClickListener(this));
		dayButton2.setOnClickListener(new DayTwoClickListener(this));
		dayButton3.setOnClickListener(new DayThreeClickListener(this));
		dayButton4.setOnClickListener(new DayFourClickListener(this));
		dayButton5.setOnClickListener(new DayFiveClickListener(this));
		dayButton6.setOnClickListener(new DaySixClickListener(this));
		dayButton7.setOnClickListener(new DaySevenClickListener(this));

		//les boutons qui permettent de changer de période ainsi que les listeners
		final Button Ecran1Button = rootView.findViewById(ViewIds.ecran1button);
		Ecran1Button.setEnabled(false);//comme on est sur l'écran 1 au départ
		final Button Ecran2Button = rootView.findViewById(ViewIds.ecran2button);
		final Button Ecran3Button = rootView.findViewById(ViewIds.ecran3button);
		// Each period listener gets all three buttons so it can disable its own and enable the
		// other two.
		Ecran1Button.setOnClickListener(new PeriodOneClickListener(this, Ecran1Button, Ecran2Button, Ecran3Button));
		Ecran2Button.setOnClickListener(new PeriodTwoClickListener(this, Ecran1Button, Ecran2Button, Ecran3Button));
		Ecran3Button.setOnClickListener(new PeriodThreeClickListener(this, Ecran1Button, Ecran2Button, Ecran3Button));

		//les 2 boutons d'aide : le premier ouvre l'écran des onglets,
		//le deuxième affiche l'aide sur les alertes
		final ImageButton AideAJRButton = rootView.findViewById(ViewIds.aideAJRbutton);
		AideAJRButton.setOnClickListener(new OpenTabsClickListener(this));
		final ImageButton AideAlertButton = rootView.findViewById(ViewIds.aideALERTEbutton);
		AideAlertButton.setOnClickListener(new OpenAlertClickListener(this));
	}

	/**
	 * Rebuilds the whole screen for currentDay and periodType. It must run on the UI thread
	 * because it changes views. It opens the NutrimentDatabase on the first call and reuses it.
	 */
	void refreshDisplay() {
		//réinitialise le verrouillage de la version free
		this.restricted = false;
		//Base de données
		if (database == null) {
			database = new NutrimentDatabase(context);
			database.open();}

		//les boutons pour l'écran 1 (dans la partie centrale de l'écran)
		dayButton0.setEnabled(true);
		dayButton1.setEnabled(true);
		dayButton2.setEnabled(true);
		dayButton3.setEnabled(true);
		dayButton4.setEnabled(true);
		dayButton5.setEnabled(true);
		dayButton6.setEnabled(true);
		dayButton7.setEnabled(true);

		//On enregistre le derniere jour affiché en consultation
		if (currentDay != 7) {
			// The week average is not stored, so the last single day is kept. commit() writes to
			// disk before the code goes on.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("dernierJourVu", currentDay);
			editor.commit();
		}

		// All day buttons were enabled above, so after this switch only the selected day's button
		// is disabled.
		switch (currentDay) {
			case 0: dayButton0.setEnabled(false);break;
			case 1: dayButton1.setEnabled(false);break;
			case 2: dayButton2.setEnabled(false);break;
			case 3: dayButton3.setEnabled(false);break;
			case 4: dayButton4.setEnabled(false);break;
			case 5: dayButton5.setEnabled(false);break;
			case 6: dayButton6.setEnabled(false);break;
			case 7: dayButton7.setEnabled(false);break;
		}

		//le titre suivant la période
		long dayCount = 0;
		if (currentDay < 7){
			// The title uses the day label from UserJour.
			Cursor jourCursor = database.fetchRow(Integer.toString(currentDay),"UserJour",
					new String[]{"JourLibelle"});
			getActivity().startManagingCursor(jourCursor);
			titleView.setText(getResources().getString(StringIds.titre_bilan_jour, jourCursor.getString(0).toUpperCase()));
		}else{
			// The day count is also the divisor for the week percentages below.
			dayCount = database.getDayCount();
			titleView.setText(
					getResources().getString(StringIds.titre_bilan_resume_semaine, (int)dayCount));

		}
		

		//On regarde si il y a des aliments pour cette période
		Cursor intakesCursor = database.fetchIntakes(currentDay,periodType);

		// la liste des nutriments
		nutrimentList = rootView.findViewById(ViewIds.nutrimentslist);

		LinearLayout myblocAideAJR= rootView.findViewById(ViewIds.bloc_aide_ajr);

		// A null cursor means nothing was eaten in this period. The list and help block are then
		// hidden and the empty message is shown.
		if (intakesCursor != null){
			//affiche le bouton pour aller à l'aide
			myblocAideAJR.setVisibility(View.VISIBLE);
			nutrimentList.setVisibility(View.VISIBLE);

			//cache la zone d'informations qu'il ne doit pas y avoir
			//d'aliments enregistré pour cette période
			emptyView.setVisibility(View.GONE);

			getActivity().startManagingCursor(intakesCursor);

			//les apports, un par colonne du curseur
			// (leur nombre doit etre egal au nombre de nutriments)
			String[] apports = new String[intakesCursor.getColumnCount()];
			int myColCount = intakesCursor.getColumnCount();
			// Column i of the intake cursor must match row i of the nutrient cursor, in both count
			// and order. The values are stored times 100 and divided back below.
			for(int i = 0; i<myColCount; i++ ){
				apports[i] = intakesCursor.getString(i);
			}
			nutrimentList.setVisibility(View.VISIBLE);

			// Le tableau qui recevra le contenu de chaque cellule
			List<Map<String, String>> data = new ArrayList<>();

			// Les id des vues utilisées dans le tableau
			// ATTENTION L'ORDRE DE CES ID DOIVENT CORRESPONDRE à l'index de leur
			// tableau de données dans la map
			final String[] from = { "col1", "col2", "col3", "col4" };

			// Les id de texteview (dans le layout xml document)qui affichent ces valeurs
			final int[] to = { ViewIds.nutrimaffichage, ViewIds.nutrimapport, ViewIds.nutrimapportpourc, ViewIds.nutrimalerte};

			// Chargement des nutriments pour la période
			rowCursor = database.fetchNutriments(periodType);

			getActivity().startManagingCursor(rowCursor);

			//initialisation des variables recevant les infos de la base de données
			String[] rowIds = new String[rowCursor.getCount()];
			// rowIds keeps the rowId of each nutrient in display order, so a row click can find its
			// nutrient.
			Double apport;
			int i = 0;
			Map<String, String> row;

			String myNutrimAJR;
			String myTextApport;

			// Rounding depends on size: below 10 gives two decimals, below 100 gives one, and
			// anything else gives none. For example, 345 becomes 3.45, 4567 becomes 45.7 and 12345
			// becomes 123. The decimal separator follows the default locale.
			java.text.DecimalFormat decimalFormat1 = new java.text.DecimalFormat("0.00");
			java.text.DecimalFormat decimalFormat2 = new java.text.DecimalFormat("0.0");
			java.text.DecimalFormat decimalFormat3 = new java.text.DecimalFormat("0");

			String zComp;
			Cursor alerteCursor;
			// The alert cursor holds the foods of the current day, one column per nutrient.
			alerteCursor = database.fetchAlerts(currentDay);

			if ( alerteCursor != null ) {
				getActivity().startManagingCursor(alerteCursor);
			}
			//la liste des nutriments a depuis sont apport pour une période donnée
			do {
				// No move happens before the first read, so rowCursor must already be on its first
				// row and must not be empty.
				rowIds[i] = rowCursor.getString(rowCursor.getColumnIndex("rowId"));

				// Préparation des données à afficher
				row = new HashMap<>();

				// Le nom du nutriment
				row.put(from[0], rowCursor.getString(rowCursor.getColumnIndex("NutrimentAffichage")));

				// récupération de l'apport depuis le tableau apports
				apport = Double.parseDouble(apports[i])/ 100.0;
				//arrondi qui varie selon la grandeur d'apport
				if(apport < 10){
					apports[i] = decimalFormat1.format(apport);
				}else if(apport<100){
					apports[i] = decimalFormat2.format(apport);
				}else{
					apports[i] = decimalFormat3.format(apport);
				}

				// l'apport et son unité de mesure
				myTextApport = apports[i] +" "
						+rowCursor.getString(rowCursor.getColumnIndex("NutrimentUnite"));
				row.put(from[1], myTextApport);

				// pourcentage AJR
				myNutrimAJR = rowCursor.getString(rowCursor.getColumnIndex("NutrimentAJR"));
				
				// "-" means the nutrient has no reference intake, so no percentage is shown.
				if(myNutrimAJR.equals("-"))
				{
					zComp = "-";
				}else if(currentDay == 7){
					// Week average: 100 / days × intake / AJR. For example, 7 days, intake 140 and
					// AJR 10 give 200%.
					zComp = Integer.toString((int) Math.round(100.0/dayCount*apport/Double.parseDouble(myNutrimAJR)))+"%";
				}else{
					// Single day: 100 × intake / AJR. For example, intake 2.5 and AJR 5 give 50%.
					zComp = Integer.toString((int) Math.round(100*apport/Double.parseDouble(myNutrimAJR)))+"%";
				}
				row.put(from[2], zComp);

				// The alert column collects food ids, each one preceded by "|".
				zComp = "";
				// on regarde s'il y a une alerte pour ce nutriment
				if ( alerteCursor != null ) {
					String zNutrimColonne = rowCursor.getString(rowCursor.getColumnIndex("NutrimentColonneFTS"));
					// The inner loop leaves the cursor past its end, so it is rewound for each
					// nutrient.
					alerteCursor.moveToFirst();
					// puis si l'un des aliments associés a la valeur "-" pour ce nutriment
					do {
						// The column name comes from NutrimentColonneFTS, so the alert cursor must
						// contain a column with that name.
						if ( alerteCursor.getString(alerteCursor.getColumnIndex(zNutrimColonne)).equals("-") ){
							zComp = zComp +"|"+alerteCursor.getString(alerteCursor.getColumnIndex("UserRepasAlimentId"));
						}
					}
					while (alerteCursor.moveToNext() );
				}

				// Ajout du separateur à la fin de la liste des aliments
				zComp = zComp+"|";
				// For example, ids 12 and 40 give "|12|40|", and no alert gives just "|", which
				// the adapter reads as no alert.
				row.put(from[3], zComp);

				data.add(row);
				i++;

			} while (rowCursor.moveToNext());

			// on calcule la largeur idéale en fonction de la résolution
			int columnWidth =  getActivity().getWindowManager().getDefaultDisplay().getWidth() / 4;
			// A quarter of the display width in pixels is the full width of the AJR bar in each
			// row.
			adapter = new UserBilanAdapter(this, getActivity(), data,
					LayoutIds.userbilanfragmentrow, from, to,columnWidth,rowIds);

			nutrimentList.setAdapter(adapter);
		} else {

			myblocAideAJR.setVisibility(View.GONE);///cache le bouton pour aller à l'aide et à l'alerte
			nutrimentList.setVisibility(View.GONE);
			// message indiquant qu'il n'y a pas de repas pour cette période
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(
					getResources().getString(StringIds.pas_de_repas_pour_cette_periode)
			);
		}
		
		// refreshDisplay clears restricted at its start. The store id is chosen from this app's
		// package name and stays empty for any other name.
		if (this.restricted)
		{
			String url = "";
			String destinationPackageName = "";
			if( packageName.equals("com.torlano.nutfreelib") ){
				destinationPackageName = "com.torlano.nutlib";
			}else if( packageName.equals("com.myfoodsus.nutusfreelib") ){
				destinationPackageName = "com.myfoodsus.nutuslib";
			}
			url = "http://play.google.com/store/apps/details?id=" + destinationPackageName;
			MessageDialog md = new MessageDialog(getActivity().getResources().getString(StringIds.titre_message_selecteurminimaxi_interdit)
					,getActivity().getResources().getString(StringIds.message_selecteurminimaxi_interdit, url)
					,"OK"
					,getActivity()); 
			md.show();
		}

	}

	/**
	 * The dialog cannot be cancelled, so only its OK button closes it.
	 */
	public void showAlert(){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
		alertDialogBuilder.setTitle(StringIds.aide_alerte_alertdialog_titre);
		alertDialogBuilder
				.setMessage(StringIds.aide_alerte_alertdialog)
				.setCancelable(false)
				.setNegativeButton("OK",new AlertHelpCancelListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	public void onClick(View v) {
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		// database is still null if refreshDisplay never ran.
		if ( database != null ) {
			database.close();
		}

	}
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(ViewIds.menu_compteurs);
		item.setEnabled(false);
		// mutate() keeps the alpha change (130 of 255) from reaching other users of the same
		// drawable.
		item.getIcon().mutate().setAlpha(130);

		super.onPrepareOptionsMenu(menu);
	}
}

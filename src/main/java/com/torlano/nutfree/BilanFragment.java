/*
 * Shows one day's food log for a chosen nutrient: a spinner picks the nutrient, seven buttons pick
 * the day, and a list shows each food's contribution with per-meal and daily totals.
 * onActivityCreated restores the last day and nutrient from preferences and starts LoadTask, which
 * runs loadData on the UI thread. Day buttons, the spinner and each row's delete button call
 * loadData again. loadData fills parallel per-row arrays and the totals, then bindList sizes the
 * bars and attaches a BilanAdapter that reads those arrays by position. The fields are
 * package-visible because the listener and adapter classes read and write them directly.
 */
package com.torlano.nutfree;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

public class BilanFragment extends Fragment implements View.OnClickListener {

	private ListView listView; 
	/**
	 * Bar width in pixels per row, filled by bindList from amounts.
	 */
	int[] barWidths;
	/**
	 * Nutrient amount per row; it stays 0.0 when the row's apportPourCentg is null or "-".
	 */
	Double[] amounts;
	String[] foodNames;
	/**
	 * Percent of the daily reference per row. It is -1 when the reference string does not sort
	 * after "-", -2 when the row's value is "-", and 0 when that value is null.
	 */
	int[] percentages;
	/**
	 * Largest entry of amounts, used as the divisor that scales the bars.
	 */
	private double maxValue;
	private String unitLabel;
	/**
	 * Summed amounts per meal type, indexed by meal type 0 to 3 and reset on each load.
	 */
	Double[] totals = {0.0, 0.0, 0.0, 0.0};
	String[] portionLabels;
	NutrimentDatabase dbHelper;
	RepasDatabase unitHelper;
	Button dayButton0;
	Button dayButton1;
	Button dayButton2;
	Button dayButton3;
	Button dayButton4;
	Button dayButton5;
	Button dayButton6;
	/**
	 * Meal type per row; loadData uses it to index totals, and the adapter compares neighbouring
	 * entries to place headers and add links.
	 */
	int[] mealTypes;
	/**
	 * Day shown; the day listeners set it before reloading, and loadData saves it to preferences.
	 */
	int dayIndex;
	int[] weights;
	/**
	 * Meal-entry row id per list row, used by the delete and edit listeners.
	 */
	int[] rowIds;
	int[] alimentIds;
	Double[] quantities;
	String packageName;
	/**
	 * When true, together with one of two package names, the spinner shows an alternate display
	 * column.
	 */
	boolean marqueMode = false;
	LinearLayout loadingLayout;
	private LinearLayout chartLayout;
	int[] measureIds;
	private Cursor nutrimentCursor;
	/**
	 * rowId of the selected nutrient; 0 is treated as unset and becomes 8 in loadData.
	 */
	int nutrimentId;
	private String nutrimentColumn;
	int spinnerPosition;
	private Spinner nutrimentSpinner;
	View rootView;
	/**
	 * 0 for nutrient 8 and 1 otherwise; passed to formatAmount for every displayed number.
	 */
	int displayMode;
	SharedPreferences prefs;

	@Override
	public void onClick(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// Enables onPrepareOptionsMenu, which disables this screen's own menu item.
		setHasOptionsMenu(true);
		return inflater.inflate(LayoutIds.userbilanfragmentcompteurs, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		rootView = getView();
		super.onActivityCreated(savedInstanceState);
		packageName = getActivity().getPackageName();
		prefs = getActivity().getSharedPreferences(packageName+".fichierpref", Context.MODE_PRIVATE);
    
		// //// données utilisateur //////
		chartLayout = (LinearLayout)rootView.findViewById(ViewIds.linearlayjour);
		listView = (ListView)rootView.findViewById(ViewIds.jlistview);
		View header = getActivity().getLayoutInflater().inflate(LayoutIds.userbilanfragmentcompteurs_listheader, null);
		// The header is added here, before loadData first sets an adapter, which older ListView
		// versions require.
		listView.addHeaderView(header);
		nutrimentSpinner = (Spinner)rootView.findViewById(ViewIds.spinnerNutriments);
		dayIndex = prefs.getInt("dernierJourVu", 0);
		nutrimentId = prefs.getInt("dernierNutrimentVu", 0);
		// A stored day of 7 is reset to day 0.
		if (dayIndex == 7) {
			dayIndex = 0;
		}
		dayButton0 = (Button)rootView.findViewById(ViewIds.userbilanjour0);
		dayButton1 = (Button)rootView.findViewById(ViewIds.userbilanjour1);
		dayButton2 = (Button)rootView.findViewById(ViewIds.userbilanjour2);
		dayButton3 = (Button)rootView.findViewById(ViewIds.userbilanjour3);
		dayButton4 = (Button)rootView.findViewById(ViewIds.userbilanjour4);
		dayButton5 = (Button)rootView.findViewById(ViewIds.userbilanjour5);
		dayButton6 = (Button)rootView.findViewById(ViewIds.userbilanjour6);
		
		// The first load uses the restored dayIndex; each day listener below sets dayIndex before
		// starting its own load.
		new LoadTask(this).execute();
		dayButton0.setOnClickListener(new DayZeroListener(this));
		dayButton1.setOnClickListener(new DayOneListener(this));
		dayButton2.setOnClickListener(new DayTwoListener(this));
		dayButton3.setOnClickListener(new DayThreeListener(this));
		dayButton4.setOnClickListener(new DayFourListener(this));
		dayButton5.setOnClickListener(new DayFiveListener(this));
		dayButton6.setOnClickListener(new DaySixListener(this));
	}

	/**
	 * Must run after loadData has filled amounts and maxValue and created a barWidths array of the
	 * same length.
	 */
	private void bindList() {
    	int maxBarLength;
    	
    	// Si mode portrait, la largeur du bar max est de 50% de la largeur de l'écran (130 si la largeur n'est pas renvoyée)
    	// Si mode paysage, la largeur du bar max est de 30% de la largeur de l'écran (200 si la largeur n'est pas renvoyée)
    	
    	int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        	// Example: a 600 px wide chart gives 300 px in portrait and 180 px in landscape.
        	maxBarLength = chartLayout.getWidth()/2;
        	if (maxBarLength==0) {
        		maxBarLength=130;}
    	} else {
    		maxBarLength = (int)(0.3 * chartLayout.getWidth());
        	if(maxBarLength==0){
        		maxBarLength=200;}
        }
    	
    	for(int i=0;i<amounts.length;i++) {
    		// Widths scale linearly, so the largest amount fills maxBarLength. Example: a 300 px
    		// maximum with amounts 40 and 10, where 40 is the largest, gives 300 and 75. If
    		// maxValue is 0, 0/0 is NaN, and the int cast turns it into 0.
    		barWidths[i] = (int) ((maxBarLength * amounts[i]/maxValue));}
    	
		// A new adapter is set on every load, so the list reflects the arrays just rebuilt.
		listView.setAdapter(new BilanAdapter(this, getActivity(),foodNames));
	}

	/**
	 * Reloads everything for the given day: opens both helpers once, rebuilds the nutrient
	 * spinner, applies intent extras, saves the day and nutrient, then fills the per-row arrays
	 * and summary texts. It changes views directly, which is why LoadTask posts it to the UI
	 * thread.
	 */
	public void loadData(int day) {

				// Helpers are opened only once and kept open until onDestroy closes them.
				if(unitHelper == null) {
					unitHelper = new RepasDatabase(getActivity());
					unitHelper.open();}
				if(dbHelper == null) {
					dbHelper = new NutrimentDatabase(getActivity());
					dbHelper.open();}

				nutrimentCursor = dbHelper.fetchNutriments();
				getActivity().startManagingCursor(nutrimentCursor);
				String []displayFields;
				
				// With marqueMode on, two specific package names show the alternate spinner
				// column.
				if(marqueMode && (packageName.equals("com.torlano.nutfreelib") || packageName.equals("com.myfoodsus.nutusfreelib"))) {
					displayFields = new String[] {"NutrimentAffichageMarqueP"};
				} else {
					displayFields = new String[] {"NutrimentAffichage2"};}
				
				int[] displayViews = new int[] { android.R.id.text1 };
				SimpleCursorAdapter nutrimentAdapter =new SimpleCursorAdapter(getActivity(),
						android.R.layout.simple_spinner_item, nutrimentCursor,
						displayFields, displayViews);
				nutrimentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				nutrimentSpinner.setAdapter(nutrimentAdapter);

			/////////////  récupérer le rowid provider visé ////////////////
				if(nutrimentId == 0) {
					nutrimentId = 8;}
				
				Intent intentBilan = getActivity().getIntent();
				
				// Intent extras are strings and override the saved nutrient and day; a non-numeric
				// value makes parseInt throw. Both extras are used once, so a nutrient or day picked
				// afterwards is kept.
				if(intentBilan != null) {
					Bundle bundleBilan = intentBilan.getExtras();

					if(bundleBilan != null) {
						if(bundleBilan.containsKey("nutrimentId")) {
							String nutrimentIdRecu = intentBilan.getStringExtra("nutrimentId");
							nutrimentId = Integer.parseInt(nutrimentIdRecu);
							intentBilan.removeExtra("nutrimentId");}
						
						if(bundleBilan.containsKey("jourId")) {
							String jourIdRecu = intentBilan.getStringExtra("jourId");
							// Both day and dayIndex change, so the title, the data query and the
							// saved preference all use the extra's day.
							day = dayIndex = Integer.parseInt(jourIdRecu);
							intentBilan.removeExtra("jourId");}};}

				int spinnerPos = 0;
				// Walks the cursor to the row whose rowId equals nutrimentId, counting steps from
				// 0 to get the spinner index. The loop has no end check, so that id must exist in
				// the nutrient cursor.
				while(nutrimentCursor.getInt(nutrimentCursor.getColumnIndex("rowId")) != nutrimentId) {
					nutrimentCursor.moveToNext();
					spinnerPos++;}
				spinnerPosition = spinnerPos;
				
				switch(nutrimentId) {
				case 8:
					displayMode = 0;
					break;
				default:
					displayMode = 1;
					break;}
				
			// Positionner le spinner sur le nutriment demandé
				nutrimentSpinner.setSelection(spinnerPosition);
				// Leaves the cursor on the chosen nutrient, so its column, reference value and
				// unit can be read below.
				nutrimentCursor.moveToPosition(spinnerPosition);

			//////////// écouteur de sélection du nutriment ///////////////
				nutrimentSpinner.setOnItemSelectedListener(new NutrimentSelectedListener(this, day));
				
			// remise à zéro des totaux des nutriments pour chaque type de repas//
				totals[0] = 0.0;
				totals[1] = 0.0;
				totals[2] = 0.0;
				totals[3] = 0.0;

			//////////// activer les boutons sauf celui du jour affiché /////////
				dayButton0.setEnabled(true);
				dayButton1.setEnabled(true);
				dayButton2.setEnabled(true);
				dayButton3.setEnabled(true);
				dayButton4.setEnabled(true);
				dayButton5.setEnabled(true);
				dayButton6.setEnabled(true);
				// Saves the shown day and nutrient so the screen reopens on them, then disables only
				// that day's button; values outside 0 to 6 leave all seven enabled.
				SharedPreferences.Editor prefsEditor = prefs.edit();
				prefsEditor.putInt("dernierJourVu", dayIndex);
				prefsEditor.putInt("dernierNutrimentVu", nutrimentId);
				prefsEditor.commit();
				switch(dayIndex) {
				case 0:
					dayButton0.setEnabled(false);
					break;
				case 1:
					dayButton1.setEnabled(false);
					break;
				case 2:
					dayButton2.setEnabled(false);
					break;
				case 3:
					dayButton3.setEnabled(false);
					break;
				case 4:
					dayButton4.setEnabled(false);
					break;
				case 5:
					dayButton5.setEnabled(false);
					break;
				case 6:
					dayButton6.setEnabled(false);
					break;
				default:
					break;}

			  ///////////   fetch data puis 1 ajouter les totaux 2 ajouter les autres ///////////
				nutrimentColumn = nutrimentCursor.getString(nutrimentCursor.getColumnIndex("NutrimentColonneFTS"));
				Cursor userRepasCursor = dbHelper.fetchDayMeals(nutrimentColumn, day);
				
				// A null cursor hides the list and leaves the arrays and summary texts from the
				// previous load in place.
				if(userRepasCursor == null) {
					listView.setVisibility(View.INVISIBLE);
				} else {
					listView.setVisibility(View.VISIBLE);	
					getActivity().startManagingCursor(userRepasCursor);

					String nutrimentAjr = nutrimentCursor.getString(nutrimentCursor.getColumnIndex("NutrimentAJR"));
					unitLabel = nutrimentCursor.getString(nutrimentCursor.getColumnIndex("NutrimentUnite"));
					
					nutrimentCursor.moveToPosition(spinnerPosition);
					int cursorCount = userRepasCursor.getCount();
					// All per-row arrays are sized to the cursor count and share its row order;
					// the adapter indexes them by list position.
					foodNames = new String[cursorCount];
					amounts = new Double[cursorCount];
					percentages = new int[cursorCount];
					mealTypes = new int[cursorCount];
					portionLabels = new String[cursorCount];
					weights = new int[cursorCount];
					rowIds = new int[cursorCount];
					alimentIds = new int[cursorCount];
					quantities = new Double[cursorCount];
					measureIds = new int[cursorCount];
					
					userRepasCursor.moveToFirst();
					
					//////////   get nutrimentaliment AND 1 ajouter les totaux 2 ajouter les autres ///////////
					int position = 0;
					String portionLabel;

					Boolean chiffres = true;
					// The do-while reads the current row before advancing, so the row reached by
					// moveToFirst is processed first.
					do {
						measureIds[position] = userRepasCursor.getInt(userRepasCursor.getColumnIndex("UserRepasMesureId"));
						quantities[position] = userRepasCursor.getDouble(userRepasCursor.getColumnIndex("UserRepasQuantite"));
						rowIds[position] = userRepasCursor.getInt(userRepasCursor.getColumnIndex("lerowid"));
						alimentIds[position] = userRepasCursor.getInt(userRepasCursor.getColumnIndex("UserRepasAlimentId"));
						weights[position] = (int) userRepasCursor.getDouble(userRepasCursor.getColumnIndex("UserRepasPoids"));
						mealTypes[position] = userRepasCursor.getInt(userRepasCursor.getColumnIndex("userrepastyperepasid"));
						foodNames[position] = userRepasCursor.getString(userRepasCursor.getColumnIndex("suggest_text_1"));
						int mesureId = userRepasCursor.getInt(userRepasCursor.getColumnIndexOrThrow("UserRepasMesureId"));
						double quantity  = userRepasCursor.getDouble(userRepasCursor.getColumnIndexOrThrow("UserRepasQuantite"));
						String quantityLabel;
						// Whole quantities print without decimals: 2.0 gives "2", while 1.5 stays
						// "1.5".
						if(quantity == (int)quantity) {
							quantityLabel = String.valueOf((int)quantity);
						} else {
							quantityLabel = String.valueOf(quantity);}
						String mesure1  = userRepasCursor.getString(userRepasCursor.getColumnIndexOrThrow("MESURE_1"));
						String mesure2  = userRepasCursor.getString(userRepasCursor.getColumnIndexOrThrow("MESURE_2"));
						// Measure labels longer than AppFlags.maxMesureLength are cut and given
						// "..."; mesure2 is trimmed only when mesure1 exists.
						if(mesure1 != null) {
							if(mesure1.length() > AppFlags.maxMesureLength) {
								mesure1 = mesure1.substring(0, AppFlags.maxMesureLength)+"...";}
							if(mesure2 != null) {
								if(mesure2.length() > AppFlags.maxMesureLength) {
									mesure2 = mesure2.substring(0, AppFlags.maxMesureLength)+"...";}}}
						String dechets  = userRepasCursor.getString(userRepasCursor.getColumnIndexOrThrow("DECHETS"));
						// Without mesure1 the portion label is empty. Otherwise the measure id
						// picks a label from getUnitOptions, and only the two named measures get
						// an "x". Example: quantity 2 with a label equal to mesure1 gives "2 x
						// label", and other labels give "2 label".
						if(mesure1 == null) {
							portionLabels[position] = "";
						} else {
							String mesureLibelle = (String) unitHelper.getUnitOptions(mesure1, mesure2,dechets,chiffres).get(mesureId);
							if(mesureLibelle.equals(mesure1) || mesureLibelle.equals(mesure2)) {
								portionLabel = quantityLabel+" x "+mesureLibelle;
							} else {
								portionLabel = quantityLabel+" "+mesureLibelle;}
							portionLabels[position] = portionLabel;}
							
						    // The amount starts at 0.0, so rows whose apportPourCentg is null add
						    // nothing to totals.
						    amounts[position] =0.0;
						    if(!userRepasCursor.isNull(userRepasCursor.getColumnIndex("apportPourCentg"))) {
					    		if(!userRepasCursor.getString(userRepasCursor.getColumnIndex("apportPourCentg")).equals("-")) {
							    	amounts[position] = userRepasCursor.getDouble(userRepasCursor.getColumnIndex("apportaliment"));
							    	// The reference string is compared lexically with "-". When it
							    	// sorts after "-", it is parsed and the percentage is rounded.
							    	// Example: amount 12.5 with reference 50 gives 25.
							    	if(nutrimentAjr.compareTo("-") > 0) {
							    		percentages[position] = (int)Math.round(((100*amounts[position])/(Double.parseDouble(nutrimentAjr))));
							    	} else {
							    		percentages[position] = -1;}
								} else {
							    	percentages[position] = -2;}}
						    // The meal type indexes totals directly, so it must be 0 to 3.
						    totals[mealTypes[position]] = totals[mealTypes[position]]+(amounts[position]); // ajout au total selon le type de repas
							position++;
					} while(userRepasCursor.moveToNext());
					
					String nutriLabel = nutrimentCursor.getString(nutrimentCursor.getColumnIndex("NutrimentAffichage2")).toUpperCase();
					TextView afficherj = (TextView)rootView.findViewById(ViewIds.afficherj);
					afficherj.setText(getString(StringIds.affich_unite_mesure)+" : "+unitLabel);		//afficher l'unité de mesure
					
					String[] joursLabels = getResources().getStringArray(ArrayIds.jourslist);

					TextView bilanjourTitle = (TextView)rootView.findViewById(ViewIds.bilanjour);	
					// day indexes the jourslist array for the title.
					bilanjourTitle.setText(getString(StringIds.bilanjour, joursLabels[day].toUpperCase()));

					TextView totalnutrimentjour = (TextView)rootView.findViewById(ViewIds.totalnutrimentjour);
					// The day total is the sum of the four meal totals. The net line shows the
					// reference minus this total, or "-" when the reference is "-".
					double dayTotal = totals[0]+totals[1]+totals[2]+totals[3];
					totalnutrimentjour.setText(dbHelper.formatAmount(dayTotal, displayMode)); //boxtext global
					
					TextView objectifJour = (TextView)rootView.findViewById(ViewIds.totalnutrimentobjectif);
					objectifJour.setText(nutrimentCursor.getString(nutrimentCursor.getColumnIndex("NutrimentAJR")));
					
					TextView netJour = (TextView)rootView.findViewById(ViewIds.totalnutrimentnet);
					if(nutrimentCursor.getString(nutrimentCursor.getColumnIndex("NutrimentAJR")).equals("-")) {
						netJour.setText("-");
					} else {
						netJour.setText(dbHelper.formatAmount(nutrimentCursor.getDouble(nutrimentCursor.getColumnIndex("NutrimentAJR"))-dayTotal, displayMode));}

					// Taken after the loop so bindList scales bars to the largest amount;
					// barWidths is created here because bindList writes into it without
					// allocating.
					maxValue = Collections.max(Arrays.asList(amounts));
 					barWidths = new int[amounts.length];
					bindList();}
		}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null checks cover a fragment destroyed before any load opened the helpers.
		if(dbHelper != null) {
			dbHelper.close();}
		if(unitHelper != null) {
			unitHelper.close();}
		}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
			// This screen's own menu item is disabled and dimmed to alpha 130 of 255. mutate keeps
			// the alpha change off other users of the same drawable.
			MenuItem item = menu.findItem(ViewIds.menu_compteurs);
			item.setEnabled(false);
			item.getIcon().mutate().setAlpha(130);
		super.onPrepareOptionsMenu(menu);}
	

}

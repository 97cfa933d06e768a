/*
 * Shows one food item loaded from the content URI in the launching intent, lets the user choose a
 * quantity and unit, and records the choice as a meal entry or toggles it as a favourite. onCreate
 * reads the food row into cursor, opens the three stores, fills the unit spinner from
 * RepasDatabase.getUnitOptions and only then attaches listeners. After that, every quantity edit
 * or unit change calls afficherNutriments, which converts the quantity to grams with
 * convertToGrams and scales each nutrient from its per-100 g value. The validation menu action
 * saves the chosen day and meal type as preferences, then either updates an existing meal row or
 * inserts a new one. Display and saving share cursor, unitList, shortMesure1/2, poids1/2 and
 * dechets.
 */
package com.torlano.nutfree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlimentFiche extends BaseActivity implements TextWatcher,  
		AdapterView.OnItemSelectedListener {


	private String mesure1;
	private String mesure2;
	/**
	 * Parsed from quantiteEdit on every afficherNutriments call; an empty or unparsable entry
	 * gives 0, so every amount then shows as zero.
	 */
	private double quantite;
	private EditText quantiteEdit;
	/**
	 * Starting quantity: the intent extra quantite_valeur (100 by default), replaced by a saved
	 * favourite's quantity for most callers.
	 */
	double quantiteValeur;
	private Spinner uniteSpinner;
	private Spinner spinnerTypeRepas;
	private Spinner spinnerJour;
	private Cursor cursor;
	RepasDatabase repasDb;
	NutrimentDatabase nutrimentDb;
	AlimentStore favoriDb;
	private int alimentId;
	private String nomAliment;
	List unitList;
	String dechets;
	/**
	 * Grams from the most recent afficherNutriments call; the favourite button stores this value
	 * as it stands.
	 */
	double poidsBrutNet;
	/**
	 * Gram weights of mesure1 and mesure2 with any decimal comma turned into a dot; an empty
	 * column keeps the previous value.
	 */
	String poids1, poids2;
	SharedPreferences prefs;
	private String shortMesure1; // utiles pour la comparaison trouve unite avec
									// mesure1 ou mesure2
	private String shortMesure2;
	/**
	 * Caller code from the intent: 1 makes validation update repasRowId instead of inserting, 1
	 * and 3 ignore saved favourites, and 0 enables quantity prefill in onItemSelected.
	 */
	int activiteAppelante;
	int repasRowId;
	int jour;
	int typeRepas;
	/**
	 * Passed to fetchNutriments to choose which nutrient rows are listed; it starts at 1 while the
	 * first mode button starts disabled.
	 */
	int mode = 1;
	/**
	 * Starting index of the unit spinner; a saved favourite can replace it.
	 */
	int mesurePosition;
	private int selectedUnitPosition;
	/**
	 * Refreshed from the store by majIconeFavori; decides whether the favourite button adds or
	 * deletes.
	 */
	private boolean isFavori;
	ImageButton iconeFavori;
	ListView listView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.alimentfiche);
		initActivity();
		listView = (ListView) findViewById(ViewIds.mylist);

		// The rating prompt is offered only for the two package names listed here.
		String nomPaquetage = getPackageName();
		if (nomPaquetage.equals("com.torlano.nutlib") ||
	    		nomPaquetage.equals("com.myfoodsus.nutuslib")) {
			 RateAppHelper.maybeShowRateDialog(this);
		}
		// En-tête de la liste
		LayoutInflater inflater = getLayoutInflater();
		// Inflated without a parent and attached before afficherNutriments sets any adapter on the
		// list.
		View header = inflater.inflate(
				LayoutIds.alimentfiche_listheader, null);
		listView.addHeaderView(header);
		// RECUPERATION DES PARAMETRES EVENTUELS
		Intent intent = getIntent();
		activiteAppelante = intent.getIntExtra("activite_appelante", 0);
		repasRowId = intent.getIntExtra("lerowid_userrepas", 0);
		// On utilise les préférences de l'utilisateur pour le premier repas à
		// ajouter
		prefs = getSharedPreferences(getPackageName() + ".fichierpref",
				Context.MODE_PRIVATE);
		// Intent extras take priority; these saved positions, written on validation, are only the
		// fallback.
		int derniertypeRepasVu = prefs.getInt("dernierTypeRepasVu", 0);
		int dernierJourVu = prefs.getInt("dernierJourVu", 0);
		jour = intent.getIntExtra("lejour", dernierJourVu);
		typeRepas = intent.getIntExtra("letyperepas", derniertypeRepasVu);
		spinnerTypeRepas = (Spinner) findViewById(ViewIds.SpinnerTypeRepas);
		spinnerTypeRepas.setSelection(typeRepas);
		spinnerJour = (Spinner) findViewById(ViewIds.SpinnerJour);
		spinnerJour.setSelection(jour);

		mesurePosition = intent.getIntExtra("lamesure_position", 0);

		// Without the extra, the quantity defaults to 100.
		quantiteValeur = intent.getDoubleExtra("quantite_valeur", 100.0);

		initActivity();

		cursor = null;

		try {

			// A NullPointerException during this lookup is swallowed and leaves cursor null.
			Uri intentUrl = getIntent().getData();
			cursor = getContentResolver().query(intentUrl, null, null, null,
					null);
		} catch (NullPointerException ne) {
		}

		if (cursor == null) {
			// With no food row, the screen is not built; the stores stay null, which onDestroy
			// checks for.
			startActivity(new Intent(this.getApplicationContext(),
					UserBilanTabs.class));
		} else {

			// Ties the cursor to the activity lifecycle. It stays open because afficherNutriments
			// and afficherAllegations re-read it on every refresh.
			this.startManagingCursor(cursor);
			cursor.moveToFirst();

			// catégorie à laquelle l'aliment appartient
			int identifiantCategorieComplet = cursor
					.getColumnIndexOrThrow("CATEG_ID");
			int identifiantCategorie = cursor
					.getInt(identifiantCategorieComplet);

			// All three stores opened here are closed in onDestroy.
			nutrimentDb = new NutrimentDatabase(getBaseContext());
			nutrimentDb.open();

			repasDb = new RepasDatabase(getBaseContext());
			repasDb.open();

			favoriDb = new AlimentStore(getBaseContext());
			favoriDb.open();

			iconeFavori = (ImageButton) findViewById(ViewIds.icone_favori);

			// Si l'on a dépassé le cota d'aliments prévu par la version
			// allégée,
			// affichage d'une alerte à être redirigé vers la version
			// complète.
			int nbreAliments = repasDb.countMeals();

			// Restricted builds warn once the count reaches this limit, which is also passed into
			// the message. An unknown package or store value leaves an empty string.
			if (AppFlags.isFreeVersion && nbreAliments >= 100000) {

				// Maps each restricted package name to its full counterpart; any other package
				// leaves the id empty.
				String identifiantAppli = "";
				if (nomPaquetage .equals("com.torlano.nutfreelib")) {
					identifiantAppli = "com.torlano.nutlib";
				} else if (nomPaquetage.equals("com.myfoodsus.nutusfreelib")) {
					identifiantAppli = "com.myfoodsus.nutuslib";
				}
				String lienMarcheApplis = "";
				switch (AppFlags.store) {
				case 1:
					lienMarcheApplis = "http://play.google.com/store/apps/details?id="
							+ identifiantAppli;
					break;
				case 2:
					lienMarcheApplis = "amzn://apps/android?p="
							+ identifiantAppli;
					break;
				}

				int nbreMaxAliments = 100000;
				// The limit and the store link are the two format arguments of the restriction
				// message, in that order.
				MessageDialog dialogRestriction = new MessageDialog(getResources()
						.getString(StringIds.titre_message_restriction),
						getResources().getString(
								StringIds.message_depassement_nbre_aliments,
								nbreMaxAliments, lienMarcheApplis), "OK", this);
				dialogRestriction.show();

			}

			// Recherche du nom de l'aliment
			int identifiantName = cursor
					.getColumnIndexOrThrow("suggest_text_1");
			nomAliment = cursor.getString(identifiantName);

			int identifiantRowId = cursor
					.getColumnIndexOrThrow("rowId");
			// alimentId pourra être utilisé plus loin
			alimentId = cursor.getInt(identifiantRowId);

			// Unless the caller is 1 or 3, a saved favourite overrides the starting unit position
			// and quantity.
			if (activiteAppelante != 1 && activiteAppelante != 3) {
				if (favoriDb.countFavorites(alimentId) > 0){
					Cursor favoriCourant = favoriDb.getFavorite(alimentId);

					if (favoriCourant != null) {
						this.startManagingCursor(favoriCourant);

						mesurePosition = favoriCourant.getInt(favoriCourant
								.getColumnIndex("FavoriMesureId"));
						quantiteValeur = favoriCourant.getDouble(favoriCourant
								.getColumnIndex("FavoriQuantite"));
					}
				}
			}

			TextView word = (TextView) findViewById(ViewIds.word);
			word.setText(nomAliment);
			// Needs iconeFavori and favoriDb, so it runs only after both are set above.
			majIconeFavori();

			// Recherche des allégations nutritionnelles
			if (cursor != null) {
				// Builds the good-source and rich-in sentences from the food row now in cursor.
				afficherAllegations();

			} else {
				TextView allegations = (TextView) findViewById(ViewIds.allegations_txtv_id);
				allegations.setVisibility(TextView.GONE);
			}

			TextView definition = (TextView) findViewById(ViewIds.definition);
			definition.setText(repasDb.getCategoryLabel(identifiantCategorie));

			quantiteEdit = (EditText) findViewById(ViewIds.edittext_quantite);

			quantiteEdit.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			// Whole numbers are shown without decimals, for example 100.0 becomes "100" and 1.5
			// stays "1.5".
			if (quantiteValeur % 1 == 0) {
				quantiteEdit.setText(String.valueOf((int) quantiteValeur));
			} else {
				quantiteEdit.setText(String.valueOf(quantiteValeur));
			}

			// The listener is added after the initial setText; added before it, afficherNutriments
			// would run before uniteSpinner and unitList exist.
			quantiteEdit.addTextChangedListener(this);

			int ln1 = cursor
					.getColumnIndexOrThrow("MESURE_1");
			int ln2 = cursor
					.getColumnIndexOrThrow("MESURE_2");
			int ln3 = cursor.getColumnIndexOrThrow("DECHETS");
			dechets = cursor.getString(ln3);

			uniteSpinner = (Spinner) findViewById(ViewIds.spinner_unite);

			unitList = new ArrayList();

			mesure1 = cursor.getString(ln1);
			mesure2 = cursor.getString(ln2);

			// The same reference is kept unless truncation below replaces it. afficherNutriments
			// uses reference inequality with mesure1 to detect that the label was shortened.
			shortMesure1 = mesure1; // utiles pour la comparaison
			// trouve unite avec
			// mesure1
			shortMesure2 = mesure2;

			// The spinner entries are built from these short forms, and convertToGrams gets the
			// same forms so it can match the selected entry.
			if (mesure1.length() > AppFlags.maxMesureLength) {
				shortMesure1 = mesure1.substring(0, AppFlags.maxMesureLength) + "...";
			}
			if (mesure2.length() > AppFlags.maxMesureLength) {
				shortMesure2 = mesure2.substring(0, AppFlags.maxMesureLength) + "...";
			}

			// The positions in this list are the measure positions stored with meals and
			// favourites, and convertToGrams interprets them.
			unitList = repasDb.getUnitOptions(shortMesure1, shortMesure2, dechets, true);

			ArrayAdapter<String> unitListAdapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item, unitList);
			unitListAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			uniteSpinner.setAdapter(unitListAdapter);

			// Selection is set before the listener is attached. No nutrient list is built in
			// onCreate itself; it first appears on an onItemSelected or text-change callback.
			uniteSpinner.setSelection(mesurePosition);

			uniteSpinner.setOnItemSelectedListener(this);

			final Button repasInfoModeOne = (Button) findViewById(ViewIds.ecran1button);
			repasInfoModeOne.setEnabled(false);

			final Button repasInfoModeTwo = (Button) findViewById(ViewIds.ecran2button);

			final Button repasInfoModeThree = (Button) findViewById(ViewIds.ecran3button);

			// Each listener receives the activity and all three buttons, so any one of them can
			// change the enabled states of the others.
			repasInfoModeOne.setOnClickListener(new ModeOneClickListener(this,
					repasInfoModeOne, repasInfoModeTwo, repasInfoModeThree));
			repasInfoModeTwo.setOnClickListener(new ModeTwoClickListener(this,
					repasInfoModeOne, repasInfoModeTwo, repasInfoModeThree));
			repasInfoModeThree.setOnClickListener(new ModeThreeClickListener(
					this, repasInfoModeOne, repasInfoModeTwo,
					repasInfoModeThree));

		}
	}

	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// Pour pré-remplir automatiquement le champ "quantité"
		// selon l'unité sélectionnée

		if (activiteAppelante == 0 && favoriDb.countFavorites(alimentId) == 0) {
			if (uniteSpinner.getSelectedItem().toString().equals("g")
					|| uniteSpinner.getSelectedItem().toString().equals("ml")) {
				quantiteEdit.setText("100");
			}
			else {
				quantiteEdit.setText("1");
			}
		}
		afficherNutriments(mode);

	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	public void afterTextChanged(Editable s) {
		// Every text change recomputes the whole display with the current mode.
		afficherNutriments(mode);
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Recomputes weight, unit label and nutrient rows from the current quantity and unit, then
	 * replaces the list adapter. Both the text watcher and the spinner listener call it.
	 */
	public void afficherNutriments(int mode) {

		if (cursor != null) {

			// Rewinds, because the food row is read again on every call.
			cursor.moveToFirst();

			selectedUnitPosition = uniteSpinner.getSelectedItemPosition();

			try {
				quantite = Double.parseDouble(quantiteEdit.getText()
						.toString());
			} catch (NumberFormatException e) {
				quantite = 0d;
			}

			DecimalFormat format2Decimales = new DecimalFormat("0.00");
			DecimalFormat format1Decimale = new DecimalFormat("0.0");
			DecimalFormat formatEntier = new DecimalFormat("0");

			int lp1 = cursor.getColumnIndexOrThrow("POIDS_1");
			// An empty weight column leaves poids1 as it was, which is still null on the first
			// call.
			if (!cursor.getString(lp1).equals("")) {

				// For example, "12,5" becomes "12.5" so it can later be parsed as a number.
				poids1 = cursor.getString(lp1).replace(',', '.');

			}

			int lp2 = cursor.getColumnIndexOrThrow("POIDS_2");

			if (!cursor.getString(lp2).equals("")) {

				poids2 = cursor.getString(lp2).replace(',', '.');

			}

			poidsBrutNet = repasDb.convertToGrams(unitList, selectedUnitPosition,
					shortMesure1, shortMesure2, poids1, poids2, quantite,
					dechets);

			TextView poids = (TextView) findViewById(ViewIds.affich_poids_brut_net);
			String affichagepoids;
			// For example, 150.0 g displays as "150g" and 37.5 g as "37.50g".
			if (poidsBrutNet == (int) poidsBrutNet) {
				affichagepoids = String.valueOf((int) poidsBrutNet) + "g";
			} else {
				affichagepoids = String.format("%.2f",
						poidsBrutNet) + "g";
			}

			poids.setText(Html.fromHtml(getResources().getString(
					StringIds.affich_poids_brut_net_txt)
					+ ": " + affichagepoids));

			TextView mesureAffichee = (TextView) findViewById(ViewIds.affich_unite_mesure);
			String uniteChoisie = uniteSpinner.getSelectedItem().toString();
			// The full measure label is shown only when the selected entry is a truncated form.
			// Only then does shortMesure differ by reference from mesure.
			if (uniteChoisie.equals(shortMesure1)
					&& shortMesure1 != mesure1) {
				mesureAffichee.setText(Html.fromHtml("<b>"
						+ getResources().getString(
								StringIds.affich_unite_mesure)
						+ ":</b> " + mesure1));
				mesureAffichee.setVisibility(View.VISIBLE);
			} else if (uniteChoisie.equals(shortMesure2)
					&& shortMesure2 != mesure2) {
				mesureAffichee.setText(Html.fromHtml("<b>"
						+ getResources().getString(
								StringIds.affich_unite_mesure)
						+ ":</b> " + mesure2));
				mesureAffichee.setVisibility(View.VISIBLE);
			} else {
				mesureAffichee.setVisibility(View.GONE);
			}

			ArrayList contentsFirstList = new ArrayList();
			// The three keys fill the name, amount and percentage views of each row, in that
			// order.
			String[] valeursTransferees = new String[] { "col1", "col2",
					"col3" };
			int[] connexionPanneauxDetail = new int[] {
					ViewIds.lenutrimentnom,
					ViewIds.lenutrimentapport,
					ViewIds.lenutrimentpourc };

			// Each definition row names a column of the food cursor in NutrimentColonneFTS.
			// getColumnIndexOrThrow below throws if that column is absent.
			Cursor nutrimentCherche = nutrimentDb.fetchNutriments(mode);

			nutrimentCherche.moveToFirst();
			// The do-while reads the first row without checking, so fetchNutriments(mode) must
			// return at least one row.
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(valeursTransferees[0], nutrimentCherche
						.getString(nutrimentCherche
								.getColumnIndex("NutrimentAffichage")));

				int ligneNutrim = nutrimentCherche
						.getColumnIndex("NutrimentColonneFTS");

				String Fts = nutrimentCherche.getString(ligneNutrim);
				int ligneValeur = cursor.getColumnIndexOrThrow(Fts);

				String nutrimentValeur = cursor.getString(ligneValeur);
				nutrimentValeur = nutrimentValeur.replace(',', '.');

				// "" and "-" both show the not-available abbreviation and "traces" is shown
				// verbatim; all three leave the percentage blank.
				if (nutrimentValeur.equals("")) {
					map.put(valeursTransferees[1],
							getResources().getString(
									StringIds.abbrev_non_disponible));
					map.put(valeursTransferees[2], "");
				} else if (nutrimentValeur.equals("traces")) {
					map.put(valeursTransferees[1], "traces");
					map.put(valeursTransferees[2], "");
				} else if (nutrimentValeur.equals("-")) {
					map.put(valeursTransferees[1],
							getResources().getString(
									StringIds.abbrev_non_disponible));
					map.put(valeursTransferees[2], "");
				} else if (
				nutrimentValeur.startsWith("<")) {
					// substring(2) drops "<" and the next character, so "< 0.5" parses as 0.5. For
					// 250 g that gives 0.5 × 2.5 = 1.25, shown as "<1.25" plus the unit.
					Double nutrimApportNonFormate = Double
							.parseDouble(nutrimentValeur.substring(2));
					// Values are per 100 g, so they are scaled by grams / 100.
					Double multiplicateur = poidsBrutNet / 100;

					Double nutrimApportPortion = nutrimApportNonFormate
							* multiplicateur;

					String apportFormate;
					// Precision shrinks as the value grows: 3.456 gives "3.46", 45.67 gives "45.7"
					// and 123.4 gives "123".
					if (nutrimApportPortion < 10) {
						apportFormate = format2Decimales
								.format(nutrimApportPortion);
					} else if (nutrimApportPortion < 100) {
						apportFormate = format1Decimale
								.format(nutrimApportPortion);
					} else {
						apportFormate = formatEntier
								.format(nutrimApportPortion);
					}

					String nutrimentBrutAJR = nutrimentCherche
							.getString(nutrimentCherche
									.getColumnIndex("NutrimentAJR"));

					// An intake reference of "-" means no percentage can be given, so the column
					// shows "-".
					if (nutrimentBrutAJR.equals("-")) {
						map.put(valeursTransferees[1],
								"<"
										+ apportFormate
										+ nutrimentCherche
												.getString(nutrimentCherche
														.getColumnIndex("NutrimentUnite")));
						map.put(valeursTransferees[2], "-");
					} else {
						double nutrimentAJR = Double
								.parseDouble(nutrimentBrutAJR);

						// The pattern #% multiplies by 100 and rounds, so 15 / 60 = 0.25 shows as
						// "25%".
						double nutrimentPourcentageAJR = (nutrimApportPortion / nutrimentAJR);

						String pourcentagefinal = MessageFormat.format(
								"{0,number,#%}", nutrimentPourcentageAJR);

						map.put(valeursTransferees[1],
								"<"
										+ apportFormate
										+ nutrimentCherche
												.getString(nutrimentCherche
														.getColumnIndex("NutrimentUnite")));
						map.put(valeursTransferees[2], "<"
								+ pourcentagefinal);
					}
				} else {
					// For example, 8.0 per 100 g with 150 g gives 12.0, shown as "12.0".
					Double nutrimApportNonFormate = Double
							.parseDouble(nutrimentValeur);

					Double multiplicateur = poidsBrutNet / 100;

					Double nutrimApportPortion = nutrimApportNonFormate
							* multiplicateur;

					String apportFormate;
					if (nutrimApportPortion < 10) {
						apportFormate = format2Decimales
								.format(nutrimApportPortion);
					} else if (nutrimApportPortion < 100) {
						apportFormate = format1Decimale
								.format(nutrimApportPortion);
					} else {
						apportFormate = formatEntier
								.format(nutrimApportPortion);
					}

					String nutrimentBrutAJR = nutrimentCherche
							.getString(nutrimentCherche
									.getColumnIndex("NutrimentAJR"));

					// Stays "-" when the nutrient has no intake reference.
					String pourcentagefinal = "-";

					if (!nutrimentBrutAJR.equals("-")) {
						double nutrimentAJR = Double
								.parseDouble(nutrimentBrutAJR);
						double nutrimentPourcentageAJR = ((nutrimApportPortion) / nutrimentAJR);
						pourcentagefinal = MessageFormat.format(
								"{0,number,#%}", nutrimentPourcentageAJR);
					}

					map.put(valeursTransferees[1],
							apportFormate
									+ nutrimentCherche
											.getString(nutrimentCherche
													.getColumnIndex("NutrimentUnite")));
					map.put(valeursTransferees[2], pourcentagefinal);

				}

				contentsFirstList.add(map);
			} while (nutrimentCherche.moveToNext());

			// Closed here because, unlike the food cursor, it is not managed by the activity.
			nutrimentCherche.close();

			NutrimentAdapter adapterNutrim = new NutrimentAdapter(this, this,
					contentsFirstList, LayoutIds.alimentficherow,
					valeursTransferees, connexionPanneauxDetail);

			// A new adapter replaces the old one on every recomputation.
			listView.setAdapter(adapterNutrim);
		}
	}

	// Masque le clavier lorsqu'on touche en dehors du champ de saisie
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Focus is read before dispatch, so the check concerns the field that was focused when the
		// touch began.
		View view = getCurrentFocus();
		boolean ret = super.dispatchTouchEvent(event);
		if (view instanceof EditText) {
			View w = getCurrentFocus();
			int scrcoords[] = new int[2];
			w.getLocationOnScreen(scrcoords);
			// Converts the raw screen position into the parent coordinates of the focused view so
			// it can be compared with getLeft, getRight, getTop and getBottom.
			float x = event.getRawX() + w.getLeft() - scrcoords[0];
			float y = event.getRawY() + w.getTop() - scrcoords[1];
			// The keyboard is hidden only when a finger is lifted outside the field's bounds.
			if (event.getAction() == MotionEvent.ACTION_UP
					&& (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w
							.getBottom())) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
						.getWindowToken(), 0);
			}
		}
		return ret;
	}

	@SuppressWarnings("deprecation")
	public void bouton_sauv_aliment_clic(View view) {
	}

	/**
	 * Toggles the favourite. Adding stores the spinner position, the quantity (1 if unparsable),
	 * the last computed grams and the unit label. The icon and toast update only when the store
	 * reports success: a row id above 0, or true from the delete.
	 */
	public void bouton_traiter_favori_clic(View view) {

		if (!this.isFavori) {
			int mesurePosition = uniteSpinner.getSelectedItemPosition();
			double qte = 1.0;
			try {
				qte = Double.parseDouble(quantiteEdit.getText().toString());
			} catch (NumberFormatException e) {
				qte = 1.0d;
			}
			String mesure = uniteSpinner.getSelectedItem().toString();
			long rowId = favoriDb.insertFavorite(alimentId, mesurePosition, qte,
					poidsBrutNet, mesure);

			if (rowId > 0) {
				majIconeFavori();
				Toast.makeText(this.getBaseContext(), getResources().getString(StringIds.msg_aliment_ajoute_favoris), Toast.LENGTH_LONG).show();
			}

		} else {

			if (favoriDb.deleteFavorite(alimentId)) {
				majIconeFavori();
				Toast.makeText(
						this.getBaseContext(),
						getResources()
								.getString(
										StringIds.msg_aliment_supprime_favoris),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	private void majIconeFavori() {
		// Re-read from the store rather than flipped locally, so the flag matches what was
		// actually saved.
		isFavori = (favoriDb.countFavorites(alimentId) > 0);
		if (isFavori) {
			iconeFavori.setBackgroundResource
			(DrawableIds.ic_action_important);
		} else {
			iconeFavori.setBackgroundResource
			(DrawableIds.ic_action_not_important);
		}
	}

	public void bouton_aideAJR_clic(View view) {
		Intent intent = new Intent(this.getApplicationContext(),
				ParametresTabs.class);
		// On précise quel tab a le "focus":
		intent.putExtra("tab_select", "1");
		startActivity(intent);
	}

	/**
	 * Runs each allegation rule against the food row and builds one HTML sentence. Levels 2 and 1
	 * list good sources in the good colour; levels -2 and -1 list rich-in nutrients in the bad
	 * colour; level 0 is left out.
	 */
	public void afficherAllegations() {
		String infoAllegs = "";
		String allegsBonnesSource = "";
		String allegsSourceSimpl = "";
		String allegsRiche = "";

		String allegsTresRiche = "";

		Cursor allegation = favoriDb.getAllegations();
		DatabaseUtils.dumpCursor(allegation);

		if (allegation != null) {
			this.startManagingCursor(allegation);

			do {

				int ligneRubriqueEstBon = allegation
						.getColumnIndex("RubriqueEstBon");
				int valeurRubriqueEstBon = allegation
						.getInt(ligneRubriqueEstBon);
				// assimilation du champ 0 et 1 (Oui/non) à boolean
				boolean rubriqueEstBon = (valeurRubriqueEstBon > 0);

				int ligneNutrimentCode = allegation
						.getColumnIndex("NutrimentCode");
				String nutrimentCodeComplet = allegation
						.getString(ligneNutrimentCode);

				int ligneNutrimentId = allegation
						.getColumnIndex("NutrimentId");
				String nutrimentIdCourt = allegation
						.getString(ligneNutrimentId);
				// NutrimentId must hold an integer string, or parseInt throws.
				int nutrimentId = Integer.parseInt(nutrimentIdCourt);

				int ligneNutrimNomAlleg = allegation
						.getColumnIndex("NutrimNomAlleg");
				String nutrimNomAlleg = allegation
						.getString(ligneNutrimNomAlleg);

				int idNutrimentValeur = cursor
						.getColumnIndexOrThrow(nutrimentCodeComplet);

				// Strips "< " so that, for example, "< 0.5" is passed on as "0.5".
				String nutrimApportNonFormate = cursor.getString(
						idNutrimentValeur).replace("< ", "");

				// poids de l'aliment (en g) apportant 150 kcal
				Double poidsVirtuel = 100.0 * 150
						/ Double.parseDouble(cursor
								.getString(cursor
										.getColumnIndexOrThrow("ENERGIE_CAL")));

				String nutrimApportAlleg = allegation
						.getString(allegation
								.getColumnIndex("NutrimAJRAlleg"));

				int niveauAllegation = 0;

				// For "-" and "traces", the level stays 0, so the nutrient is left out of every
				// list.
				if (!nutrimApportNonFormate.equals("-")
						&& !nutrimApportNonFormate.equals("traces")) {

					niveauAllegation = this.favoriDb.computeWarningLevel(nutrimentId,
							rubriqueEstBon, nutrimApportNonFormate,
							nutrimApportAlleg, poidsVirtuel);

				}

				if (niveauAllegation == 1) {

					// Each name is followed by ", ", and the trailing separator is removed once
					// the loop has finished.
					allegsSourceSimpl = allegsSourceSimpl + nutrimNomAlleg
							+ ", ";

				} else if (niveauAllegation == 2) {

					allegsBonnesSource = allegsBonnesSource + nutrimNomAlleg
							+ ", ";

				} else if (niveauAllegation == -1) {

					allegsRiche = allegsRiche + nutrimNomAlleg + ", ";

				} else if (niveauAllegation == -2) {

					allegsTresRiche = allegsTresRiche + nutrimNomAlleg + ", ";
				}

			} while (allegation.moveToNext());

			// On retire la virgule excédentaire en fin de liste
			if (!allegsBonnesSource.equals("")) {
				// Removes the final ", " by cutting the last two characters.
				allegsBonnesSource = allegsBonnesSource.substring(0,
						allegsBonnesSource.length() - 2);
				allegsBonnesSource = "<b>" + allegsBonnesSource + "</b>";
				allegsBonnesSource = getResources().getString(
						StringIds.est_tres_bonne_source)
						+ " <font color=#"
						+ getResources().getString(
								StringIds.couleur_aliment_bon)
						+ ">" + allegsBonnesSource + "</font>";

				infoAllegs = infoAllegs + allegsBonnesSource + ".";
			}

			if (!allegsSourceSimpl.equals("")) {
				allegsSourceSimpl = allegsSourceSimpl.substring(0,
						allegsSourceSimpl.length() - 2);

				String prefixe;

				// A different lead-in string is used when a very-good-source sentence already
				// precedes this one.
				if (!allegsBonnesSource.equals("")) {
					prefixe = getResources().getString(
							StringIds.il_est_source)
							+ " <font color=#"
							+ getResources().getString(
									StringIds.couleur_aliment_bon)
							+ ">"
							+ allegsSourceSimpl
							+ "</font>.";
				} else {
					prefixe = getResources().getString(
							StringIds.aliment_est_source)
							+ " <font color=#"
							+ getResources().getString(
									StringIds.couleur_aliment_bon)
							+ ">"
							+ allegsSourceSimpl
							+ "</font>.";
				}
				allegsSourceSimpl = prefixe;
				infoAllegs = infoAllegs + allegsSourceSimpl;
			}

			// "<br>" separates the positive part from the negative part only when both are
			// present.
			if (!infoAllegs.equals("")
					&& (!allegsTresRiche.equals("") || !allegsRiche.equals(""))) {
				infoAllegs = infoAllegs + "<br>";
			}

			if (!allegsTresRiche.equals("")) {

				allegsTresRiche = allegsTresRiche.substring(0,
						allegsTresRiche.length() - 2);

				allegsTresRiche = "<b>" + allegsTresRiche + "</b>";
				allegsTresRiche = getResources().getString(
						StringIds.est_tres_riche)
						+ " <font color=#"
						+ getResources().getString(
								StringIds.couleur_aliment_mauvais)
						+ ">" + allegsTresRiche + "</font>";

				infoAllegs = infoAllegs + allegsTresRiche + ".";
			}

			if (!allegsRiche.equals("")) {

				allegsRiche = allegsRiche.substring(0,
						allegsRiche.length() - 2);

				String prefixe;

				// A different lead-in string is used when a very-rich sentence already precedes
				// this one.
				if (!allegsTresRiche.equals("")) {
					prefixe = getResources().getString(
							StringIds.est_riche)
							+ " <font color=#"
							+ getResources().getString(
									StringIds.couleur_aliment_mauvais)
							+ ">"
							+ allegsRiche
							+ "</font>.";
				} else {
					prefixe = getResources().getString(
							StringIds.aliment_est_riche)
							+ " <font color=#"
							+ getResources().getString(
									StringIds.couleur_aliment_mauvais)
							+ ">" + allegsRiche + "</font>.";
				}
				allegsRiche = prefixe;

				infoAllegs = infoAllegs + allegsRiche;
			}
		}
		TextView allegationsTxtv = (TextView) findViewById(ViewIds.allegations_txtv_id);
		// When the allegation cursor is null, infoAllegs stays empty and the text is cleared.
		allegationsTxtv.setText(Html.fromHtml(infoAllegs));
	}

	/**
	 * Closes the stores opened in onCreate; they are null when onCreate found no food row.
	 */
	public void onDestroy() {
		super.onDestroy();

		if (repasDb != null) {
			repasDb.close();
		}
		if (nutrimentDb != null) {
			nutrimentDb.close();
		}
		if (favoriDb != null) {
			favoriDb.close();
		}
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// This screen shows only the validation action and hides search.
		menu.findItem(ViewIds.menu_validation).setVisible(true);
		menu.findItem(ViewIds.menu_recherche).setVisible(false);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		if (item.getItemId() == ViewIds.menu_validation) {
			// The day and meal type are saved as preferences before the quantity is checked, so
			// even a rejected entry updates them.
			int positionTypeRepas = spinnerTypeRepas.getSelectedItemPosition();
			int positionJour = spinnerJour.getSelectedItemPosition();

			// On sauvegarde cette valeur en tant que préférence de
			// l'utilisateur
			SharedPreferences.Editor prefEditor = prefs.edit();
			prefEditor.putInt("dernierJourVu", positionJour);
			prefEditor.putInt("dernierTypeRepasVu", positionTypeRepas);
			// Commit the edits!
			prefEditor.commit();

			int positionMesure = uniteSpinner.getSelectedItemPosition();
			String quantiteString = quantiteEdit.getText().toString();

			// La fonction en dessous stoppe l'enregistrement quand l'utilisateur
			// a oublié d'entrer une quantité
			double qte;
			try {
				qte = Double.parseDouble(quantiteString);
			} catch (NumberFormatException e) {
				qte = 0;
			}
			// A quantity of 0, an empty field or an unparsable entry is rejected with a toast and
			// nothing is saved.
			if (qte == 0) {
				Toast.makeText(
						this,
						getResources().getString(
								StringIds.message_qtite_absente),
						Toast.LENGTH_SHORT).show();
			}
			else {
				long rowId;
				if (activiteAppelante == 1) {

					// Grams are recomputed from the typed quantity, not taken from the last
					// display.
					double poidsBrutNet = repasDb.convertToGrams(unitList,
							positionMesure, shortMesure1, shortMesure2, this.poids1,
							poids2, qte, dechets);
					repasDb.updateMeal(repasRowId, positionJour, positionTypeRepas, alimentId, qte, positionMesure,
							poidsBrutNet, uniteSpinner.getSelectedItem().toString());

					// Set to 0 so that an update always leads to the success branch.
					rowId = 0;
				}
				else {
					// Calcul du poids net des déchets à prendre en compte
					double poidsBrutNet = this.repasDb.convertToGrams(unitList,
							positionMesure, shortMesure1, shortMesure2, poids1, poids2,
							qte, dechets);

					rowId = this.repasDb.insertMeal(positionJour, positionTypeRepas, alimentId, qte, positionMesure, poidsBrutNet,
							uniteSpinner.getSelectedItem().toString());
				}

				// -1 from insertMeal signals a failed insert.
				if (rowId == -1) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(StringIds.msg_erreur_crea_aliment),
							Toast.LENGTH_LONG).show();
				} else {
					// Un toast indiquant que l'aliment a été ajouté
					Toast.makeText(getApplicationContext(),
							getResources().getString(StringIds.msg_aliment_ajoute),
							Toast.LENGTH_LONG).show();

					Intent toDay = new Intent(this, UserBilanTabs.class);
					toDay.putExtra("tab_select", "0");
					startActivity(toDay);
				}
			}
		}

		// Always returns false, whatever the item.
		return false;
	}

}

/*
 * Shows an editable form of AJR values for 34 nutriments, with each table row ending in its unit
 * label, and saves the values on request. onActivityCreated opens both databases, binds and
 * configures the fields and appends unit labels through setUnitLabels. It then fills the fields
 * from the rows of the Nutriments table, leaving empty any field whose value is "-". The
 * validation menu item calls saveValues, which requires the eau and fibres fields before handing
 * all 34 strings to nutridb. The restore button refills the fields with presets without saving
 * them, and both databases stay open until onDestroy.
 */
package com.torlano.nutfree;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class NutrimentFragment extends Fragment {

	/**
	 * Both are captured in onActivityCreated; rootView is the view returned by onCreateView and
	 * every findViewById in this class goes through it, so no helper may run before
	 * onActivityCreated.
	 */
	View rootView;
	/**
	 * Used as the Context for the result toasts in saveValues.
	 */
	Context activity;
	/**
	 * Unit labels per nutriment, read only by setUnitLabels; a value of exactly "microg" is
	 * swapped for the StringIds.microg string resource in addUnitRow, and any other value is shown
	 * as written.
	 */
	String eauUnit = "g";
	String fibresUnit = "g";
	String agSaturesUnit = "g";
	String agMonoinsaturesUnit = "g";
	String agPolyinsaturesUnit = "g";
	String sucresUnit = "g";
	String polyolsUnit = "g";
	String amidonUnit = "g";
	String sodiumUnit = "mg";
	String cholesterolUnit = "mg";
	String alcoolUnit = "g";
	String vitamineAUnit = "microg";
	String betacaroteneUnit = "mg";
	String vitamineCUnit = "mg";
	String vitamineDUnit = "microg";
	String vitamineEUnit = "mg";
	String vitamineKUnit = "microg";
	String vitamineB1Unit = "mg";
	String vitamineB2Unit = "mg";
	String vitamineB3Unit = "mg";
	String vitamineB5Unit = "mg";
	String vitamineB6Unit = "mg";
	String vitamineB9Unit = "microg";
	String vitamineB12Unit = "microg";
	String calciumUnit = "mg";
	String cuivreUnit = "mg";
	String ferUnit = "mg";
	String iodeUnit = "microg";
	String magnesiumUnit = "mg";
	String manganeseUnit = "mg";
	String phosphoreUnit = "mg";
	String potassiumUnit = "mg";
	String seleniumUnit = "microg";
	String zincUnit = "mg";

	/**
	 * Bound in onActivityCreated; saveValues and restoreDefaults dereference these fields, so they
	 * must not run before that callback has completed.
	 */
	private EditText eauFormEditText;
	private EditText fibresFormEditText;
	private EditText agSaturesFormEditText;
	private EditText agMonoinsaturesFormEditText;
	private EditText agPolyinsaturesFormEditText;
	private EditText sucresFormEditText;
	private EditText polyolsFormEditText;
	private EditText amidonFormEditText;
	private EditText sodiumFormEditText;
	private EditText cholesterolFormEditText;
	private EditText alcoolFormEditText;
	private EditText vitamineAFormEditText;
	private EditText betaCaroteneFormEditText;
	private EditText vitamineCFormEditText;
	private EditText vitamineDFormEditText;
	private EditText vitamineEFormEditText;
	private EditText vitamineKFormEditText;
	private EditText vitamineB1FormEditText;
	private EditText vitamineB2FormEditText;
	private EditText vitamineB3FormEditText;
	private EditText vitamineB5FormEditText;
	private EditText vitamineB6FormEditText;
	private EditText vitamineB9FormEditText;
	private EditText vitamineB12FormEditText;
	private EditText CalciumFormEditText;
	private EditText CuivreFormEditText;
	private EditText FerFormEditText;
	private EditText IodeFormEditText;
	private EditText MagnesiumFormEditText;
	private EditText ManganeseFormEditText;
	private EditText PhosphoreFormEditText;
	private EditText PotassiumFormEditText;
	private EditText SeleniumFormEditText;
	private EditText ZincFormEditText;

	/**
	 * Opened lazily in onActivityCreated, where the null checks stop a second call on the same
	 * instance from opening another connection, and closed in onDestroy; nutridb receives the
	 * saved values, while nutrimentdb supplies the values shown at start.
	 */
	private NutriDatabase nutridb;
	private NutrimentDatabase nutrimentdb;

	/**
	 * Only inflates the layout; the fields are looked up later in onActivityCreated, and
	 * setHasOptionsMenu(true) is what makes the framework call onPrepareOptionsMenu and
	 * onOptionsItemSelected on this fragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// On connecte le menu
		setHasOptionsMenu(true);

		// attachToRoot is false because the framework attaches the returned view to container
		// itself.
		return inflater.inflate(LayoutIds.parametresfragmentavances, container, false);
	}

	/**
	 * Setup runs in a fixed order: databases, field binding and input types, unit labels, stored
	 * AJR values, then the restore button. Each later step depends on the fields and rootView set
	 * by the earlier ones.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Read before the super call so later steps can use them; getView() is already non-null
		// here because onCreateView has returned the inflated layout.
		activity = getActivity();
		rootView = getView();
		super.onActivityCreated(savedInstanceState);

		// ------------
		// On demarre la BD pour les AJR
		// ------------
		if (nutridb == null) {
			nutridb = new NutriDatabase(getActivity());
			nutridb.open();}

		final Cursor weightParams = nutridb.getWeightParams();
		if (weightParams != null) {
			getActivity().startManagingCursor(weightParams);
		}

		// ------------
		// On definit les objets
		// ------------
		eauFormEditText = (EditText) rootView
				.findViewById(ViewIds.EAUFormId);
		// Each ViewIds id must exist in the inflated layout; otherwise findViewById returns null
		// and the setInputType calls below throw on that field.
		fibresFormEditText = (EditText) rootView
				.findViewById(ViewIds.FIBRESFormId);
		agSaturesFormEditText = (EditText) rootView
				.findViewById(ViewIds.AG_SATURESFormId);
		agMonoinsaturesFormEditText = (EditText) rootView
				.findViewById(ViewIds.AG_MONOINSATURESFormId);
		agPolyinsaturesFormEditText = (EditText) rootView
				.findViewById(ViewIds.AG_POLYINSATURESFormId);
		sucresFormEditText = (EditText) rootView
				.findViewById(ViewIds.SUCRESFormId);
		polyolsFormEditText = (EditText) rootView
				.findViewById(ViewIds.POLYOLSFormId);
		amidonFormEditText = (EditText) rootView
				.findViewById(ViewIds.AMIDONFormId);
		sodiumFormEditText = (EditText) rootView
				.findViewById(ViewIds.SODIUMFormId);
		cholesterolFormEditText = (EditText) rootView
				.findViewById(ViewIds.CHOLESTEROLFormId);
		alcoolFormEditText = (EditText) rootView
				.findViewById(ViewIds.ALCOOLFormId);
		vitamineAFormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEAFormId);
		betaCaroteneFormEditText = (EditText) rootView
				.findViewById(ViewIds.BETA_CAROTENEFormId);
		vitamineCFormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINECFormId);
		vitamineDFormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEDFormId);
		vitamineEFormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEEFormId);
		vitamineKFormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEKFormId);
		vitamineB1FormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEB1FormId);
		vitamineB2FormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEB2FormId);
		vitamineB3FormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEB3FormId);
		vitamineB5FormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEB5FormId);
		vitamineB6FormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEB6FormId);
		vitamineB9FormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEB9FormId);
		vitamineB12FormEditText = (EditText) rootView
				.findViewById(ViewIds.VITAMINEB12FormId);
		CalciumFormEditText = (EditText) rootView
				.findViewById(ViewIds.CALCIUMFormId);
		CuivreFormEditText = (EditText) rootView
				.findViewById(ViewIds.CUIVREFormId);
		FerFormEditText = (EditText) rootView.findViewById(ViewIds.FERFormId);
		IodeFormEditText = (EditText) rootView.findViewById(ViewIds.IODEFormId);
		MagnesiumFormEditText = (EditText) rootView
				.findViewById(ViewIds.MAGNESIUMFormId);
		ManganeseFormEditText = (EditText) rootView
				.findViewById(ViewIds.MANGANESEFormId);
		PhosphoreFormEditText = (EditText) rootView
				.findViewById(ViewIds.PHOSPHOREFormId);
		PotassiumFormEditText = (EditText) rootView
				.findViewById(ViewIds.POTASSIUMFormId);
		SeleniumFormEditText = (EditText) rootView
				.findViewById(ViewIds.SELENIUMFormId);
		ZincFormEditText = (EditText) rootView.findViewById(ViewIds.ZINCFormId);

		// ------------
		// On definit les proprietes TextView pour les decimaux
		// ------------

		eauFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Number class plus the decimal flag lets values such as 1.1 (as restoreDefaults uses) be
		// typed; without the signed flag the number keyboard offers no minus sign.
		fibresFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		agSaturesFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		agMonoinsaturesFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		agPolyinsaturesFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		sucresFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		polyolsFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amidonFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		sodiumFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		cholesterolFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		alcoolFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineAFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		betaCaroteneFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineCFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineDFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineEFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineKFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineB1FormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineB2FormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineB3FormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineB5FormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineB6FormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineB9FormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitamineB12FormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		CalciumFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		CuivreFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		FerFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		IodeFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		MagnesiumFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		ManganeseFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		PhosphoreFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		PotassiumFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		SeleniumFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		ZincFormEditText
				.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);

		// ------------
		// On demarre la BD Nutriments
		// ------------
		if (nutrimentdb == null) {
			// Opened only if not already open, as nutridb is above; setUnitLabels and the AJR
			// lookup below both need the view and this database ready.
			nutrimentdb = new NutrimentDatabase(getActivity());
			nutrimentdb.open();}

		// ------------
		// On definit le label des unites
		// ------------
		setUnitLabels();

		// ------------
		// On lit les AJR de chaque nutriment
		// ------------
		String rowID = "-1";
		// fetchRow gets the row id, table name and column list; the cursor it returns is read
		// positionally below, so the row order it yields fixes which slot feeds which field.
		String table = "Nutriments";
		String[] columns = new String[] { "rowId", "NutrimentColonneFTS",
				"NutrimentAJR" };

		final Cursor nutrimentsCursor = nutrimentdb.fetchRow(rowID, table, columns);

		// startManagingCursor ties this cursor's deactivation and requery to the activity's
		// lifecycle, so the fragment does not close it itself.
		getActivity().startManagingCursor(nutrimentsCursor);

		// One AJR string per cursor row; 38 slots reach the highest slot read below (37), so the
		// cursor may supply at most 38 rows, and slots 7, 13, 15 and 21 are never copied into a
		// field.
		String[] nutriment_ajr_string = new String[38];
		// The current row is read before moving, so this relies on fetchRow returning a cursor
		// already on its first row. A value's slot is its row position, and only the NutrimentAJR
		// column is read.
		for (int i = 0; i < nutrimentsCursor.getCount(); i++) {
			String nutrimentAjr = nutrimentsCursor.getString(nutrimentsCursor
					.getColumnIndex("NutrimentAJR"));
			nutriment_ajr_string[i] = nutrimentAjr;
			nutrimentsCursor.moveToNext();

		}

		// ------------
		// On remplit les champs
		// ------------
		String nutrimentAjr = nutriment_ajr_string[10];
		// "-" marks a nutriment with no stored AJR and leaves its field empty. Each slot read must
		// be non-null because equals is called on it, so the cursor has to reach every slot read
		// here. Slot numbers follow cursor rows, not form order: eau comes from slot 10 and zinc
		// from slot 37.
		if (!nutrimentAjr.equals("-")) {
			eauFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[12];
		if (!nutrimentAjr.equals("-")) {
			fibresFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[2];
		if (!nutrimentAjr.equals("-")) {
			agSaturesFormEditText.setText(nutrimentAjr);
		}
		// agMonoinsatures reads slot 0 and agPolyinsatures slot 1, while agSatures reads slot 2;
		// reordering rows in the table changes these pairings silently.
		nutrimentAjr = nutriment_ajr_string[0] ;
		if (!nutrimentAjr.equals("-")) {
			agMonoinsaturesFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[1];
		if (!nutrimentAjr.equals("-")) {
			agPolyinsaturesFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[24];
		if (!nutrimentAjr.equals("-")) {
			sucresFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[19];
		if (!nutrimentAjr.equals("-")) {
			polyolsFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[4];
		if (!nutrimentAjr.equals("-")) {
			amidonFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[23];
		if (!nutrimentAjr.equals("-")) {
			sodiumFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[8];
		if (!nutrimentAjr.equals("-")) {
			cholesterolFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[3];
		if (!nutrimentAjr.equals("-")) {
			alcoolFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[25];
		if (!nutrimentAjr.equals("-")) {
			vitamineAFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[5];
		if (!nutrimentAjr.equals("-")) {
			betaCaroteneFormEditText.setText(nutrimentAjr);
		}
		// vitamineC, D, E and K take the consecutive slots 33 to 36, but vitamineB12 reads slot
		// 27, between B1 (26) and B2 (28).
		nutrimentAjr = nutriment_ajr_string[33];
		if (!nutrimentAjr.equals("-")) {
			vitamineCFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[34];
		if (!nutrimentAjr.equals("-")) {
			vitamineDFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[35];
		if (!nutrimentAjr.equals("-")) {
			vitamineEFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[36];
		if (!nutrimentAjr.equals("-")) {
			vitamineKFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[26];
		if (!nutrimentAjr.equals("-")) {
			vitamineB1FormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[28];
		if (!nutrimentAjr.equals("-")) {
			vitamineB2FormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[29];
		if (!nutrimentAjr.equals("-")) {
			vitamineB3FormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[30];
		if (!nutrimentAjr.equals("-")) {
			vitamineB5FormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[31];
		if (!nutrimentAjr.equals("-")) {
			vitamineB6FormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[32];
		if (!nutrimentAjr.equals("-")) {
			vitamineB9FormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[27];
		if (!nutrimentAjr.equals("-")) {
			vitamineB12FormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[6];
		if (!nutrimentAjr.equals("-")) {
			CalciumFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[9];
		if (!nutrimentAjr.equals("-")) {
			CuivreFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[11];
		if (!nutrimentAjr.equals("-")) {
			FerFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[14];
		if (!nutrimentAjr.equals("-")) {
			IodeFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[16];
		if (!nutrimentAjr.equals("-")) {
			MagnesiumFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[17];
		if (!nutrimentAjr.equals("-")) {
			ManganeseFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[18];
		if (!nutrimentAjr.equals("-")) {
			PhosphoreFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[20];
		if (!nutrimentAjr.equals("-")) {
			PotassiumFormEditText.setText(nutrimentAjr);
		}
		nutrimentAjr = nutriment_ajr_string[22];
		if (!nutrimentAjr.equals("-")) {
			SeleniumFormEditText.setText(nutrimentAjr);
		}
		// Slot 37 is the last one the 38-slot array can hold.
		nutrimentAjr = nutriment_ajr_string[37];
		if (!nutrimentAjr.equals("-")) {
			ZincFormEditText.setText(nutrimentAjr);
		}

		// ------------
		// On implemente les boutons
		// ------------
		Button restaurerAjrButton = (Button) rootView
				.findViewById(ViewIds.btn_restaurer_ajr);
		// Clicks reach restoreDefaults through RestoreClickListener; that method refills the
		// fields but writes nothing to a database.
		restaurerAjrButton.setOnClickListener(new RestoreClickListener(this));


	}

	/**
	 * Every row named here ends up in the tab_autresapports table. Because addUnitRow re-adds each
	 * row at the end of that table, the on-screen order becomes the order of these calls. Each
	 * nutriment name must match a layout id spelled "tablerow" followed by that name.
	 */
	public void setUnitLabels() {

		// ------------
		// On definit le label des unites
		// ------------

		// On ajoute le label d'unite a la fin de chaque tableRow
		String tabId = "tab_autresapports";
		addUnitRow("EAU", tabId, eauUnit); 
		addUnitRow("FIBRES", tabId, fibresUnit); 
		addUnitRow("AG_SATURES", tabId, agSaturesUnit); 
		addUnitRow("AG_MONOINSATURES", tabId, agMonoinsaturesUnit); 
		addUnitRow("AG_POLYINSATURES", tabId, agPolyinsaturesUnit); 
		addUnitRow("SUCRES", tabId, sucresUnit); 
		addUnitRow("POLYOLS", tabId, polyolsUnit); 
		addUnitRow("AMIDON", tabId, amidonUnit); 
		addUnitRow("SODIUM", tabId, sodiumUnit); 
		addUnitRow("CHOLESTEROL", tabId, cholesterolUnit); 
		addUnitRow("ALCOOL", tabId, alcoolUnit); 
		addUnitRow("VITAMINEA", tabId, vitamineAUnit); 
		addUnitRow("BETA_CAROTENE", tabId, betacaroteneUnit); 
		addUnitRow("VITAMINEC", tabId, vitamineCUnit); 
		addUnitRow("VITAMINED", tabId, vitamineDUnit); 
		addUnitRow("VITAMINEE", tabId, vitamineEUnit); 
		addUnitRow("VITAMINEK", tabId, vitamineKUnit); 
		addUnitRow("VITAMINEB1", tabId, vitamineB1Unit); 
		addUnitRow("VITAMINEB2", tabId, vitamineB2Unit); 
		addUnitRow("VITAMINEB3", tabId, vitamineB3Unit); 
		addUnitRow("VITAMINEB5", tabId, vitamineB5Unit); 
		addUnitRow("VITAMINEB6", tabId, vitamineB6Unit); 
		addUnitRow("VITAMINEB9", tabId, vitamineB9Unit); 
		addUnitRow("VITAMINEB12", tabId, vitamineB12Unit); 
		addUnitRow("CALCIUM", tabId, calciumUnit); 
		addUnitRow("CUIVRE", tabId, cuivreUnit); 
		addUnitRow("FER", tabId, ferUnit); 
		addUnitRow("IODE", tabId, iodeUnit); 
		addUnitRow("MAGNESIUM", tabId, magnesiumUnit); 
		addUnitRow("MANGANESE", tabId, manganeseUnit); 
		addUnitRow("PHOSPHORE", tabId, phosphoreUnit); 
		addUnitRow("POTASSIUM", tabId, potassiumUnit); 
		addUnitRow("SELENIUM", tabId, seleniumUnit); 
		addUnitRow("ZINC", tabId, zincUnit); 

	}
	
	/**
	 * Resolves both ids by name at runtime through getIdentifier, so each name must exist as an id
	 * resource in the app's package. Example: nutriment "VITAMINEB9" with unit "microg" looks up
	 * "tablerowVITAMINEB9", moves that row to the end of the table and appends a TextView holding
	 * the StringIds.microg string.
	 */
	private void addUnitRow(String nutriment, String tabId, String unite) {

		// Tested before unite is reassigned below, and compares the exact lowercase text.
		boolean isMicroG = unite.equals("microg");
		final String idTableRow = "tablerow" + nutriment;

		final int tableLayoutId = getResources().getIdentifier(tabId, "id",
				getActivity().getPackageName());
		final int tableRowId = getResources().getIdentifier(idTableRow, "id",
				getActivity().getPackageName());
		TableLayout tableLayout = (TableLayout) rootView
				.findViewById(tableLayoutId);

		TableRow tableRow = (TableRow) rootView.findViewById(tableRowId);

		// A view that still has a parent cannot be added to another ViewGroup. Detaching it first
		// also lets the row come back last in tableLayout, whatever table held it before.
		ViewGroup parent = (ViewGroup) tableRow.getParent();
		parent.removeView(tableRow);

		// A new TextView is created on each call with the activity as context, so each call adds
		// one more label to the row.
		TextView label = new TextView(getActivity());
		if (isMicroG) {
			// Replaces only the local label text; the unit field the caller passed keeps its
			// "microg" value.
			unite = getResources().getString(StringIds.microg);
		}
		label.setText(unite);
		tableRow.addView(label);
		tableLayout.addView(tableRow);
	}

	/**
	 * Only eau and fibres are required; any other field may be blank and is passed on as an empty
	 * string. When both required fields are blank, MessageErreur holds two lines, "- Eau
	 * (obligatoire)" then "- Fibres (obligatoire)". It is inserted into the
	 * message_champs_obligatoires format string, and no database call happens.
	 */
	public void saveValues() {

		String eauFormString = eauFormEditText.getText().toString();
		String fibresFormString = fibresFormEditText.getText().toString();

		String MessageErreur = "";

		// matches("") tests the whole text against an empty pattern, so it is true only for an
		// empty string; a single space counts as filled.
		if (eauFormString.matches("")) {

			MessageErreur += "- Eau (obligatoire)\n";
		}
		if (fibresFormString.matches("")) {

			MessageErreur += "- Fibres (obligatoire)\n";
		}

		// An empty error message means both required fields passed.
		if (MessageErreur.matches("")) {

			// Reached only when eau and fibres are both non-empty; the other 32 fields are read as
			// typed, with no number parsing, so whatever the field accepted is passed on.
			String agSaturesFormString = agSaturesFormEditText.getText()
					.toString();
			String agMonoinsaturesFormString = agMonoinsaturesFormEditText
					.getText().toString();
			String agPolyinsaturesFormString = agPolyinsaturesFormEditText
					.getText().toString();
			String sucresFormString = sucresFormEditText.getText().toString();
			String polyolsFormString = polyolsFormEditText.getText().toString();
			String amidonFormString = amidonFormEditText.getText().toString();
			String sodiumFormString = sodiumFormEditText.getText().toString();
			String cholesterolFormString = cholesterolFormEditText.getText()
					.toString();
			String alcoolFormString = alcoolFormEditText.getText().toString();
			String vitamineAFormString = vitamineAFormEditText.getText()
					.toString();
			String betaCaroteneFormString = betaCaroteneFormEditText.getText()
					.toString();
			String vitamineCFormString = vitamineCFormEditText.getText()
					.toString();
			String vitamineDFormString = vitamineDFormEditText.getText()
					.toString();
			String vitamineEFormString = vitamineEFormEditText.getText()
					.toString();
			String vitamineKFormString = vitamineKFormEditText.getText()
					.toString();
			String vitamineB1FormString = vitamineB1FormEditText.getText()
					.toString();
			String vitamineB2FormString = vitamineB2FormEditText.getText()
					.toString();
			String vitamineB3FormString = vitamineB3FormEditText.getText()
					.toString();
			String vitamineB5FormString = vitamineB5FormEditText.getText()
					.toString();
			String vitamineB6FormString = vitamineB6FormEditText.getText()
					.toString();
			String vitamineB9FormString = vitamineB9FormEditText.getText()
					.toString();
			String vitamineB12FormString = vitamineB12FormEditText.getText()
					.toString();
			String CalciumFormString = CalciumFormEditText.getText().toString();
			String CuivreFormString = CuivreFormEditText.getText().toString();
			String FerFormString = FerFormEditText.getText().toString();
			String IodeFormString = IodeFormEditText.getText().toString();
			String MagnesiumFormString = MagnesiumFormEditText.getText()
					.toString();
			String ManganeseFormString = ManganeseFormEditText.getText()
					.toString();
			String PhosphoreFormString = PhosphoreFormEditText.getText()
					.toString();
			String PotassiumFormString = PotassiumFormEditText.getText()
					.toString();
			String SeleniumFormString = SeleniumFormEditText.getText()
					.toString();
			String ZincFormString = ZincFormEditText.getText().toString();

			// Every parameter is a String passed by position in the order saveAllNutriments
			// declares, which differs from the form order (vitamineC first, cholesterol last).
			// Swapping two arguments still compiles and hands a value to the wrong nutriment.
			final long retour = nutridb
					.saveAllNutriments(vitamineCFormString,
							sodiumFormString, MagnesiumFormString,
							PhosphoreFormString, PotassiumFormString,
							CalciumFormString, ManganeseFormString,
							FerFormString, CuivreFormString, ZincFormString,
							SeleniumFormString, IodeFormString,
							sucresFormString, amidonFormString,
							polyolsFormString, fibresFormString, eauFormString,
							agSaturesFormString, agMonoinsaturesFormString,
							agPolyinsaturesFormString, vitamineAFormString,
							betaCaroteneFormString, vitamineDFormString,
							vitamineEFormString, vitamineKFormString,
							vitamineB1FormString, vitamineB2FormString,
							vitamineB3FormString, vitamineB5FormString,
							vitamineB6FormString, vitamineB12FormString,
							vitamineB9FormString, alcoolFormString,
							cholesterolFormString);

			String retourOkTexteString = getResources().getString(StringIds.message_valid_ajr_ok);

			String retourPbTexteString = getResources().getString(StringIds.message_valid_ajr_pb);

			// A return above zero is taken as success; zero or a negative value shows the problem
			// toast instead.
			if (retour > 0) {
				Toast.makeText(activity, retourOkTexteString,
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, retourPbTexteString,
						Toast.LENGTH_LONG).show();
			}

		} else {

			String dialogTitle = getResources().getString(StringIds.Erreurs);

			// Le message liste les champs obligatoires manquants
			String dialogMessage = getResources().getString(
					StringIds.message_champs_obligatoires, MessageErreur);

			showAlert(dialogTitle, dialogMessage);

		}

	}

	/**
	 * Overwrites all 34 fields with preset values and leaves agMonoinsatures, agPolyinsatures,
	 * polyols, amidon, cholesterol, alcool and betaCarotene empty. Eau and fibres get values, so a
	 * later save passes its required-field check. Nothing reaches a database until the validation
	 * menu item runs saveValues.
	 */
	public void restoreDefaults() {
		eauFormEditText.setText("2250");
		fibresFormEditText.setText("25");
		agSaturesFormEditText.setText("20");
		agMonoinsaturesFormEditText.setText("");
		agPolyinsaturesFormEditText.setText("");
		sucresFormEditText.setText("90");
		polyolsFormEditText.setText("");
		amidonFormEditText.setText("");
		sodiumFormEditText.setText("2400");
		cholesterolFormEditText.setText("");
		alcoolFormEditText.setText("");
		vitamineAFormEditText.setText("800");
		betaCaroteneFormEditText.setText("");
		vitamineCFormEditText.setText("80");
		vitamineDFormEditText.setText("5");
		vitamineEFormEditText.setText("12");
		vitamineKFormEditText.setText("75");
		vitamineB1FormEditText.setText("1.1");
		vitamineB2FormEditText.setText("1.4");
		vitamineB3FormEditText.setText("16");
		vitamineB5FormEditText.setText("6");
		vitamineB6FormEditText.setText("1.4");
		vitamineB9FormEditText.setText("200");
		vitamineB12FormEditText.setText("2.5");
		CalciumFormEditText.setText("800");
		CuivreFormEditText.setText("1");
		FerFormEditText.setText("14");
		IodeFormEditText.setText("150");
		MagnesiumFormEditText.setText("375");
		ManganeseFormEditText.setText("2");
		PhosphoreFormEditText.setText("700");
		PotassiumFormEditText.setText("2000");
		SeleniumFormEditText.setText("55");
		ZincFormEditText.setText("10");

		// The dialog is built after every field is set, so the refilled values are already in
		// place behind it.
		String dialogTitle = getResources().getString(StringIds.message_restaur_ajr_ok_titre);

		String dialogMessage = getResources().getString(StringIds.message_restaur_ajr_ok_corps);

		showAlert(dialogTitle, dialogMessage);

	}

	/**
	 * Closes whichever databases onActivityCreated opened; the null checks cover a fragment
	 * destroyed before that callback ran.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (nutridb != null)
			nutridb.close();

		if (nutrimentdb != null)
			nutrimentdb.close();
	}

	// Affichage du dialog

	public void showAlert(final String title, final String message) {

		// setCancelable(false) blocks dismissal by the back key or an outside touch, so the dialog
		// closes only through its OK button and CancelClickListener. The button label is a
		// literal, not a resource.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

			builder.setTitle(title);
			builder.setMessage(message)
					.setCancelable(false)
					.setNegativeButton("OK",
							new CancelClickListener(this));
			AlertDialog alert = builder.create();
			alert.show();
	}

	// ---------------------------------------------------------------------------------
	// Menu
	// ---------------------------------------------------------------------------------

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		// Validation visible
		MenuItem validation = menu.findItem(ViewIds.menu_validation);
		// This is the item that onOptionsItemSelected routes to saveValues.
		validation.setVisible(true);

		// Rechercher non visible
		MenuItem recherche = menu.findItem(ViewIds.menu_recherche);

		// Hidden outright, unlike the reglages item below, which stays visible but greyed out.
		recherche.setVisible(false);

		// Reglages desactive et grise
		MenuItem reglages = menu.findItem(ViewIds.menu_reglages);
		// setEnabled(false) alone stops clicks; the alpha of 130 out of 255 greys the icon.
		// mutate() keeps that change from reaching other users of the same drawable.
		reglages.setEnabled(false);
		reglages.getIcon().mutate().setAlpha(130);

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns false in every case, so the selection is never reported as consumed, even after
		// a save.
		super.onOptionsItemSelected(item);
		// Any other item, including the disabled reglages one, triggers nothing here.
		if (item.getItemId() == ViewIds.menu_validation) {
			saveValues();
		}
		return false;
	}

}

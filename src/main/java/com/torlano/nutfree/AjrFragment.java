/*
 * Settings screen for per-nutrient daily reference values. It fills thirty number fields from the
 * nutrient database, lets the user edit or reset them, and writes them to the user database when
 * the validation menu item is pressed. onActivityCreated opens both databases, binds the fields,
 * moves their table rows into one table with unit labels, and then loads stored values by row
 * position. The restore button goes through RestoreDefaultsListener to restoreDefaults, which only
 * refills the fields; nothing is stored until saveAjr runs from onOptionsItemSelected. Alerts use
 * showAlert, whose OK button is a DismissDialogListener, and onDestroy closes both databases.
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

public class AjrFragment extends Fragment {
	
	//GUI
	View rootView;
	/**
	 * Activity captured in onActivityCreated; the toasts in saveAjr use it, so it stays null until
	 * that callback has run.
	 */
	Context context;
	/**
	 * One field per nutrient, bound by id in onActivityCreated; saveAjr and restoreDefaults
	 * dereference them without null checks, so neither may run before that binding.
	 */
	private EditText waterInput;
    private EditText calciumInput;
    private EditText ironInput;
    private EditText sodiumInput;
    private EditText potassiumInput;
    private EditText fibresInput;
    private EditText saturatesInput;
    private EditText monoInsaturatesInput;
    private EditText polyInsaturatesInput;
    private EditText sugarsInput;
    private EditText cholesterolInput;
    private EditText vitaminAInput;
    private EditText betaCaroteneInput;
    private EditText vitaminCInput;
    private EditText vitaminDInput;
    private EditText vitaminEInput;
    private EditText vitaminKInput;
    private EditText vitaminB1Input;
    private EditText vitaminB2Input;
    private EditText vitaminB3Input;
    private EditText vitaminB5Input;
    private EditText vitaminB6Input;
    private EditText vitaminB9Input;
    private EditText vitaminB12Input;
    private EditText copperInput;
    private EditText magnesiumInput;
    private EditText manganeseInput;
    private EditText phosphorusInput;
    private EditText seleniumInput;
    private EditText zincInput;

	
	// DB
	private NutrimentDatabase nutrimentDb;
	/**
	 * Per-user store, opened on the first onActivityCreated and closed in onDestroy; saveAjr
	 * writes the whole form through it.
	 */
	private NutriDatabase userDb;
	
	// Units
    String waterUnit = "g";
    String fibresUnit = "g";
    String saturatesUnit = "g";
    String monoInsaturatesUnit = "g";
    String polyInsaturatesUnit = "g";
    String sugarsUnit = "g";
    String sodiumUnit = "mg";
    String cholesterolUnit = "mg";
    /**
     * "microg" is the one unit text that moveRowToTable replaces with a string resource; every
     * other unit, such as "mg" or "g", is shown exactly as written here.
     */
    String vitaminAUnit = "microg";
    String betaCaroteneUnit = "mg";
    String vitaminCUnit = "mg";
    String vitaminDUnit = "microg";
    String vitaminEUnit = "mg";
    String vitaminKUnit = "microg";
    String vitaminB1Unit = "mg";
    String vitaminB2Unit = "mg";
    String vitaminB3Unit = "mg";
    String vitaminB5Unit = "mg";
    String vitaminB6Unit = "mg";
    String vitaminB9Unit = "microg";
    String vitaminB12Unit = "microg";
    String calciumUnit = "mg";
    String copperUnit = "mg";
    String ironUnit = "mg";
    String magnesiumUnit = "mg";
    String manganeseUnit = "mg";
    String phosphorusUnit = "mg";
    String potassiumUnit = "mg";
    String seleniumUnit = "microg";
    String zincUnit = "mg";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without this flag the fragment's onPrepareOptionsMenu and onOptionsItemSelected would
		// not be called, and the validation item would never reach saveAjr.
		setHasOptionsMenu(true);
		return inflater.inflate(LayoutIds.parametresfragmentavancesus, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Context and root view are captured before any lookup, because every findViewById below
		// and in moveRowToTable goes through rootView.
		context = AjrFragment.this.getActivity();
		rootView = AjrFragment.this.getView();
		super.onActivityCreated(savedInstanceState);
		
		// DB
		if (userDb == null) {
			// The null check stops a second onActivityCreated on the same instance from opening
			// another connection while the first is still held.
			userDb = new NutriDatabase (getActivity());
			userDb.open();}

		Cursor weightParams = userDb.getWeightParams();
		if (weightParams != null) getActivity().startManagingCursor(weightParams);
		
		//GUI
		waterInput = (EditText) rootView.findViewById(ViewIds.EAUFormId);
		fibresInput = (EditText) rootView.findViewById(ViewIds.FIBRESFormId);
		saturatesInput = (EditText) rootView.findViewById(ViewIds.AG_SATURESFormId);	
		monoInsaturatesInput = (EditText) rootView.findViewById(ViewIds.AG_MONOINSATURESFormId);
		polyInsaturatesInput = (EditText) rootView.findViewById(ViewIds.AG_POLYINSATURESFormId);
		sugarsInput = (EditText) rootView.findViewById(ViewIds.SUCRESFormId);
		sodiumInput = (EditText) rootView.findViewById(ViewIds.SODIUMFormId);
		cholesterolInput = (EditText) rootView.findViewById(ViewIds.CHOLESTEROLFormId);
		vitaminAInput = (EditText) rootView.findViewById(ViewIds.VITAMINEAFormId);
		betaCaroteneInput = (EditText) rootView.findViewById(ViewIds.BETA_CAROTENEFormId);	
		vitaminCInput = (EditText) rootView.findViewById(ViewIds.VITAMINECFormId);
		vitaminDInput = (EditText) rootView.findViewById(ViewIds.VITAMINEDFormId);
		vitaminEInput = (EditText) rootView.findViewById(ViewIds.VITAMINEEFormId);
		vitaminKInput = (EditText) rootView.findViewById(ViewIds.VITAMINEKFormId);
		vitaminB1Input = (EditText) rootView.findViewById(ViewIds.VITAMINEB1FormId);
		vitaminB2Input = (EditText) rootView.findViewById(ViewIds.VITAMINEB2FormId);
		vitaminB3Input = (EditText) rootView.findViewById(ViewIds.VITAMINEB3FormId);
		vitaminB5Input = (EditText) rootView.findViewById(ViewIds.VITAMINEB5FormId);	
		vitaminB6Input = (EditText) rootView.findViewById(ViewIds.VITAMINEB6FormId);
		vitaminB9Input = (EditText) rootView.findViewById(ViewIds.VITAMINEB9FormId);
		vitaminB12Input = (EditText) rootView.findViewById(ViewIds.VITAMINEB12FormId);
		calciumInput = (EditText) rootView.findViewById(ViewIds.CALCIUMFormId);
		copperInput = (EditText) rootView.findViewById(ViewIds.CUIVREFormId);
		ironInput = (EditText) rootView.findViewById(ViewIds.FERFormId);
		magnesiumInput = (EditText) rootView.findViewById(ViewIds.MAGNESIUMFormId);	
		manganeseInput = (EditText) rootView.findViewById(ViewIds.MANGANESEFormId);
		phosphorusInput = (EditText) rootView.findViewById(ViewIds.PHOSPHOREFormId);
		potassiumInput = (EditText) rootView.findViewById(ViewIds.POTASSIUMFormId);
		seleniumInput = (EditText) rootView.findViewById(ViewIds.SELENIUMFormId);
		zincInput = (EditText) rootView.findViewById(ViewIds.ZINCFormId);	

		// Numeric keyboard with a decimal point, so values such as 1.5 can be typed; the text is
		// still read back and saved as an unparsed string.
		waterInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		saturatesInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		monoInsaturatesInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		polyInsaturatesInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		sugarsInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		sodiumInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		cholesterolInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitaminAInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		betaCaroteneInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);	
		vitaminCInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitaminDInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitaminEInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitaminKInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitaminB1Input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);	
		vitaminB2Input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitaminB3Input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitaminB5Input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitaminB6Input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		vitaminB9Input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);	
		vitaminB12Input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		calciumInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		copperInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		ironInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		magnesiumInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);	
		manganeseInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		phosphorusInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		potassiumInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		seleniumInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		zincInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		
		// query database
		if (nutrimentDb == null) {
			// Opened only when needed, like userDb, and closed in onDestroy.
			nutrimentDb = new NutrimentDatabase (getActivity());
			nutrimentDb.open();}
		
		// setup units
		setupUnitRows();
		
		String nutrimentAjr;
		// The array holds exactly 38 values and the loop writes one per cursor row. The query must
		// therefore return at most 38 rows, and every position read below, up to 37, must hold a
		// non-null string, or the equals check throws.
		int nbLines = 38;
		String[] nutrimentsArray = new String[nbLines];
		
		String selection = "-1";
		String nomTable = "Nutriments";
		String[] champs = { 
				"rowId", 
				"NutrimentColonneFTS", 
				"NutrimentAJR"};

		// pour lecture
		Cursor c = nutrimentDb.fetchRow(selection, nomTable, champs);
		// The activity takes over this cursor's lifecycle, so it is not closed in this method.
		getActivity().startManagingCursor(c);
		
		// load GUI
    	for (int i = 0; i < c.getCount(); i++) {
    		// Values are taken in cursor order with no moveToFirst, so the cursor from fetchRow
    		// must already be on its first row.
    		nutrimentAjr = c.getString(c.getColumnIndex("NutrimentAJR"));
    		nutrimentsArray[i] = nutrimentAjr;
    		c.moveToNext();
    	}
		
    	// A stored "-" means no value, and the field keeps whatever the layout gave it. Each block
    	// below maps one fixed array position to one field, for example position 10 to water and
    	// 12 to fibres. Reordering the Nutriments rows would therefore put values into the wrong
    	// fields.
    	nutrimentAjr = nutrimentsArray[10];
		if (nutrimentAjr.equals("-")) {
			
		} else {
			waterInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[12];
		if (nutrimentAjr.equals("-")) {

		} else {
			fibresInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[2];
		if (nutrimentAjr.equals("-")) {

		} else {
			saturatesInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[0];
		if (nutrimentAjr.equals("-")) {

		} else {
			monoInsaturatesInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[1];
		if (nutrimentAjr.equals("-")) {

		} else {
			polyInsaturatesInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[24];
		if (nutrimentAjr.equals("-")) {

		} else {
			sugarsInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[23];
		if (nutrimentAjr.equals("-")) {

		} else {
			sodiumInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[8];
		if (nutrimentAjr.equals("-")) {

		} else {
			cholesterolInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[25];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminAInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[5];
		if (nutrimentAjr.equals("-")) {

		} else {
			betaCaroteneInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[33];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminCInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[34];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminDInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[35];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminEInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[36];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminKInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[26];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminB1Input.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[28];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminB2Input.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[29];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminB3Input.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[30];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminB5Input.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[31];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminB6Input.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[32];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminB9Input.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[27];
		if (nutrimentAjr.equals("-")) {

		} else {
			vitaminB12Input.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[6];
		if (nutrimentAjr.equals("-")) {

		} else {
			calciumInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[9];
		if (nutrimentAjr.equals("-")) {

		} else {
			copperInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[11];
		if (nutrimentAjr.equals("-")) {

		} else {
			ironInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[16];
		if (nutrimentAjr.equals("-")) {

		} else {
			magnesiumInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[17];
		if (nutrimentAjr.equals("-")) {

		} else {
			manganeseInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[18];
		if (nutrimentAjr.equals("-")) {

		} else {
			phosphorusInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[20];
		if (nutrimentAjr.equals("-")) {

		} else {
			potassiumInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[22];
		if (nutrimentAjr.equals("-")) {

		} else {
			seleniumInput.setText(nutrimentAjr);
		}
		
    	nutrimentAjr = nutrimentsArray[37];
		if (nutrimentAjr.equals("-")) {

		} else {
			zincInput.setText(nutrimentAjr);
		}
		
		// restaurer les défaults AJR
		Button btnRestaurer = (Button) rootView.findViewById(ViewIds.btn_restaurer_ajr);
		// The listener keeps this fragment and calls restoreDefaults on each click.
		btnRestaurer.setOnClickListener(new RestoreDefaultsListener(this));
	        
	}

    // Move each nutrient row into the "tab_autresapports" table and append its unit label
	public void setupUnitRows() {
		// Each call detaches a row and appends it to the end of tab_autresapports, so the order of
		// these calls is the order the rows appear on screen. Running this again on the same view
		// would add a second unit label to every row.
		moveRowToTable("EAU", "tab_autresapports", waterUnit);
		moveRowToTable("SODIUM", "tab_autresapports", sodiumUnit);
		moveRowToTable("FER", "tab_autresapports", ironUnit);
		moveRowToTable("POTASSIUM", "tab_autresapports", potassiumUnit);
		moveRowToTable("CALCIUM", "tab_autresapports", calciumUnit);
		
		moveRowToTable("FIBRES", "tab_autresapports", fibresUnit);
		moveRowToTable("AG_SATURES", "tab_autresapports", saturatesUnit);	
		moveRowToTable("AG_MONOINSATURES", "tab_autresapports", monoInsaturatesUnit);	
		moveRowToTable("AG_POLYINSATURES", "tab_autresapports", polyInsaturatesUnit);	
		moveRowToTable("SUCRES", "tab_autresapports", sugarsUnit);
		
		moveRowToTable("CHOLESTEROL", "tab_autresapports", cholesterolUnit);
		moveRowToTable("BETA_CAROTENE", "tab_autresapports", betaCaroteneUnit);
		moveRowToTable("VITAMINEA", "tab_autresapports", vitaminAUnit);	
		moveRowToTable("VITAMINEC", "tab_autresapports", vitaminCUnit);	
		moveRowToTable("VITAMINED", "tab_autresapports", vitaminDUnit);
		
		moveRowToTable("VITAMINEE", "tab_autresapports", vitaminEUnit);
		moveRowToTable("VITAMINEK", "tab_autresapports", vitaminKUnit);	
		moveRowToTable("VITAMINEB1", "tab_autresapports", vitaminB1Unit);	
		moveRowToTable("VITAMINEB2", "tab_autresapports", vitaminB2Unit);	
		moveRowToTable("VITAMINEB3", "tab_autresapports", vitaminB3Unit);
		
		moveRowToTable("VITAMINEB5", "tab_autresapports", vitaminB5Unit);
		moveRowToTable("VITAMINEB6", "tab_autresapports", vitaminB6Unit);	
		moveRowToTable("VITAMINEB9", "tab_autresapports", vitaminB9Unit);	
		moveRowToTable("VITAMINEB12", "tab_autresapports", vitaminB12Unit);	
		moveRowToTable("CUIVRE", "tab_autresapports", copperUnit);
		
		moveRowToTable("MAGNESIUM", "tab_autresapports", magnesiumUnit);
		moveRowToTable("MANGANESE", "tab_autresapports", manganeseUnit);	
		moveRowToTable("PHOSPHORE", "tab_autresapports", phosphorusUnit);	
		moveRowToTable("SELENIUM", "tab_autresapports", seleniumUnit);	
		moveRowToTable("ZINC", "tab_autresapports", zincUnit);

	}
	
	private void moveRowToTable(String nutriment, String tablename, String nutrifactsUnit){
		// add to table - look up table and row ids by name
		int tablenameid = getResources().getIdentifier(tablename, "id", getActivity().getPackageName());
		// Row ids are found by name, for example "EAU" becomes "tablerowEAU". getIdentifier
		// returns 0 when no such id exists, findViewById then yields null, and the cast row fails
		// at removeView.
		int rowid = getResources().getIdentifier("tablerow" + nutriment, "id", getActivity().getPackageName());
		TableLayout tab = (TableLayout) rootView.findViewById(tablenameid);
		TableRow row = (TableRow) rootView.findViewById(rowid);
		((ViewGroup) row.getParent()).removeView(row);
		TextView textView = new TextView(getActivity());
		// equals compares the exact text, so only the literal "microg" gets the localized string;
		// "mg" is shown as is.
		if (nutrifactsUnit.equals("microg")) {
			textView.setText(getResources().getString(StringIds.microg));
		} else {
			textView.setText(nutrifactsUnit);
		}		
		// The label is added after the row's existing children, so it sits to the right of the
		// input field.
		row.addView(textView);
		tab.addView(row);

	}
	
	public void saveAjr(){
		// mandatory inputs
		String water = waterInput.getText().toString();
		String sodium = sodiumInput.getText().toString();
		String calcium = calciumInput.getText().toString();
		String iron = ironInput.getText().toString();
		String potassium = potassiumInput.getText().toString();
		
		String erreur = "";
		// matches("") is true only for a completely empty field, so a field holding just a space
		// passes. Each missing field adds one line, for example water and iron both empty give two
		// "- ... (mandatory)" lines.
		if (water.matches("")) erreur += "- Water (mandatory)\n"; 
		if (sodium.matches("")) erreur += "- Sodium (mandatory)\n";
		if (calcium.matches("")) erreur += "- Calcium (mandatory)\n";
		if (iron.matches("")) erreur += "- Iron (mandatory)\n"; 
		if (potassium.matches("")) erreur += "- Potassium (mandatory)\n"; 
		
		// Other optional data
		String saturates = saturatesInput.getText().toString();
		String monoInsaturates = monoInsaturatesInput.getText().toString();
		String polyInsaturates = polyInsaturatesInput.getText().toString();
		String sugars = sugarsInput.getText().toString();
		String cholesterol = cholesterolInput.getText().toString();

		String vitaminA = vitaminAInput.getText().toString();
		String betaCarotene = betaCaroteneInput.getText().toString();
		String vitaminC = vitaminCInput.getText().toString();
		String vitaminD = vitaminDInput.getText().toString();
		String vitaminE = vitaminEInput.getText().toString();

		String vitaminK = vitaminKInput.getText().toString();
		String vitaminB1 = vitaminB1Input.getText().toString();
		String vitaminB2 = vitaminB2Input.getText().toString();
		String vitaminB3 = vitaminB3Input.getText().toString();
		String vitaminB5 = vitaminB5Input.getText().toString();

		String vitaminB6 = vitaminB6Input.getText().toString();
		String vitaminB9 = vitaminB9Input.getText().toString();
		String vitaminB12 = vitaminB12Input.getText().toString();
		String copper = copperInput.getText().toString();
		String magnesium = magnesiumInput.getText().toString();
		
		String manganese = manganeseInput.getText().toString();
		String phosphorus = phosphorusInput.getText().toString();
		String selenium = seleniumInput.getText().toString();
		String zinc = zincInput.getText().toString();
		
		// save all values
		if (erreur.matches("")) {
			// Arguments are positional and their order differs from the form's order, so each
			// value must stay in its slot. Fibres is read inline, and four slots always get an
			// empty string.
			long retour = userDb.saveAllNutriments(vitaminC, sodium, magnesium, phosphorus, potassium, calcium, manganese, iron, copper, zinc, selenium,
					 "", sugars, "", "", fibresInput.getText().toString(), water, saturates, monoInsaturates, polyInsaturates, vitaminA, betaCarotene, vitaminD, vitaminE, vitaminK, 
					 vitaminB1, vitaminB2, vitaminB3, vitaminB5, vitaminB6, vitaminB12, vitaminB9, "", cholesterol);

			String msg;
			String msg_ok = getResources().getString(StringIds.message_valid_ajr_ok);
			String msg_pb = getResources().getString(StringIds.message_valid_ajr_pb);
			// A return of 1 counts as success; 0 shows the failure message.
			if (retour > 0) { //validation ok
				msg = msg_ok;
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			} else {
				msg = msg_pb;
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
			
		} else {
			// The collected lines are passed as a format argument into the message resource, so
			// the resource must contain a placeholder for them to appear.
			showAlert(getResources().getString(StringIds.Erreurs), getResources().getString(StringIds.message_champs_obligatoires, erreur));
		}	
	}

	public void restoreDefaults(){
		// Only the fields change, and nothing is written until the validation item calls saveAjr.
		// For example, water becomes 2700 and copper 0.7, while mono- and polyunsaturates, sugars
		// and beta-carotene are cleared.
		waterInput.setText("2700");
		fibresInput.setText("25");
		saturatesInput.setText("20");
		monoInsaturatesInput.setText("");
		polyInsaturatesInput.setText("");
		sugarsInput.setText("");
		sodiumInput.setText("2400");
		cholesterolInput.setText("300");
		vitaminAInput.setText("900");
		betaCaroteneInput.setText("");
		vitaminCInput.setText("60");
		vitaminDInput.setText("10");
		vitaminEInput.setText("20");
		vitaminKInput.setText("80");
		vitaminB1Input.setText("1.5");
		vitaminB2Input.setText("1.7");
		vitaminB3Input.setText("20");
		vitaminB5Input.setText("10");
		vitaminB6Input.setText("2");
		vitaminB9Input.setText("400");
		vitaminB12Input.setText("2.5");
		calciumInput.setText("1000");
		copperInput.setText("0.7");
		ironInput.setText("18");
		magnesiumInput.setText("400");
		manganeseInput.setText("2");
		phosphorusInput.setText("1000");
		potassiumInput.setText("4700");
		seleniumInput.setText("70");
		zincInput.setText("15");
		showAlert(getResources().getString(StringIds.message_restaur_ajr_ok_titre), getResources().getString(StringIds.message_restaur_ajr_ok_corps));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Either database may still be null if onActivityCreated never ran, hence the separate
		// checks.
		if (userDb != null) userDb.close();
		if (nutrimentDb != null) nutrimentDb.close();
	}
	
	public void showAlert(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title);
		// A non-cancelable dialog can be closed only through the OK button, whose listener cancels
		// it.
		builder.setMessage(msg)
				.setCancelable(false)
				.setNegativeButton("OK", new DismissDialogListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}
	

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		menu.findItem(ViewIds.menu_validation).setVisible(true);
		menu.findItem(ViewIds.menu_recherche).setVisible(false);
		MenuItem reglages = menu.findItem(ViewIds.menu_reglages);
		reglages.setEnabled(false);
		// mutate gives this menu icon its own drawable state, so the 130-of-255 alpha dims only
		// this item and not other users of the same icon resource.
		reglages.getIcon().mutate().setAlpha(130);
		super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns false even after saving, so the selection is not reported as consumed.
		super.onOptionsItemSelected(item);
		if (item.getItemId() == ViewIds.menu_validation){
			saveAjr();
		}
		return false;
	}

}

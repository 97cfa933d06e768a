/*
 * Shows a form for a user-defined food, with a name, a category and thirty-eight nutrient values,
 * and saves it either as a new food or over an existing one. onCreate binds every input, fills the
 * category spinner from NutrimentDao and moves the nutrient rows into their tables through
 * loadNutrientViews. When the launching intent carries a positive "aliment_id", onCreate also
 * pre-fills the form from that food's row. The validation menu item calls saveAliment, which
 * checks the custom-food limit and the required fields, then hands every value as a string to
 * AlimentStore. alimentId switches between the two modes: 0 creates a food and a positive value
 * edits one.
 */
package com.torlano.nutfree;

import static android.text.InputType.TYPE_CLASS_NUMBER;
import static android.text.InputType.TYPE_CLASS_TEXT;
import static android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Cet Activity permet de créer ou de modifier un aliment
 *
 */

public class AlimentCreer extends BaseActivity {
    /**
     * Each EditText below is bound in onCreate to its form view. Apart from the name, each one
     * gets a decimal number keyboard, and saveAliment reads its text as a string without parsing
     * it.
     */
    private EditText nameInput;
    private EditText caloriesInput;
    private EditText lipidesInput;
    private EditText glucidesInput;
    private EditText proteinesInput;
    private EditText eauInput;
    private EditText fibresInput;
    private EditText agSaturesInput;
    private EditText agMonoinsaturesInput;
    private EditText agPolyinsaturesInput;
    private EditText sucresInput;
    private EditText polyolsInput;
    private EditText amidonInput;
    private EditText sodiumInput;
    private EditText cholesterolInput;
    private EditText alcoolInput;
    private EditText vitamineAInput;
    private EditText betaCaroteneInput;
    private EditText vitamineCInput;
    private EditText vitamineDInput;
    private EditText vitamineEInput;
    private EditText vitamineKInput;
    private EditText vitamineB1Input;
    private EditText vitamineB2Input;
    private EditText vitamineB3Input;
    private EditText vitamineB5Input;
    private EditText vitamineB6Input;
    private EditText vitamineB9Input;
    private EditText vitamineB12Input;
    private EditText calciumInput;
    private EditText cuivreInput;
    private EditText ferInput;
    private EditText iodeInput;
    private EditText magnesiumInput;
    private EditText manganeseInput;
    private EditText phosphoreInput;
    private EditText potassiumInput;
    private EditText seleniumInput;
    private EditText zincInput;

    /**
     * Filled from the categories cursor. A spinner position is the category id minus one, both
     * when pre-filling in onCreate and when saving in saveAliment.
     */
    private Spinner categorySpinner;
    
    /**
     * Unit shown next to each nutrient row by addNutrientRow. The value "microg" is replaced by a
     * localized string resource, and any other value is shown as written. Calories has no unit
     * here because it has no row in loadNutrientViews.
     */
    String lipidesUnit = "g";
    String glucidesUnit = "g";
    String proteinesUnit = "g";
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
    String betaCaroteneUnit = "mg";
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
     * Unit TextViews returned by addNutrientRow, one for each nutrient row built in
     * loadNutrientViews.
     */
    private TextView lipidesLabel;
    private TextView glucidesLabel;
    private TextView proteinesLabel;
    private TextView eauLabel;
    private TextView fibresLabel;
    private TextView agSaturesLabel;
    private TextView agMonoinsaturesLabel;
    private TextView agPolyinsaturesLabel;
    private TextView sucresLabel;
    private TextView polyolsLabel;
    private TextView amidonLabel;
    private TextView sodiumLabel;
    private TextView cholesterolLabel;
    private TextView alcoolLabel;
    private TextView vitamineALabel;
    private TextView betaCaroteneLabel;
    private TextView vitamineCLabel;
    private TextView vitamineDLabel;
    private TextView vitamineELabel;
    private TextView vitamineKLabel;
    private TextView vitamineB1Label;
    private TextView vitamineB2Label;
    private TextView vitamineB3Label;
    private TextView vitamineB5Label;
    private TextView vitamineB6Label;
    private TextView vitamineB9Label;
    private TextView vitamineB12Label;
    private TextView calciumLabel;
    private TextView cuivreLabel;
    private TextView ferLabel;
    private TextView iodeLabel;
    private TextView magnesiumLabel;
    private TextView manganeseLabel;
    private TextView phosphoreLabel;
    private TextView potassiumLabel;
    private TextView seleniumLabel;
    private TextView zincLabel;

    /**
     * Read-side database helper. It is opened in onCreate to read the categories and the food
     * being edited, and it is closed in onDestroy.
     */
    private NutrimentDao alimentCursorDb;
    /**
     * Stays null until the first validation. saveAliment opens it, and onDestroy closes it only if
     * it was created.
     */
    private AlimentStore alimentWriter;
    /**
     * Looked up only when the custom-food limit is reached, and used only to show the limit
     * message.
     */
    private TextView depassementAlerteView;
    
    /** Id de l'aliment en cas de modification*/
    private int alimentId;
    
    /**
     * Upper bound on foods the user may create, checked only in create mode. A user who already
     * has exactly 200 such foods can still edit them but cannot add another.
     */
    private int maxCustomAliments=200;

    /**
     * Builds the form in a required order. The layout must be set before any findViewById, the DAO
     * must be open before the category cursor is read, and the spinner must hold its adapter
     * before setSelection runs in edit mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.alimentcreer);

        initActivity();

        // Each cast assumes that the layout declares the view with that ViewIds id as an EditText;
        // a different view type would throw ClassCastException here.
        nameInput = (EditText) findViewById(ViewIds.NomAlimFormId);
        caloriesInput = (EditText) findViewById(ViewIds.CALORIESFormId);
        lipidesInput = (EditText) findViewById(ViewIds.LIPIDESFormId);
        glucidesInput = (EditText) findViewById(ViewIds.GLUCIDESFormId);
        proteinesInput = (EditText) findViewById(ViewIds.PROTEINESFormId);
        eauInput = (EditText) findViewById(ViewIds.EAUFormId);
        fibresInput = (EditText) findViewById(ViewIds.FIBRESFormId);
        agSaturesInput = (EditText) findViewById(ViewIds.AG_SATURESFormId);
        agMonoinsaturesInput = (EditText) findViewById(ViewIds.AG_MONOINSATURESFormId);
        agPolyinsaturesInput = (EditText) findViewById(ViewIds.AG_POLYINSATURESFormId);
        sucresInput = (EditText) findViewById(ViewIds.SUCRESFormId);
        polyolsInput = (EditText) findViewById(ViewIds.POLYOLSFormId);
        amidonInput = (EditText) findViewById(ViewIds.AMIDONFormId);
        sodiumInput = (EditText) findViewById(ViewIds.SODIUMFormId);
        cholesterolInput = (EditText) findViewById(ViewIds.CHOLESTEROLFormId);
        alcoolInput = (EditText) findViewById(ViewIds.ALCOOLFormId);
        vitamineAInput = (EditText) findViewById(ViewIds.VITAMINEAFormId);
        betaCaroteneInput = (EditText) findViewById(ViewIds.BETA_CAROTENEFormId);
        vitamineCInput = (EditText) findViewById(ViewIds.VITAMINECFormId);
        vitamineDInput = (EditText) findViewById(ViewIds.VITAMINEDFormId);
        vitamineEInput = (EditText) findViewById(ViewIds.VITAMINEEFormId);
        vitamineKInput = (EditText) findViewById(ViewIds.VITAMINEKFormId);
        vitamineB1Input = (EditText) findViewById(ViewIds.VITAMINEB1FormId);
        vitamineB2Input = (EditText) findViewById(ViewIds.VITAMINEB2FormId);
        vitamineB3Input = (EditText) findViewById(ViewIds.VITAMINEB3FormId);
        vitamineB5Input = (EditText) findViewById(ViewIds.VITAMINEB5FormId);
        vitamineB6Input = (EditText) findViewById(ViewIds.VITAMINEB6FormId);
        vitamineB9Input = (EditText) findViewById(ViewIds.VITAMINEB9FormId);
        vitamineB12Input = (EditText) findViewById(ViewIds.VITAMINEB12FormId);
        calciumInput = (EditText) findViewById(ViewIds.CALCIUMFormId);
        cuivreInput = (EditText) findViewById(ViewIds.CUIVREFormId);
        ferInput = (EditText) findViewById(ViewIds.FERFormId);
        iodeInput = (EditText) findViewById(ViewIds.IODEFormId);
        magnesiumInput = (EditText) findViewById(ViewIds.MAGNESIUMFormId);
        manganeseInput = (EditText) findViewById(ViewIds.MANGANESEFormId);
        phosphoreInput = (EditText) findViewById(ViewIds.PHOSPHOREFormId);
        potassiumInput = (EditText) findViewById(ViewIds.POTASSIUMFormId);
        seleniumInput = (EditText) findViewById(ViewIds.SELENIUMFormId);
        zincInput = (EditText) findViewById(ViewIds.ZINCFormId);

        // Set input types
        nameInput.setInputType(TYPE_CLASS_TEXT);
        // TYPE_CLASS_NUMBER plus TYPE_NUMBER_FLAG_DECIMAL equals their bitwise OR because the bits
        // do not overlap. The result is a numeric keyboard that also accepts a decimal separator.
        caloriesInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        lipidesInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        glucidesInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        proteinesInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        eauInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        fibresInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        agSaturesInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        agMonoinsaturesInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        agPolyinsaturesInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        sucresInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        polyolsInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        amidonInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        sodiumInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        cholesterolInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        alcoolInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineAInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        betaCaroteneInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineCInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineDInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineEInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineKInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineB1Input.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineB2Input.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineB3Input.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineB5Input.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineB6Input.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineB9Input.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        vitamineB12Input.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        calciumInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        cuivreInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        ferInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        iodeInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        magnesiumInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        manganeseInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        phosphoreInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        potassiumInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        seleniumInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);
        zincInput.setInputType(TYPE_CLASS_NUMBER + TYPE_NUMBER_FLAG_DECIMAL);

        // The DAO is opened once here and stays open for the whole life of the activity, until
        // onDestroy closes it.
        alimentCursorDb = new NutrimentDao(getBaseContext());
        alimentCursorDb.open();

        // Affichage des catégories
        categorySpinner = (Spinner) findViewById(ViewIds.SpinnerCategFormId);
        Cursor catcurs = alimentCursorDb.getCategories();
        // startManagingCursor ties the cursor to the activity lifecycle, so it is deactivated and
        // closed along with the activity while the adapter keeps reading it.
        startManagingCursor(catcurs);

        // Création d'un SimpleCursorAdapter
        String[] from = new String[]{"CategLibelle"};
        // The CategLibelle column fills the text1 TextView of the platform's simple spinner
        // layouts. SimpleCursorAdapter also needs an _id column in the cursor.
        int[] to = new int[]{android.R.id.text1};
        SimpleCursorAdapter catadapter = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, catcurs, from, to);
        catadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(catadapter);

        // Load nutrient views
        loadNutrientViews();

        // Préremplissage des champs si modification
        alimentId = this.getIntent().getIntExtra("aliment_id", 0);
        // When the "aliment_id" extra is missing, the default 0 leaves the form empty and
        // saveAliment creates a new food. Any positive id switches to edit mode, and the same id
        // is reused when saving.
        if (alimentId > 0) {
	        // The cursor is read at once with getString, so it is expected to be positioned on the
	        // food's row already.
	        Cursor sc = alimentCursorDb.getAliment(alimentId);
	        startManagingCursor(sc);
	        // Le nom de l'aliment
	        String nom = sc.getString(sc.getColumnIndex("suggest_text_1")).replace(getResources().getString(StringIds.suffixe_aliment_perso),"");
	        nameInput.setText(nom.trim());
	        // Les autres données nutritionnelles
	        String calories = sc.getString(sc.getColumnIndex("ENERGIE_CAL"));
	        // A "-" in a column marks a missing value, so the field is left empty instead of
	        // showing the dash. The same check repeats for each nutrient below.
	        if (!calories.equals("-"))
	        	caloriesInput.setText(calories);
	        String lipides  = sc.getString(sc.getColumnIndex("LIPIDES"));
	        if (!lipides.equals("-"))
	        	lipidesInput.setText(lipides);
	        String glucides  = sc.getString(sc.getColumnIndex("GLUCIDES"));
	        if (!glucides.equals("-"))
	        	glucidesInput.setText(glucides);
	        String proteines = sc.getString(sc.getColumnIndex("PROTEINE"));
	        if (!proteines.equals("-"))
	        	proteinesInput.setText(proteines);
	        String eau  = sc.getString(sc.getColumnIndex("EAU"));
	        if (!eau.equals("-"))
	        	eauInput.setText(eau);
	        String fibres  = sc.getString(sc.getColumnIndex("FIBRES"));
	        if (!fibres.equals("-"))
	        	fibresInput.setText(fibres);
	        
	        String agSatures = sc.getString(sc.getColumnIndex("AG_SATURES"));
	        if (!agSatures.equals("-"))
	        	agSaturesInput.setText(agSatures);
	        String agMonoinsaturesString = sc.getString(sc.getColumnIndex("AG_MONOINSATURES"));
	        if (!agMonoinsaturesString.equals("-"))
	        	agMonoinsaturesInput.setText(agMonoinsaturesString);  
	        String agPolyinsaturesString = sc.getString(sc.getColumnIndex("AG_POLYINSATURES"));
	        if (!agPolyinsaturesString.equals("-"))
	        	agPolyinsaturesInput.setText(agPolyinsaturesString);
	        String sucres = sc.getString(sc.getColumnIndex("SUCRES"));
	        if (!sucres.equals("-"))
	        	sucresInput.setText(sucres);
	        String polyols = sc.getString(sc.getColumnIndex("POLYOLS"));
	        if (!polyols.equals("-"))
	        	polyolsInput.setText(polyols);
	        String amidon = sc.getString(sc.getColumnIndex("AMIDON"));
	        if (!amidon.equals("-"))
	        	amidonInput.setText(amidon);
	        String sodium = sc.getString(sc.getColumnIndex("SODIUM"));
	        if (!sodium.equals("-"))
	        	sodiumInput.setText(sodium);
	        String cholesterol = sc.getString(sc.getColumnIndex("CHOLESTEROL"));
	        if (!cholesterol.equals("-"))
	        	cholesterolInput.setText(cholesterol);
	        String alcool = sc.getString(sc.getColumnIndex("ALCOOL"));
	        if (!alcool.equals("-"))
	        	alcoolInput.setText(alcool);
	        String vitaA = sc.getString(sc.getColumnIndex("VITAMINEA"));
	        if (!vitaA.equals("-"))
	        	vitamineAInput.setText(vitaA);
	        String betaCarotene = sc.getString(sc.getColumnIndex("BETA_CAROTENE"));
	        if (!betaCarotene.equals("-"))
	        	betaCaroteneInput.setText(betaCarotene);
	        String vitaC = sc.getString(sc.getColumnIndex("VITAMINEC"));
	        if (!vitaC.equals("-"))
	        	vitamineCInput.setText(vitaC);
	        String vitaD = sc.getString(sc.getColumnIndex("VITAMINED"));
	        if (!vitaD.equals("-"))
	        	vitamineDInput.setText(vitaD);
	        String vitaE = sc.getString(sc.getColumnIndex("VITAMINEE"));
	        if (!vitaE.equals("-"))
	        	vitamineEInput.setText(vitaE);
	        String vitaK = sc.getString(sc.getColumnIndex("VITAMINEK"));
	        if (!vitaK.equals("-"))
	        	vitamineKInput.setText(vitaK);
	        String vitaB1 = sc.getString(sc.getColumnIndex("VITAMINEB1"));
	        if (!vitaB1.equals("-"))
	        	vitamineB1Input.setText(vitaB1);
	        String vitaB2 = sc.getString(sc.getColumnIndex("VITAMINEB2"));
	        if (!vitaB2.equals("-"))
	        	vitamineB2Input.setText(vitaB2);
	        String vitaB3 = sc.getString(sc.getColumnIndex("VITAMINEB3"));
	        if (!vitaB3.equals("-"))
	        	vitamineB3Input.setText(vitaB3);
	        String vitaB5 = sc.getString(sc.getColumnIndex("VITAMINEB5"));
	        if (!vitaB5.equals("-"))
	        	vitamineB5Input.setText(vitaB5);
	        String vitaB6 = sc.getString(sc.getColumnIndex("VITAMINEB6"));
	        if (!vitaB6.equals("-"))
	        	vitamineB6Input.setText(vitaB6);
	        String vitaB9 = sc.getString(sc.getColumnIndex("VITAMINEB9"));
	        if (!vitaB9.equals("-"))
	        	vitamineB9Input.setText(vitaB9);
	        String vitaB12 = sc.getString(sc.getColumnIndex("VITAMINEB12"));
	        if (!vitaB12.equals("-"))
	        	vitamineB12Input.setText(vitaB12);
	        String calcium = sc.getString(sc.getColumnIndex("CALCIUM"));
	         if (!calcium.equals("-"))
		       	calciumInput.setText(calcium);
	        String cuivre = sc.getString(sc.getColumnIndex("CUIVRE"));
	        if (!cuivre.equals("-"))
	        	cuivreInput.setText(cuivre);
	        String fer = sc.getString(sc.getColumnIndex("FER"));
	        if (!fer.equals("-"))
	        	ferInput.setText(fer);
	        String iode = sc.getString(sc.getColumnIndex("IODE"));
	        if (!iode.equals("-"))
	        	iodeInput.setText(iode);
	        String magnesium = sc.getString(sc.getColumnIndex("MAGNESIUM"));
	        if (!magnesium.equals("-"))
	        	magnesiumInput.setText(magnesium);
	        String manganese = sc.getString(sc.getColumnIndex("MANGANESE"));
	        if (!manganese.equals("-"))
	        	manganeseInput.setText(manganese);
	        String phosphore = sc.getString(sc.getColumnIndex("PHOSPHORE"));
	        if (!phosphore.equals("-"))
	        	phosphoreInput.setText(phosphore);
	        String potassium = sc.getString(sc.getColumnIndex("POTASSIUM"));
	        if (!potassium.equals("-"))
	        	potassiumInput.setText(potassium);
	        String selenium = sc.getString(sc.getColumnIndex("SELENIUM"));
	        if (!selenium.equals("-"))
	        	seleniumInput.setText(selenium);
	        String zinc = sc.getString(sc.getColumnIndex("ZINC"));
	        if (!zinc.equals("-"))
	        	zincInput.setText(zinc);
	        // La catégorie
	        int categ =  sc.getInt(sc.getColumnIndex("CATEG_ID"));
	        // Round trip with saveAliment: CATEG_ID 3 selects position 2, which is saved back as
	        // "3". This holds only while the spinner lists the categories in id order from 1 with
	        // no gaps.
	        categorySpinner.setSelection(categ-1); // la catégorie n est en position n-1 dans le Spinner
        } 
    }


    /**
     * Each call moves one existing row to the end of the named table, so within each of the four
     * tables the call order here sets the on-screen order. The returned unit labels are kept in
     * the label fields.
     */
    public void loadNutrientViews() {

        lipidesLabel = addNutrientRow("LIPIDES", "tab_apports_principaux", lipidesUnit);
        glucidesLabel = addNutrientRow("GLUCIDES", "tab_apports_principaux", glucidesUnit);
        proteinesLabel = addNutrientRow("PROTEINES", "tab_apports_principaux", proteinesUnit);
        eauLabel = addNutrientRow("EAU", "tab_apports_principaux", eauUnit);
        fibresLabel = addNutrientRow("FIBRES", "tab_apports_principaux", fibresUnit);
        agSaturesLabel = addNutrientRow("AG_SATURES", "tab_autresapports", agSaturesUnit);
        agMonoinsaturesLabel = addNutrientRow("AG_MONOINSATURES", "tab_autresapports", agMonoinsaturesUnit);
        agPolyinsaturesLabel = addNutrientRow("AG_POLYINSATURES", "tab_autresapports", agPolyinsaturesUnit);
        sucresLabel = addNutrientRow("SUCRES", "tab_autresapports", sucresUnit);
        polyolsLabel = addNutrientRow("POLYOLS", "tab_autresapports", polyolsUnit);
        amidonLabel = addNutrientRow("AMIDON", "tab_autresapports", amidonUnit);
        sodiumLabel = addNutrientRow("SODIUM", "tab_autresapports", sodiumUnit);
        cholesterolLabel = addNutrientRow("CHOLESTEROL", "tab_autresapports", cholesterolUnit);
        alcoolLabel = addNutrientRow("ALCOOL", "tab_autresapports", alcoolUnit);
        vitamineALabel = addNutrientRow("VITAMINEA", "tab_vitamines", vitamineAUnit);
        betaCaroteneLabel = addNutrientRow("BETA_CAROTENE", "tab_vitamines", betaCaroteneUnit);
        vitamineCLabel = addNutrientRow("VITAMINEC", "tab_vitamines", vitamineCUnit);
        vitamineDLabel = addNutrientRow("VITAMINED", "tab_vitamines", vitamineDUnit);
        vitamineELabel = addNutrientRow("VITAMINEE", "tab_vitamines", vitamineEUnit);
        vitamineKLabel = addNutrientRow("VITAMINEK", "tab_vitamines", vitamineKUnit);
        vitamineB1Label = addNutrientRow("VITAMINEB1", "tab_vitamines", vitamineB1Unit);
        vitamineB2Label = addNutrientRow("VITAMINEB2", "tab_vitamines", vitamineB2Unit);
        vitamineB3Label = addNutrientRow("VITAMINEB3", "tab_vitamines", vitamineB3Unit);
        vitamineB5Label = addNutrientRow("VITAMINEB5", "tab_vitamines", vitamineB5Unit);
        vitamineB6Label = addNutrientRow("VITAMINEB6", "tab_vitamines", vitamineB6Unit);
        vitamineB9Label = addNutrientRow("VITAMINEB9", "tab_vitamines", vitamineB9Unit);
        vitamineB12Label = addNutrientRow("VITAMINEB12", "tab_vitamines", vitamineB12Unit);
        calciumLabel = addNutrientRow("CALCIUM", "tab_sels", calciumUnit);
        cuivreLabel = addNutrientRow("CUIVRE", "tab_sels", cuivreUnit);
        ferLabel = addNutrientRow("FER", "tab_sels", ferUnit);
        iodeLabel = addNutrientRow("IODE", "tab_sels", iodeUnit);
        magnesiumLabel = addNutrientRow("MAGNESIUM", "tab_sels", magnesiumUnit);
        manganeseLabel = addNutrientRow("MANGANESE", "tab_sels", manganeseUnit);
        phosphoreLabel = addNutrientRow("PHOSPHORE", "tab_sels", phosphoreUnit);
        potassiumLabel = addNutrientRow("POTASSIUM", "tab_sels", potassiumUnit);
        seleniumLabel = addNutrientRow("SELENIUM", "tab_sels", seleniumUnit);
        zincLabel = addNutrientRow("ZINC", "tab_sels", zincUnit);
    }

    /**
     * Finds the table and the row by resource name, so the layout must contain an id named
     * "tablerow" + shortname and one named after the table. The row is removed from its current
     * parent first because a view can have only one parent, and adding it again without removing
     * it throws IllegalStateException. A new unit TextView is then appended to the row before the
     * row is re-added.
     */
    private TextView addNutrientRow(String shortname, String table, String unit) {
        int tableId = getResources().getIdentifier(table, "id", getPackageName());
        // For example, shortname "PROTEINES" looks up the id named tablerowPROTEINES in the app's
        // own package.
        int rowId = getResources().getIdentifier("tablerow" + shortname, "id", getPackageName());
        TableLayout tableLayout = (TableLayout) findViewById(tableId);
        TableRow tableRow = (TableRow) findViewById(rowId);
        ((ViewGroup)tableRow.getParent()).removeView(tableRow);

        TextView unitlabel = new TextView(this);
        // For example, vitamineAUnit "microg" shows the localized microgram string, while "mg" is
        // shown unchanged.
        unitlabel.setText(unit.equals("microg")? getResources().getString(StringIds.microg) : unit);
        tableRow.addView(unitlabel);

        // addView appends, so the row ends up after every view the table already holds, including
        // rows moved in by earlier calls.
        tableLayout.addView(tableRow);
        return unitlabel;
    }

    /*
     * Sauvegarde l'aliment, en création (alimentId==0) ou en modification
     */
    public void saveAliment() {
        // The store is opened at the first validation and reused by the next ones.
        if (alimentWriter == null) {
            alimentWriter = new AlimentStore(getBaseContext());
            alimentWriter.open();}
        // Vérification du nombre d'aliments créés par l'utilisateur (une modification n'en crée pas)
        if (alimentId == 0 && alimentWriter.countCreatedAliments() >= maxCustomAliments) {
    		// Nothing is saved in this branch. The alert view receives the limit text, with
    		// maxCustomAliments passed as its format argument.
    		depassementAlerteView = (TextView) findViewById(ViewIds.alerte_depassement_nbre_aliments);
            depassementAlerteView.setText(getString(StringIds.depassement_nbre_alim_crees, maxCustomAliments));
        }
        else { 
        	/**
        	 * Récupération des données saisie par l'utilisateur
        	 */
	        String calories = caloriesInput.getText().toString();
	        String lipides = lipidesInput.getText().toString();
	        String glucides = glucidesInput.getText().toString();
	        String proteines = proteinesInput.getText().toString();
	        String eau = eauInput.getText().toString();
	        String fibres = fibresInput.getText().toString();
	        String nom = nameInput.getText().toString();
	        
	        // On vérifie que les données obligatoires ont bien été remplies
	       	String msgerreur="";
	        // matches("") is true only for an empty string, so a field that holds only spaces
	        // passes this check. Each missing field adds one line to msgerreur, and every missing
	        // field is reported together in a single dialog.
	        if(nom.matches("")){
	        	msgerreur = msgerreur + "- Nom (obligatoire)\n";
	        }
	        if(calories.matches("")){
	        	msgerreur = msgerreur + "- Calories (obligatoire)\n";
	        }
	        if(lipides.matches("")){
	        	msgerreur = msgerreur + "- Lipides (obligatoire)\n";
	        }
	        if(glucides.matches("")){
	        	msgerreur = msgerreur + "- Glucides (obligatoire)\n";
	        }
	        if(proteines.matches("")){
	        	msgerreur = msgerreur + "- Prot\u00e9ines (obligatoire)\n";
	        }
	        if(eau.matches("")){
	        	msgerreur = msgerreur + "- Eau (obligatoire)\n";
	        }
	        if(fibres.matches("")){
	        	msgerreur = msgerreur + "- Fibres (obligatoire)\n";
	        }

			
			// An empty msgerreur means all seven required fields were filled. The optional
			// nutrients read after this point may be empty strings and are passed on unchanged.
			if(msgerreur.matches("")) {
				// aucune erreur sur champs obligatoires : on enregistre
		        String agSatures = agSaturesInput.getText().toString();
		        String agMonoinsaturesString = agMonoinsaturesInput.getText().toString();
		        String agPolyinsaturesString = agPolyinsaturesInput.getText().toString();
		        String sucres = sucresInput.getText().toString();
		        String polyols = polyolsInput.getText().toString();
		        String amidon = amidonInput.getText().toString();
		        String sodium = sodiumInput.getText().toString();
		        String cholesterol = cholesterolInput.getText().toString();
		        String alcool = alcoolInput.getText().toString();
		        String vitaA  = vitamineAInput.getText().toString();
		        String betaCarotene  = betaCaroteneInput.getText().toString();
		        String vitaC  = vitamineCInput.getText().toString();
		        String vitaD  = vitamineDInput.getText().toString();
		        String vitaE  = vitamineEInput.getText().toString();
		        String vitaK  = vitamineKInput.getText().toString();
		        String vitaB1  = vitamineB1Input.getText().toString();
		        String vitaB2  = vitamineB2Input.getText().toString();
		        String vitaB3  = vitamineB3Input.getText().toString();
		        String vitaB5  = vitamineB5Input.getText().toString();
		        String vitaB6  = vitamineB6Input.getText().toString();
		        String vitaB12  = vitamineB12Input.getText().toString();
		        String vitaB9  = vitamineB9Input.getText().toString();
		        String calcium  = calciumInput.getText().toString();
		        String cuivre  = cuivreInput.getText().toString();
		        String fer = ferInput.getText().toString();
		        String iode = iodeInput.getText().toString();
		        String magnesium = magnesiumInput.getText().toString();
		        String manganese = manganeseInput.getText().toString();
		        String phosphore = phosphoreInput.getText().toString();
		        String potassium = potassiumInput.getText().toString();
		        String selenium = seleniumInput.getText().toString();       
		        String zinc = zincInput.getText().toString();
		        
		        
		        // Catégorie : position dans le Spinner + 1
		        String categ = Integer.toString(categorySpinner.getSelectedItemPosition()+1);
		       
		        // Nom sans accents, vide s'il est identique au nom saisi
		        String nomsaccents = nom.replaceAll("[\u00e0\u00e2\u00e4\u00e1]", "a");
		        nomsaccents = nomsaccents.replaceAll("[\u00e9\u00e8\u00ea]", "e");
		        nomsaccents = nomsaccents.replaceAll("[\u00f9\u00fb\u00fc]", "u");
		        nomsaccents = nomsaccents.replaceAll("[\u00ee]", "i");
		        nomsaccents = nomsaccents.replaceAll("[\u00f4]", "o");
		        if(nomsaccents.equals(nom)) {
		        	nomsaccents="";
		        }
		        // Ajout suffixe au nom de l'aliment affiché
		        nom = nom+" "+ getResources().getString(StringIds.suffixe_aliment_perso);
		        
		        // Génération de l'id (une modification garde l'id de l'aliment)
		        String id = alimentId > 0 ? Integer.toString(alimentId) : generateRandomId();
  
		        // alimentId 0 creates a new food, and a positive value targets the food being
		        // edited, which keeps its id so journal and favourite rows still point at it. Only a
		        // returned value above 0 counts as success.
		        long idaliment = alimentWriter.saveAliment(alimentId, id, nom, nomsaccents, vitaC, categ, sodium, magnesium, phosphore, potassium, calcium, manganese, fer, cuivre, zinc, selenium, iode, proteines, glucides, sucres, calories, amidon, polyols, fibres, eau, lipides, agSatures, agMonoinsaturesString, agPolyinsaturesString, vitaA, betaCarotene, vitaD, vitaE, vitaK, vitaB1, vitaB2, vitaB3, vitaB5, vitaB6, vitaB12, vitaB9, alcool, cholesterol, "", "", "0", "1");
		        
		        // Un id retourné > 0 indique que l'enregistrement a réussi
		        String message = "";
		        if (alimentId == 0) {
			        message = getResources().getString(StringIds.message_crea_ok);
			        message = getResources().getString(StringIds.message_crea_pb);
	            }
	            else {
	            	message =  getResources().getString(StringIds.message_modif_ok);
	            	message = getResources().getString(StringIds.message_modif_pb);
	            }
		        
		        // On success, the user is sent to AjouterTabs with tab_select "3". On a return of
		        // 0 or less, a long Toast shows the message and the form stays open with its input
		        // intact, so validation can be retried.
		        if ((idaliment)>0){			        	
		        	Intent actintent = new Intent(getApplicationContext(), AjouterTabs.class);
		            actintent.putExtra("tab_select","3");
		            startActivity(actintent);
		        }
		        else{		        	
		        	Toast toast = Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG);
		        	toast.show();
		        }
			}
			else { 
				// erreur sur champs obligatoires
				showErrorDialog(getResources().getString(StringIds.Erreurs), getResources().getString(StringIds.message_champs_obligatoires, msgerreur));
			}
        }
    }


    /** 
     * Génère un identifiant numérique aléatoire
     */
    private String generateRandomId() {
		// Reads the digit count from a string resource. parseInt throws NumberFormatException if
		// that resource is not an integer.
		int nb_chiffres_id = Integer.parseInt(getResources().getString(StringIds.nbre_chiffres_id_perso));
        int min = (int) Math.pow(10, nb_chiffres_id-1); // ex: nb_chiffres_id = 2 -> pow(10,1) = 10
        int max = (int) Math.pow(10, nb_chiffres_id)-1; // ex: nb_chiffres_id = 2 -> pow(10,2) = 100 -1 = 99
        // Math.random() lies in [0,1), so the product stays below max-min+1 and the cast rounds it
        // down. With 2 digits, min 10 and a span of 90 give ids from 10 to 99.
        int id = min + (int) (Math.random() * ((max - min) + 1));
        return Integer.toString(id);
    }


    @Override
    public void onDestroy() {
        // Either helper may still be null. alimentWriter is null when the user never validated, so
        // both close calls are guarded.
        super.onDestroy();
        if (alimentWriter != null)
            alimentWriter.close();
        if (alimentCursorDb != null)
            alimentCursorDb.close();
    }
    
    public void showErrorDialog(String title, String message) 
    {
    	// Builds a modal alert. setCancelable(false) stops the back key or an outside tap from
    	// dismissing it, so only the OK button, handled by ErrorDialogClickListener, closes it.
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle(title);
    	builder.setMessage(message)
    	.setCancelable(false)
    	.setNegativeButton("OK", new ErrorDialogClickListener(this));

    	AlertDialog alert = builder.create();
    	alert.show();
    }

	/** MENU */
	// Definition de l'action du menu
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		
		// Runs each time before the menu is shown. findItem returns null for an id that is not in
		// the menu, so all three items must be present.
		menu.findItem(ViewIds.menu_validation).setVisible(true);	
		menu.findItem(ViewIds.menu_recherche).setVisible(false);
		// Disabling the create-food entry keeps this screen from being opened again on top of
		// itself.
		menu.findItem(ViewIds.menu_creer_aliment).setEnabled(false);
		
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    super.onOptionsItemSelected(item);			
	    // Only the validation item saves, and every other item is left to the superclass call
	    // above.
	    if (item.getItemId() == ViewIds.menu_validation)
	    	saveAliment();
	    	
	    // Returning false lets the normal menu processing continue, even after saveAliment has
	    // run.
	    return false;
	}

}

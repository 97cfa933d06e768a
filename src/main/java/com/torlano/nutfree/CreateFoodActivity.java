/*
 * Builds a form for creating or editing a custom food and saves it through AlimentStore. onCreate
 * binds every input, gives numeric fields a decimal keypad, opens NutrimentDao to fill the
 * category spinner, and moves each nutrient row into its table with a unit label. When the intent
 * carries an "aliment_id" above zero, it also prefills the form from that stored food. The
 * validation menu item calls validateAndSave, which enforces the creation limit and the mandatory
 * fields, normalizes the name, saves, and then opens AjouterTabs or shows an error. onDestroy
 * closes whichever stores were opened.
 */
package com.torlano.nutfree;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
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

public class CreateFoodActivity extends BaseActivity {
	
	/**
	 * Unit labels returned by addNutrientRow, one per nutrient row placed in a table; the same row
	 * also holds the matching input.
	 */
	private TextView lipidsLabel,carbsLabel,proteinLabel,waterLabel,fibreLabel,saturatedFatLabel,monoFatLabel,polyFatLabel,sugarLabel,
	sodiumLabel,cholesterolLabel,vitaminALabel,betaCaroteneLabel,vitaminCLabel,vitaminDLabel,vitaminELabel,vitaminKLabel,vitaminB1Label,vitaminB2Label,vitaminB3Label,
	vitaminB5Label,vitaminB6Label,vitaminB9Label,vitaminB12Label,calciumLabel,copperLabel,ironLabel,magnesiumLabel,manganeseLabel,phosphorusLabel,potassiumLabel
	,seleniumLabel,zincLabel;
	/**
	 * Form inputs bound in onCreate; validateAndSave reads their text as entered and passes it on
	 * without parsing it as a number.
	 */
	private EditText sodiumInput,calciumInput,ironInput,fibreInput,saturatedFatInput,monoFatInput,polyFatInput,sugarInput,cholesterolInput,
	vitaminAInput,betaCaroteneInput,vitaminCInput,vitaminDInput,vitaminEInput,vitaminKInput,vitaminB1Input,vitaminB2Input,vitaminB3Input,vitaminB5Input,
	vitaminB6Input,vitaminB9Input,vitaminB12Input,copperInput,magnesiumInput,manganeseInput,phosphorusInput,potassiumInput,seleniumInput,zincInput,
	nameInput,caloriesInput,fatInput,carbsInput,proteinInput,waterInput;
	private Spinner categorySpinner;
	/**
	 * Opened in onCreate and closed in onDestroy; supplies the category cursor for the spinner
	 * and, in edit mode, the stored food's row.
	 */
	private NutrimentDao database;
	/**
	 * Stays null until the first validateAndSave, so onDestroy closes it only when it was opened.
	 */
	private AlimentStore customDatabase;
	/**
	 * Zero, the intent default, means creation mode; a positive value means edit mode and is
	 * reused as the saved food's code.
	 */
	private int alimentId;
	/**
	 * Creation is refused once countCreatedAliments reaches this value; it is also inserted into
	 * the limit message.
	 */
	private int maxCustomFoods = 200;
	/**
	 * Bound only when the limit is hit, so it stays null until then.
	 */
	private TextView alertView;
	
	//unité des nutriments
	//apports
	String lipidsUnit="g";
	/**
	 * Units are display text only: addNutrientRow shows them beside each row, with "microg"
	 * replaced by a string resource; entered values are stored without conversion.
	 */
	String carbsUnit="g";
	String proteinUnit="g";
	String waterUnit="g";
	//autres apports
	String fibreUnit="g";
	String saturatedFatUnit="g";
	String monoFatUnit="g";
	String polyFatUnit="g";
	String sugarUnit="g";
	String sodiumUnit="mg";
	String cholesterolUnit="mg";
	//vitamines
	String vitaminAUnit="microg";
	String betaCaroteneUnit="mg";
	String vitaminCUnit="mg";
	String vitaminDUnit="microg";
	String vitaminEUnit="mg";
	String vitaminKUnit="microg";
	String vitaminB1Unit="mg";
	String vitaminB2Unit="mg";
	String vitaminB3Unit="mg";
	String vitaminB5Unit="mg";
	String vitaminB6Unit="mg";
	String vitaminB9Unit="microg";
	String vitaminB12Unit="microg";
	//sels minéraux
	String calciumUnit="mg";
	String copperUnit="mg";
	String ironUnit="mg";
	String magnesiumUnit="mg";
	String manganeseUnit="mg";
	String phosphorusUnit="mg";
	String potassiumUnit="mg";
	String seleniumUnit="microg";
	String zincUnit="mg";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below, or every lookup returns null.
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.alimentcreerus);		
		
		initActivity();
		//remplissage des champs
		nameInput = (EditText) findViewById(ViewIds.NomAlimFormId); 
		// Each view id must exist in the layout, since the casts and later setInputType calls have
		// no null checks.
		caloriesInput = (EditText) findViewById(ViewIds.CALORIESFormId); 
	    fatInput = (EditText) findViewById(ViewIds.LIPIDESFormId); 
	    carbsInput = (EditText) findViewById(ViewIds.GLUCIDESFormId);
	    proteinInput = (EditText) findViewById(ViewIds.PROTEINESFormId); 
	    waterInput = (EditText) findViewById(ViewIds.EAUFormId); 
	    
	    fibreInput = (EditText) findViewById(ViewIds.FIBRESFormId); 
	    
	    //Gras
	    saturatedFatInput = (EditText) findViewById(ViewIds.AG_SATURESFormId);
	    monoFatInput = (EditText) findViewById(ViewIds.AG_MONOINSATURESFormId);
	    polyFatInput = (EditText) findViewById(ViewIds.AG_POLYINSATURESFormId);
	    sugarInput = (EditText) findViewById(ViewIds.SUCRESFormId);
	    sodiumInput = (EditText) findViewById(ViewIds.SODIUMFormId);
	    cholesterolInput = (EditText) findViewById(ViewIds.CHOLESTEROLFormId);
	    //Vitamines
	    vitaminAInput = (EditText) findViewById(ViewIds.VITAMINEAFormId);
	    betaCaroteneInput = (EditText) findViewById(ViewIds.BETA_CAROTENEFormId);
	    vitaminCInput = (EditText) findViewById(ViewIds.VITAMINECFormId);
	    vitaminDInput = (EditText) findViewById(ViewIds.VITAMINEDFormId);
	    vitaminEInput = (EditText) findViewById(ViewIds.VITAMINEEFormId);
	    vitaminKInput = (EditText) findViewById(ViewIds.VITAMINEKFormId);
	    vitaminB1Input = (EditText) findViewById(ViewIds.VITAMINEB1FormId);
	    vitaminB2Input = (EditText) findViewById(ViewIds.VITAMINEB2FormId);
	    vitaminB3Input = (EditText) findViewById(ViewIds.VITAMINEB3FormId);
	    vitaminB5Input = (EditText) findViewById(ViewIds.VITAMINEB5FormId);
	    vitaminB6Input = (EditText) findViewById(ViewIds.VITAMINEB6FormId);
	    vitaminB9Input = (EditText) findViewById(ViewIds.VITAMINEB9FormId);
	    vitaminB12Input = (EditText) findViewById(ViewIds.VITAMINEB12FormId);
	    //sels
	    calciumInput = (EditText) findViewById(ViewIds.CALCIUMFormId);
	    copperInput = (EditText) findViewById(ViewIds.CUIVREFormId);
	    ironInput = (EditText) findViewById(ViewIds.FERFormId);
	    magnesiumInput = (EditText) findViewById(ViewIds.MAGNESIUMFormId);
	    manganeseInput = (EditText) findViewById(ViewIds.MANGANESEFormId);
	    phosphorusInput = (EditText) findViewById(ViewIds.PHOSPHOREFormId);
	    potassiumInput = (EditText) findViewById(ViewIds.POTASSIUMFormId);
	    seleniumInput = (EditText) findViewById(ViewIds.SELENIUMFormId);
	    zincInput = (EditText) findViewById(ViewIds.ZINCFormId);
	    
	    //contraintes sur les valeurs
	    nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
	    // The name stays free text, while every nutrient field gets a number keypad that also
	    // accepts a decimal point.
	    caloriesInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);    
	    fatInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL); 
	    carbsInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);    
	    proteinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);    
	    waterInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);    
	    
	    fibreInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    //Gras
	    saturatedFatInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    monoFatInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    polyFatInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    sugarInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    sodiumInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    cholesterolInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    //Vitamines
	    vitaminAInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    betaCaroteneInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);    
	    vitaminCInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminDInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminEInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminKInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminB1Input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminB2Input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminB3Input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminB5Input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminB6Input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminB9Input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    vitaminB12Input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    //sels
	    calciumInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    copperInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    ironInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    magnesiumInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    manganeseInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    phosphorusInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    potassiumInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    seleniumInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    zincInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    
	    //ouverture de la base
	    database = new NutrimentDao(this.getBaseContext());
		// Must be open before getCategories and getAliment are queried below.
		database.open();	
		//remplissage du spinner
        categorySpinner = (Spinner) findViewById(ViewIds.SpinnerCategFormId);
        
        // Each row is one category; its position in the cursor becomes the spinner position used
        // when saving and prefilling.
        Cursor dbCursor = database.getCategories();
        // The activity manages this cursor's lifecycle, so it is not closed by hand here.
        startManagingCursor(dbCursor);

        // SimpleCursorAdapter also needs an "_id" column in this cursor, so getCategories must
        // return one alongside "CategLibelle".
        String[] from = new String[] { "CategLibelle" };
        // Maps the single "CategLibelle" column onto the text view of the platform's simple
        // spinner item layout.
        int[] to = new int[] { android.R.id.text1 };

        // création d'un objet cursor adapter pour remplir le spinner
        SimpleCursorAdapter catAdapter = new SimpleCursorAdapter(this,
                android.R.layout.simple_spinner_item, dbCursor, from, to);
        // The closed spinner uses simple_spinner_item and the open list uses the dropdown layout.
        catAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Application de l'adaptateur au spinner
        categorySpinner.setAdapter(catAdapter);
        
        
        // Runs after setContentView so the rows it moves are already inflated; the labels exist in
        // both modes.
        populateLabels();

          //si id aliment contenu dans l'intent, on n'est en mode edition, donc on récupère les informations pour les afficher dans le formulaire
          this.alimentId = getIntent().getIntExtra("aliment_id", 0);
          // With no extra, getIntExtra returns 0 and the form stays empty for creation.
          if(alimentId>0){
        	  // The cursor is read directly at its current position, so getAliment must leave it
        	  // on the food's row.
        	  dbCursor = database.getAliment(alimentId);
			  startManagingCursor(dbCursor);
        	  //nom de l'aliment
        	  String nom = dbCursor.getString(dbCursor.getColumnIndex("suggest_text_1"));
        	  // Saved names carry a " " plus suffix; removing the suffix and trimming restores the
        	  // typed name, e.g. "Soup" saved with its suffix shows as "Soup".
        	  String suffixe = this.getResources().getString(StringIds.suffixe_aliment_perso);
        	  nom = nom.replace(suffixe, "");
        	  nameInput.setText(nom.trim());
        	  //pour chaque nutriment, remplissage du bon champ du formulaire
        	  String tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("ENERGIE_CAL"));
              // A stored "-" marks an absent value, so that field is left empty rather than
              // showing the dash; the same check repeats for every nutrient below.
              if(!tmpFormData.equals("-")){
            	  caloriesInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("LIPIDES"));
              if(!tmpFormData.equals("-")){
            	  fatInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("GLUCIDES"));
              if(!tmpFormData.equals("-")){
            	  carbsInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("PROTEINE"));
              if(!tmpFormData.equals("-")){
            	  proteinInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("EAU"));
              if(!tmpFormData.equals("-")){
            	  waterInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("FIBRES"));
              if(!tmpFormData.equals("-")){
            	  fibreInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("AG_SATURES"));
              if(!tmpFormData.equals("-")){
            	  saturatedFatInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("AG_MONOINSATURES"));
              if(!tmpFormData.equals("-")){
            	  monoFatInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("AG_POLYINSATURES"));
              if(!tmpFormData.equals("-")){
            	  polyFatInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("SUCRES"));
              if(!tmpFormData.equals("-")){
            	  sugarInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("SODIUM"));
              if(!tmpFormData.equals("-")){
            	  sodiumInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("CHOLESTEROL"));
              if(!tmpFormData.equals("-")){
            	  cholesterolInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEA"));
              if(!tmpFormData.equals("-")){
            	  vitaminAInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("BETA_CAROTENE"));
              if(!tmpFormData.equals("-")){
            	  betaCaroteneInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEC"));
              if(!tmpFormData.equals("-")){
            	  vitaminCInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINED"));
              if(!tmpFormData.equals("-")){
            	  vitaminDInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEE"));
              if(!tmpFormData.equals("-")){
            	  vitaminEInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEK"));
              if(!tmpFormData.equals("-")){
            	  vitaminKInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEB1"));
              if(!tmpFormData.equals("-")){
            	  vitaminB1Input.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEB2"));
              if(!tmpFormData.equals("-")){
            	  vitaminB2Input.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEB3"));
              if(!tmpFormData.equals("-")){
            	  vitaminB3Input.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEB5"));
              if(!tmpFormData.equals("-")){
            	  vitaminB5Input.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEB6"));
              if(!tmpFormData.equals("-")){
            	  vitaminB6Input.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEB9"));
              if(!tmpFormData.equals("-")){
            	  vitaminB9Input.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("VITAMINEB12"));
              if(!tmpFormData.equals("-")){
            	  vitaminB12Input.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("CALCIUM"));
              if(!tmpFormData.equals("-")){
            	  calciumInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("CUIVRE"));
              if(!tmpFormData.equals("-")){
            	  copperInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("FER"));
              if(!tmpFormData.equals("-")){
            	  ironInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("MAGNESIUM"));
              if(!tmpFormData.equals("-")){
            	  magnesiumInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("MANGANESE"));
              if(!tmpFormData.equals("-")){
            	  manganeseInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("PHOSPHORE"));
              if(!tmpFormData.equals("-")){
            	  phosphorusInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("POTASSIUM"));
              if(!tmpFormData.equals("-")){
            	  potassiumInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("SELENIUM"));
              if(!tmpFormData.equals("-")){
            	  seleniumInput.setText(tmpFormData);
              }
              tmpFormData = dbCursor.getString(dbCursor.getColumnIndex("ZINC"));
              if(!tmpFormData.equals("-")){
            	  zincInput.setText(tmpFormData);
              }
              //position de la catégorie de l'aliment
              int positionCateg = dbCursor.getInt(dbCursor.getColumnIndex("CATEG_ID"));
              // Stored category ids are one more than the spinner position, the reverse of the +1
              // applied on save: CATEG_ID 3 selects position 2.
              categorySpinner.setSelection(positionCateg-1);
          }
        
	}
	
	/**
	 * Moves each nutrient's row into its tab table in call order, so reordering these calls
	 * reorders the rows on screen.
	 */
	public void populateLabels(){
	    // The main intake table gets the macronutrients and water, then sodium, iron, potassium
	    // and calcium, which are the fields validateAndSave treats as mandatory.
	    lipidsLabel = this.addNutrientRow("LIPIDES", "tab_apports_principaux", lipidsUnit); 
		carbsLabel = this.addNutrientRow("GLUCIDES", "tab_apports_principaux", carbsUnit); 
	    proteinLabel = this.addNutrientRow("PROTEINES", "tab_apports_principaux", proteinUnit);
		waterLabel = this.addNutrientRow("EAU", "tab_apports_principaux", waterUnit);
		
		sodiumLabel = this.addNutrientRow("SODIUM", "tab_apports_principaux", sodiumUnit);
		ironLabel = this.addNutrientRow("FER", "tab_apports_principaux", ironUnit);
		potassiumLabel = this.addNutrientRow("POTASSIUM", "tab_apports_principaux", potassiumUnit);
		calciumLabel = this.addNutrientRow("CALCIUM", "tab_apports_principaux", calciumUnit);
		
		
		//autres apports
		fibreLabel = this.addNutrientRow("FIBRES", "tab_autresapports", fibreUnit);
		// Fat subtypes, sugar and cholesterol follow fibre in the secondary intake table.
		saturatedFatLabel = this.addNutrientRow("AG_SATURES", "tab_autresapports", saturatedFatUnit);
		monoFatLabel = this.addNutrientRow("AG_MONOINSATURES", "tab_autresapports", monoFatUnit);
		polyFatLabel = this.addNutrientRow("AG_POLYINSATURES", "tab_autresapports", polyFatUnit);
		sugarLabel = this.addNutrientRow("SUCRES", "tab_autresapports", sugarUnit);
		cholesterolLabel = this.addNutrientRow("CHOLESTEROL", "tab_autresapports", cholesterolUnit);
		
		//vitamines
		betaCaroteneLabel = this.addNutrientRow("BETA_CAROTENE", "tab_vitamines", betaCaroteneUnit);
		// Beta carotene is added before vitamin A, so it appears first in the vitamin table.
		vitaminALabel = this.addNutrientRow("VITAMINEA", "tab_vitamines", vitaminAUnit);
		vitaminCLabel = this.addNutrientRow("VITAMINEC", "tab_vitamines", vitaminCUnit);
		vitaminDLabel = this.addNutrientRow("VITAMINED", "tab_vitamines", vitaminDUnit);
		vitaminELabel = this.addNutrientRow("VITAMINEE", "tab_vitamines", vitaminEUnit);
		vitaminKLabel = this.addNutrientRow("VITAMINEK", "tab_vitamines", vitaminKUnit);
		vitaminB1Label = this.addNutrientRow("VITAMINEB1", "tab_vitamines", vitaminB1Unit);
		vitaminB2Label = this.addNutrientRow("VITAMINEB2", "tab_vitamines", vitaminB2Unit);
		vitaminB3Label = this.addNutrientRow("VITAMINEB3", "tab_vitamines", vitaminB3Unit);
		vitaminB5Label = this.addNutrientRow("VITAMINEB5", "tab_vitamines", vitaminB5Unit);
		vitaminB6Label = this.addNutrientRow("VITAMINEB6", "tab_vitamines", vitaminB6Unit);
		vitaminB9Label = this.addNutrientRow("VITAMINEB9", "tab_vitamines", vitaminB9Unit);
		vitaminB12Label = this.addNutrientRow("VITAMINEB12", "tab_vitamines", vitaminB12Unit);
		
		//sels minéraux
		copperLabel = this.addNutrientRow("CUIVRE", "tab_sels", copperUnit);
		// Only the minerals not already placed in the main table go to the salts table.
		magnesiumLabel = this.addNutrientRow("MAGNESIUM", "tab_sels", magnesiumUnit);
		manganeseLabel = this.addNutrientRow("MANGANESE", "tab_sels", manganeseUnit);
		phosphorusLabel = this.addNutrientRow("PHOSPHORE", "tab_sels", phosphorusUnit);
		seleniumLabel = this.addNutrientRow("SELENIUM", "tab_sels", seleniumUnit);
		zincLabel = this.addNutrientRow("ZINC", "tab_sels", zincUnit);
	}
	
	/**
	 * Resolves the table and the row "tablerow"+fieldName by resource name, detaches the row,
	 * appends a unit TextView, and re-adds the row at the end of the table. It returns that unit
	 * view.
	 */
	private TextView addNutrientRow(String fieldName, String tableName, String unit) {
		Resources resources = this.getResources(); 
		// getIdentifier returns 0 when no id resource has this name, so each table and row name
		// passed in must exist.
		int tableId = resources.getIdentifier(tableName, "id", this.getPackageName());
		int rowId = resources.getIdentifier("tablerow" + fieldName, "id", this.getPackageName());
		
		TableLayout table = (TableLayout)this.findViewById(tableId);
		
		TableRow row = (TableRow)this.findViewById(rowId);
		// The row is detached from its inflated parent first, because a view that still has a
		// parent cannot be added to another group.
		ViewGroup vg = (ViewGroup)row.getParent();
		vg.removeView(row);
		
		TextView view = new TextView(this);
		// "microg" is the one unit replaced with a string resource; every other unit string is
		// shown as written.
		if (unit.equals("microg")) {
			view.setText(this.getResources().getString(StringIds.microg));
		} else {
			view.setText(unit);
		}
		
		row.addView(view);
		// Adding puts the row after any rows already moved, which is why call order sets the
		// display order.
		table.addView(row);
		
		return view;
	}
	
	/**
	 * Validation et enregistrement de l'aliment dans la base
	 */
	public void validateAndSave() {	
		//vérification du nombre maximum d'aliments personnalisés
		// The store is opened at the first validation and reused by the next ones.
		if(customDatabase == null){
			// Lazily created here, so the count below always comes from an open store.
			customDatabase = new AlimentStore(this.getBaseContext());
			customDatabase.open();}
		// Counts existing custom foods; it is compared only when alimentId is 0.
		int nb_aliments_perso = customDatabase.countCreatedAliments();
		// The count check comes first and applies only when creating: an edit adds no food. At
		// the limit, no field is read and nothing is saved.
		if(alimentId==0 && nb_aliments_perso>=maxCustomFoods){
			//affichage du message d'erreur
			alertView = (TextView)findViewById(ViewIds.alerte_depassement_nbre_aliments);
			// The message resource is formatted with maxCustomFoods, e.g. 200, as its argument.
			alertView.setText(this.getString(StringIds.depassement_nbre_alim_crees, maxCustomFoods));
		}else{
			//apports
			String caloriesValue = caloriesInput.getText().toString();
		    // Only the ten mandatory values are read before the check; the optional fields are
		    // read only once it passes.
		    String fatValue = fatInput.getText().toString();
		    String carbsValue = carbsInput.getText().toString();
			String proteinValue = proteinInput.getText().toString();
		    String waterValue = waterInput.getText().toString();
		    //key minerals
			String sodiumValue = sodiumInput.getText().toString();
		    String calciumValue = calciumInput.getText().toString();
		    String ironValue = ironInput.getText().toString();
			String potassiumValue = potassiumInput.getText().toString();
			
			// The name is read without trimming, so a name made only of spaces passes the empty
			// check.
			String alimName = nameInput.getText().toString();
			
			
			//vérif sur les champs obligatoires
		    String messageErrorChamps = "";
		    // matches("") is true only for a string of length zero, so whitespace counts as
		    // filled; each empty field adds one line, and all ten empty gives ten lines.
		    if (alimName.matches("")) {
		        messageErrorChamps += "- Name (mandatory)\n";		       
		    }
		    if (caloriesValue.matches("")) {
		        messageErrorChamps += "- Calories (mandatory)\n";		       
		    }
		    if (fatValue.matches("")) {
		        messageErrorChamps += "- Fat (mandatory)\n";		       
		    }
		    if (carbsValue.matches("")) {
		        messageErrorChamps += "- Carbohydrate (mandatory)\n";			       
		    }
		    if (proteinValue.matches("")) {
		        messageErrorChamps += "- Protein (mandatory)\n";			       
		    }
		    if (waterValue.matches("")) {
		        messageErrorChamps += "- Water (mandatory)\n";			        
		    }
		    if (sodiumValue.matches("")) {
		        messageErrorChamps += "- Sodium (mandatory)\n";		       
		    }
		    if (calciumValue.matches("")) {
		        messageErrorChamps += "- Calcium (mandatory)\n";		       
		    }
		    if (ironValue.matches("")) {
		        messageErrorChamps += "- Iron (mandatory)\n";			        
		    }
		    if (potassiumValue.matches("")) {
		        messageErrorChamps += "- Potassium (mandatory)\n";		       
		    }
		    
		    // An empty accumulator means every mandatory field is filled; otherwise the collected
		    // lines go to the error dialog.
		    if(messageErrorChamps.matches("")){
		    //autres apports
			String fibreValue = fibreInput.getText().toString();
			// Optional fields may stay empty and are passed on as empty strings.
			String saturatedFatValue = saturatedFatInput.getText().toString();
		    String monoFatValue = monoFatInput.getText().toString();
		    String polyFatValue = polyFatInput.getText().toString();
		    
		    String sugarValue = sugarInput.getText().toString();
		    String cholesterolValue = cholesterolInput.getText().toString();
		    
		    //vitamines
		    String vitaminAValue = vitaminAInput.getText().toString();
		    String betaCaroteneValue = betaCaroteneInput.getText().toString();
		    String vitaminCValue = vitaminCInput.getText().toString();
		    String vitaminDValue = vitaminDInput.getText().toString();
		    String vitaminEValue = vitaminEInput.getText().toString();
		    String vitaminKValue = vitaminKInput.getText().toString();
		    String vitaminB1Value = vitaminB1Input.getText().toString();
		    String vitaminB2Value = vitaminB2Input.getText().toString();
		    String vitaminB3Value = vitaminB3Input.getText().toString();
		    String vitaminB5Value = vitaminB5Input.getText().toString();
		    String vitaminB6Value = vitaminB6Input.getText().toString();
		    String vitaminB9Value = vitaminB9Input.getText().toString();
		    String vitaminB12Value = vitaminB12Input.getText().toString();

		    //sels minéraux
		    String copperValue = copperInput.getText().toString();
		    String magnesiumValue = magnesiumInput.getText().toString();
		    String manganeseValue = manganeseInput.getText().toString();
		    String phosphorusValue = phosphorusInput.getText().toString();
		    String seleniumValue = seleniumInput.getText().toString();
		    String zincValue = zincInput.getText().toString();
		    
		    //caractéristiques de l'aliment
		    String categID = Integer.toString(categorySpinner.getSelectedItemPosition()+1);
		    
		    //reconnaissance du nom sans accents
		    String alimNameUnaccentCustom = alimName.replaceAll("[\u00e0\u00e2\u00e4\u00e1]","a");
		    // Maps lowercase a, e, u, i and o accent forms to plain letters, e.g. "Crème brûlée"
		    // becomes "Creme brulee"; uppercase accented letters are left as they are.
		    alimNameUnaccentCustom = alimNameUnaccentCustom.replaceAll("[\u00e9\u00e8\u00ea]","e");
		    alimNameUnaccentCustom = alimNameUnaccentCustom.replaceAll("[\u00f9\u00fb\u00fc]","u");
		    alimNameUnaccentCustom = alimNameUnaccentCustom.replaceAll("[\u00ee]","i");
		    alimNameUnaccentCustom = alimNameUnaccentCustom.replaceAll("[\u00f4]","o");
		    
		    // When nothing changed, e.g. "Apple", the unaccented name is stored as an empty string
		    // rather than as a copy of the name.
		    if(alimNameUnaccentCustom.equals(alimName)){
		    	alimNameUnaccentCustom = "";
		    }
		    //ajout du suffixe au nom de l'aliment
		    alimName = alimName + " " + this.getResources().getString(StringIds.suffixe_aliment_perso);
		    
		    //generation aléatoire d'un id (une modification garde l'id de l'aliment)
		    String codeData = alimentId > 0 ? Integer.toString(alimentId) : this.generateCustomId();
		    
		    //modification ou création
			String errorMsg;
			// Picks the creation or the edit failure message for the toast; the mode depends only
			// on alimentId.
			if(alimentId==0){
			    //crea ok
				this.getResources().getString(StringIds.message_crea_ok);
			    //crea pb
				errorMsg = this.getResources().getString(StringIds.message_crea_pb);
			}else{
				//modif ok
				this.getResources().getString(StringIds.message_modif_ok);
				//modif pb
				errorMsg = this.getResources().getString(StringIds.message_modif_pb);
			}
		    
			
			// Arguments are positional and must follow saveAliment's parameter order exactly,
			// including the literal fillers; categID here is the spinner position plus one, so
			// position 0 saves "1". Edits pass the existing id as codeData, while creations pass a
			// freshly generated one.
			long  result = customDatabase.saveAliment(alimentId, codeData, alimName, alimNameUnaccentCustom, vitaminCValue, categID, sodiumValue, magnesiumValue, phosphorusValue, potassiumValue, 
					calciumValue, manganeseValue, ironValue, copperValue, zincValue, seleniumValue, "", proteinValue, carbsValue, 
					sugarValue, caloriesValue, "", "", fibreValue, waterValue, fatValue, saturatedFatValue, monoFatValue, polyFatValue, 
					vitaminAValue, betaCaroteneValue, vitaminDValue, vitaminEValue, vitaminKValue, vitaminB1Value, vitaminB2Value, vitaminB3Value, vitaminB5Value, 
					vitaminB6Value, vitaminB12Value, vitaminB9Value, "", cholesterolValue, "",
					"","0","1");
			
		    // A positive result counts as success; zero or a negative value shows the mode's
		    // failure toast.
		    if(result>0){
				//modif OK 
				Intent detailIntent = new Intent(this.getApplicationContext(), AjouterTabs.class);
				// The tab index is passed as the string "3", so the receiver has to read it as a
				// string extra.
				detailIntent.putExtra("tab_select", "3");
				startActivity(detailIntent);
		    }else{
		    	//erreur dans la modification 
		    	Toast toast = Toast.makeText(this.getApplicationContext(), errorMsg, Toast.LENGTH_LONG);
		    	// The toast uses the application context and the long duration, and the form stays
		    	// open with its values.
		    	toast.show();
		    }
		    
			
		    	
		    
		    }else{
		    	// The collected lines are inserted into the mandatory-fields message template
		    	// under the localized error title.
		    	String titleErrorChamps = getResources().getString(StringIds.Erreurs);
		    	String messageErrorChampsFull = getResources().getString(StringIds.message_champs_obligatoires,messageErrorChamps);
		    	showErrorDialog(titleErrorChamps, messageErrorChampsFull);
		    }
			
		    
		}
	   
	}
	
	/**
	 * Génération aléatoire d'un id
	 */
	private String generateCustomId() {
		// The digit count comes from a string resource and must parse as an int, or parseInt
		// throws NumberFormatException.
		String nbreChiffres = getResources().getString(
				StringIds.nbre_chiffres_id_perso);
		int nb = Integer.parseInt(nbreChiffres);
		// For nb digits the range is 10^(nb-1) to 10^nb-1; nb must stay at 9 or below for these
		// bounds to fit in an int.
		int mini = (int) Math.pow(10, nb - 1);
		int maxi = (int) Math.pow(10, nb) - 1;
		// With nb=5, mini=10000 and maxi=99999; random()*90000 truncates to 0..89999, so adding
		// mini gives a five-digit value.
		int nb_id = (int) (Math.random() * (maxi - mini + 1)) + mini;

		return Integer.toString(nb_id);
	}

	@Override
	public void onDestroy() {
		// Each store is closed only if it was created, since customDatabase exists only after a
		// validation and database after onCreate.
		super.onDestroy();
		if (customDatabase != null) {
			customDatabase.close();
		}
		if (database != null) {
			database.close();
		}
	}
	
	/**
	 * Affichage d'une fenêtre d'erreur
	 * @param title
	 * @param message
	 */
	public void showErrorDialog(String title, String message){
		// Used for mandatory-field errors: a modal dialog whose single OK button cancels it
		// through CancelDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		// setCancelable(false) blocks dismissal by the back key, so the OK button is the only way
		// to close the dialog.
		builder.setMessage(message)
		       .setCancelable(false)
		       .setNegativeButton("OK", new CancelDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	
	/***** Menu *****/
	//Ajout du menu de validation
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	// findItem returns null for an id missing from the menu, so all three items must be
    	// present or these calls throw.
    	super.onPrepareOptionsMenu(menu);
    	MenuItem menuItemValidation = menu.findItem(ViewIds.menu_validation);
    	menuItemValidation.setVisible(true);
    	MenuItem menuItemRecherche = menu.findItem(ViewIds.menu_recherche);
    	menuItemRecherche.setVisible(false);
    	//désactivé
    	MenuItem menuItemCreer = menu.findItem(ViewIds.menu_creer_aliment);
    	// Creating a food from this form is disabled, validation is shown, and search is hidden.
    	menuItemCreer.setEnabled(false);
		return true;
    }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Only the validation item triggers a save; the result of the super call is ignored.
		if(item.getItemId() == ViewIds.menu_validation) {
			validateAndSave();
		}
		// Returns false for every item, including the validation item handled just above.
		return false;
	}
}

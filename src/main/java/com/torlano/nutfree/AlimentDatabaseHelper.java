/*
 * Creates, fills and migrates the app's SQLite database through SQLiteOpenHelper. onCreate builds
 * an FTS3 food table plus the user tables and indexes, then starts ResetDatabaseTask. onUpgrade
 * chooses migration tasks from the package name and the old and new version numbers. Other methods
 * fill tables from bundled raw text files (loadFtsAliments, importTable, insertRow), rewrite
 * search keywords (updateSuggestTexts) or reload the bundled foods (refreshFoodDatabase). onCreate
 * stores its database in the static field database, and loadFtsAliments and insertRow write only
 * through that field, so it must be set before either runs.
 */
package com.torlano.nutfree;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * As a SQLiteOpenHelper subclass, the framework calls onCreate when no database file exists yet
 * and onUpgrade when the stored version is lower than the one given to the constructor. Both calls
 * receive the open database as db, which the methods below either use directly or reach through
 * the static field.
 */
class AlimentDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Static, so every instance in the process shares one value. The only assignment in this class
     * is in onCreate. loadFtsAliments and the static insertRow read it directly, while most other
     * methods take a db parameter, so calling those two before the field is set leaves them with
     * null.
     */
    static SQLiteDatabase database;

    /**
     * Each CREATE statement is built from a column-name array in AlimentDatabase, so an array's
     * order fixes each column's position and SQL type. Reordering an array changes the schema for
     * new installs only, because IF NOT EXISTS leaves an existing table as it is. Index 0 of every
     * array is the INTEGER PRIMARY KEY AUTOINCREMENT column, which SQLite treats as an alias of
     * rowid.
     */
    private final static String createProfileTableSql = "CREATE TABLE IF NOT EXISTS " +
    		"UserProfile ("+AlimentDatabase.userColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT ,"+AlimentDatabase.userColumns[1]+" TEXT, "+AlimentDatabase.userColumns[2]+" INTEGER, "+AlimentDatabase.userColumns[3]+" INTEGER, "+AlimentDatabase.userColumns[4]+" INTEGER );";
    private final static String createJourTableSql = "CREATE TABLE IF NOT EXISTS " +
    		"UserJour ("+AlimentDatabase.dayColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT ," +AlimentDatabase.dayColumns[1]+" TEXT, "+AlimentDatabase.dayColumns[2]+" TEXT);";
    private final static String createTypeRepasTableSql = "CREATE TABLE IF NOT EXISTS " +
    		"UserTypeRepas ("+AlimentDatabase.mealTypeColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT ,"+AlimentDatabase.mealTypeColumns[1]+" TEXT , "+AlimentDatabase.mealTypeColumns[2]+" TEXT );";
    private final static String createRepasTableSql = "CREATE TABLE IF NOT EXISTS " +
    		"UserRepas (" +AlimentDatabase.userMealColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT ,"+AlimentDatabase.userMealColumns[1]+" INTEGER, "+AlimentDatabase.userMealColumns[2]+" INTEGER, "+AlimentDatabase.userMealColumns[3]+" INTEGER, "+AlimentDatabase.userMealColumns[4]+" NUMERIC, "+AlimentDatabase.userMealColumns[5]+" INTEGER, "+AlimentDatabase.userMealColumns[6]+" REAL, "+AlimentDatabase.userMealColumns[7]+" TEXT );";
    /**
     * Each index is named after its column plus _idx. IF NOT EXISTS looks only at that name, so
     * renaming the column in the array creates a second index beside any old one rather than
     * replacing it.
     */
    private final static String createRepasAlimentIndexSql = "CREATE INDEX IF NOT EXISTS "+ AlimentDatabase.userMealColumns[1]+"_idx ON UserRepas ("+ AlimentDatabase.userMealColumns[1]+");";
    private final static String createRepasDateIndexSql = "CREATE INDEX IF NOT EXISTS "+ AlimentDatabase.userMealColumns[3]+"_idx ON UserRepas ("+ AlimentDatabase.userMealColumns[3]+");";
    private final static String createNutrimentsTableSql = "CREATE TABLE IF NOT EXISTS " +
    		"Nutriments ("+AlimentDatabase.nutrimentColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT ,"+AlimentDatabase.nutrimentColumns[1]+" TEXT, "+AlimentDatabase.nutrimentColumns[2]+" TEXT, "+AlimentDatabase.nutrimentColumns[3]+" TEXT, "+AlimentDatabase.nutrimentColumns[4]+" INTEGER, "+AlimentDatabase.nutrimentColumns[5]+" INTEGER, "+AlimentDatabase.nutrimentColumns[6]+" INTEGER, "+AlimentDatabase.nutrimentColumns[7]+" INTEGER, "+AlimentDatabase.nutrimentColumns[8]+" TEXT, "+AlimentDatabase.nutrimentColumns[9]+" REAL, "+AlimentDatabase.nutrimentColumns[10]+" INTEGER, "+AlimentDatabase.nutrimentColumns[11]+" TEXT );";
    private final static String createCategoriesTableSql = "CREATE TABLE IF NOT EXISTS " +
    		"Categories ("+AlimentDatabase.categoryColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT ,"+AlimentDatabase.categoryColumns[1]+" TEXT );";
    private final static String createFavorisTableSql = "CREATE TABLE IF NOT EXISTS " +
    		"UserFavoris ("+AlimentDatabase.favoriteColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT, "+AlimentDatabase.favoriteColumns[1]+" INTEGER, "+AlimentDatabase.favoriteColumns[2]+" REAL, "+AlimentDatabase.favoriteColumns[3]+" REAL, "+AlimentDatabase.favoriteColumns[4]+" TEXT );";
    /**
     * Unlike the other statements it is not private, so other classes in this package can run the
     * same PoidsParams definition.
     */
    final static String createPoidsParamsTableSql = "CREATE TABLE IF NOT EXISTS " +
    		"PoidsParams ("+AlimentDatabase.userProfileColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT, "+AlimentDatabase.userProfileColumns[1]+" INTEGER, "+AlimentDatabase.userProfileColumns[2]+" REAL, "+AlimentDatabase.userProfileColumns[3]+" REAL, "+AlimentDatabase.userProfileColumns[4]+" INTEGER, "+AlimentDatabase.userProfileColumns[5]+" INTEGER, "+AlimentDatabase.userProfileColumns[6]+" INTEGER, "+AlimentDatabase.userProfileColumns[7]+" REAL, "+AlimentDatabase.userProfileColumns[8]+" INTEGER );";
    private final static String createPoidsTableSql = "CREATE TABLE IF NOT EXISTS " +
    		"Poids ("+AlimentDatabase.weightHistoryColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT, "+AlimentDatabase.weightHistoryColumns[1]+" INTEGER, "+AlimentDatabase.weightHistoryColumns[2]+" REAL, "+AlimentDatabase.weightHistoryColumns[3]+" TEXT, "+AlimentDatabase.weightHistoryColumns[4]+" INTEGER );";
    /**
     * Indexes the Poids table on weightHistoryColumns[1]; it must run after createPoidsTableSql,
     * both in onCreate and in createPoidsTable.
     */
    private final static String createPoidsIndexSql = "CREATE INDEX IF NOT EXISTS "+ AlimentDatabase.weightHistoryColumns[1]+"_idx ON Poids ("+ AlimentDatabase.weightHistoryColumns[1]+");";
    /**
     * Run both by onCreate and by createAllegationsTable, so a new install and an upgraded one get
     * the same Allegations definition.
     */
    private final static String createAllegationsTableSql = "CREATE TABLE IF NOT EXISTS " +
            "Allegations ("+AlimentDatabase.nutrimentRubriqueColumns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT, "+AlimentDatabase.nutrimentRubriqueColumns[1]+" INTEGER, "+ AlimentDatabase.nutrimentRubriqueColumns[2]+" INTEGER, "+AlimentDatabase.nutrimentRubriqueColumns[3]+" TEXT, "+AlimentDatabase.nutrimentRubriqueColumns[4]+" TEXT, "+AlimentDatabase.nutrimentRubriqueColumns[5]+" TEXT );";
    /**
     * Set once in the constructor and used to reach resources, the locale and the package name;
     * onUpgrade's package tests depend on it.
     */
    Context context;
	/**
	 * Always null; importTable starts its reader from it, and each of its table branches replaces
	 * it with a real reader.
	 */
	private static final BufferedReader emptyReader = null;
    
    /**
     * The parent constructor receives the file name "aliments", the default cursor factory and a
     * version read from a string resource.
     */
    AlimentDatabaseHelper(Context context)
    {
        // Integer.parseInt throws NumberFormatException unless the resource holds a plain integer.
        // For example, a resource "13" over a stored version 12 makes the framework call
        // onUpgrade(db, 12, 13) on the next open.
        super(context, "aliments", null, Integer.parseInt(context.getResources().getString(StringIds.version_database)));
        this.context = context;
    }
    
    /**
     * Runs once for a new database file, inside a transaction the framework opens, so an exception
     * from any statement here leaves no half-built schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
    	// Stored first so that loadFtsAliments and insertRow, which write only through the static
    	// field, reach this database when work started from here calls them.
    	database = db;
    	// FTS3 ignores declared column types and stores every value as text, which is why later
    	// statements compare ISCREA with '0' and rowId with quoted numbers. The first two names
    	// are the ones SearchManager uses for suggestion text. This column order need not match
    	// loadFtsAliments, because its insert names each column explicitly.
    	database.execSQL(
    			"CREATE VIRTUAL TABLE FTSaliment USING fts3 (suggest_text_1, suggest_text_2, "+
    			"VITAMINEC, rowId, CATEG_ID, SODIUM, MAGNESIUM, PHOSPHORE, POTASSIUM, "+
    			"CALCIUM, MANGANESE, FER, CUIVRE, ZINC, SELENIUM, IODE, "+
    			"PROTEINE, GLUCIDES, SUCRES, ENERGIE_CAL, AMIDON, "+
    			"POLYOLS, FIBRES, EAU, LIPIDES, AG_SATURES, AG_MONOINSATURES, "+
    			"AG_POLYINSATURES, VITAMINEA, BETA_CAROTENE, "+
    			"VITAMINED, VITAMINEE, VITAMINEK, VITAMINEB1, VITAMINEB2, "+
    			"VITAMINEB3, VITAMINEB5, VITAMINEB6, VITAMINEB12, VITAMINEB9, "+
				"ALCOOL, CHOLESTEROL, MESURE_1, POIDS_1, MESURE_2, POIDS_2, DECHETS, ISCREA);");

    	// Tables are created before the indexes that refer to them: UserRepas before its two
    	// indexes and Poids before its own. Moving an index statement above its table makes
    	// execSQL throw, which aborts creation of the whole database.
    	database.execSQL(createProfileTableSql);
    	database.execSQL(createJourTableSql);
    	database.execSQL(createTypeRepasTableSql);
    	database.execSQL(createRepasTableSql); 
    	database.execSQL(createNutrimentsTableSql);
    	database.execSQL(createCategoriesTableSql);
    	database.execSQL(createFavorisTableSql);
    	database.execSQL(createPoidsParamsTableSql);
    	database.execSQL(createPoidsTableSql);
    	database.execSQL(createPoidsIndexSql);
    	database.execSQL(createRepasAlimentIndexSql);
    	database.execSQL(createRepasDateIndexSql);
        database.execSQL(createAllegationsTableSql);
    	// Started only after every table and index above exists, and given this helper so it has
    	// the same context and static database.
    	new ResetDatabaseTask(this).execute();
 	}

	/**
	 * Inserts one PoidsParams row of defaults into the db passed in, not into the static field, so
	 * the caller must pass a database that already has the PoidsParams table.
	 */
	final void insertDefaultPoidsParams(SQLiteDatabase db) {
		// getISO3Country turns the locale's country into a three-letter code; Locale throws
		// MissingResourceException if the country has no such code.
		String countryCodeValue = context.getResources().getConfiguration().locale.getISO3Country();		
    	// Only the exact code "USA" selects 0. For example, a United States locale gives "USA" and
    	// stores 0, while a France locale gives "FRA" and keeps 1.
    	int systemePrefs = 1;
    	if (countryCodeValue.equals("USA"))
    		systemePrefs = 0;
    	// The keys are literal column names, so they must match the names in
    	// AlimentDatabase.userProfileColumns that createPoidsParamsTableSql uses; a key with no
    	// such column makes the insert fail. The id column is left out so AUTOINCREMENT assigns
    	// it.
    	ContentValues cvPoidsParams = new ContentValues();
    	cvPoidsParams.put("systeme_mesure", systemePrefs);
    	cvPoidsParams.put("taille", 0);
    	cvPoidsParams.put("sexe", 0);
    	cvPoidsParams.put("age", 0);
    	cvPoidsParams.put("poids_user", 0);
    	cvPoidsParams.put("activite", 1);
    	cvPoidsParams.put("poids_objectif", 0);
    	cvPoidsParams.put("pertegain_semaine", 0);
		// SQLiteDatabase.insert returns the new row id, or -1 on a failed insert instead of
		// throwing.
		db.insert("PoidsParams", null, cvPoidsParams);
	}

	/**
	 * Has an empty body; calling it changes nothing.
	 */
	public void doNothing()
	{
		
	}
	
	/**
	 * Streams the raw resource "definitions" into FTSaliment in one transaction on the static
	 * database, one row per line. Every row is marked with ISCREA "0", the value
	 * refreshFoodDatabase later deletes by.
	 */
	final void loadFtsAliments() throws IOException {
    	Resources resources = context.getResources();
   		// getIdentifier returns 0 when no raw resource has that name, and openRawResource(0) then
   		// throws Resources.NotFoundException before any transaction begins, so nothing is written.
   		int rawId = context.getResources().getIdentifier("definitions", "raw", context.getPackageName());		
   		InputStream rawIn = context.getResources().openRawResource(rawId);
   		// InputStreamReader uses the platform default charset, which is UTF-8 on Android, so the
   		// file must be UTF-8 for accented names to load intact.
   		BufferedReader reader = new BufferedReader(new InputStreamReader(rawIn));
   		SQLiteStatement statement = null;
   		try
   		{			
   			// Wraps every insert in one transaction, so the load commits once instead of once per
   			// row, and an error part way keeps all of it out.
   			database.beginTransaction();
   			// Compiled once and reused for every line. The parameter numbers follow this column
   			// list, not the table's order: 1 is rowId, 2 and 3 the two suggest texts, 48 ISCREA,
   			// which makes 48 placeholders in all.
   			statement = database.compileStatement("insert into FTSaliment (rowId,suggest_text_1,suggest_text_2,VITAMINEC,CATEG_ID,SODIUM,MAGNESIUM,PHOSPHORE,POTASSIUM,CALCIUM,MANGANESE,FER,CUIVRE,ZINC,SELENIUM,IODE,PROTEINE,GLUCIDES,SUCRES,ENERGIE_CAL,AMIDON,POLYOLS,FIBRES,EAU,LIPIDES,AG_SATURES,AG_MONOINSATURES,AG_POLYINSATURES,VITAMINEA,BETA_CAROTENE,VITAMINED,VITAMINEE,VITAMINEK,VITAMINEB1,VITAMINEB2,VITAMINEB3,VITAMINEB5,VITAMINEB6,VITAMINEB12,VITAMINEB9,ALCOOL,CHOLESTEROL,MESURE_1,POIDS_1,MESURE_2,POIDS_2,DECHETS,ISCREA) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
   			// The separator comes from a string resource, and TextUtils.split treats it as a
   			// regular expression, so a character with regex meaning, such as a pipe, needs
   			// escaping in that resource.
   			String separator = resources.getString(StringIds.separateur);
   			String line;
   	    	while ((line = reader.readLine()) != null)
   	    	{
   	    		// TextUtils.split returns an empty array for an empty line and keeps trailing
   	    		// empty fields. With ";" as the separator, "a;;b;" gives four fields: "a", "", "b"
   	    		// and "".
   	    		String[] data = TextUtils.split(line, separator);
   	    		// A blank line gives zero fields and a line without the separator gives one, and
   	    		// both are skipped without error; any line that passes this test still needs the
   	    		// full field count the next comment states.
   	    		if (data.length >= 2)  
   	    		{
   	    			// The file's field order differs from the column order. Field 4 becomes rowId,
   	    			// field 0 suggest_text_1, field 1 suggest_text_2, field 3 VITAMINEC and field
   	    			// 2 CATEG_ID. Fields 5 to 46 then map in order to parameters 6 to 47, so field
   	    			// 5 goes to SODIUM and field 46 to DECHETS. Every non-blank line therefore
   	    			// needs at least 47 fields, or data[46] throws
   	    			// ArrayIndexOutOfBoundsException.
   	    			statement.bindString(1, data[4]);
   	    			statement.bindString(2, data[0]);
   	    			statement.bindString(3, data[1]);
   	    			statement.bindString(4, data[3]);
   	    			statement.bindString(5, data[2]);
   	    			statement.bindString(6, data[5]);
   	    			statement.bindString(7, data[6]);
   	    			statement.bindString(8, data[7]);
   	    			statement.bindString(9, data[8]);
   	    			statement.bindString(10, data[9]);
   	    			statement.bindString(11, data[10]);
   	    			statement.bindString(12, data[11]);
   	    			statement.bindString(13, data[12]);
   	    			statement.bindString(14, data[13]);
   	    			statement.bindString(15, data[14]);
   	    			statement.bindString(16, data[15]);
	   	    		statement.bindString(17, data[16]);
	   	    		statement.bindString(18, data[17]);
	   	    		statement.bindString(19, data[18]);
	   	    		statement.bindString(20, data[19]);
	   	    		statement.bindString(21, data[20]);
	   	    		statement.bindString(22, data[21]);
	   	    		statement.bindString(23, data[22]);
	   	    		statement.bindString(24, data[23]);
	   	    		statement.bindString(25, data[24]);
	   	    		statement.bindString(26, data[25]);
	   	    		statement.bindString(27, data[26]);
	   	    		statement.bindString(28, data[27]);
	   	    		statement.bindString(29, data[28]);	   	    			
	   	    		statement.bindString(30, data[29]);
	   	    		statement.bindString(31, data[30]);	   	    			
	   	    		statement.bindString(32, data[31]);
	   	    		statement.bindString(33, data[32]);
	   	    		statement.bindString(34, data[33]);
	   	    		statement.bindString(35, data[34]);
	   	    		statement.bindString(36, data[35]);
	   	    		statement.bindString(37, data[36]);
	   	    		statement.bindString(38, data[37]);
	   	    		statement.bindString(39, data[38]);
	   	    		statement.bindString(40, data[39]);
	   	    		statement.bindString(41, data[40]);
	   	    		statement.bindString(42, data[41]);	   	    			
   	    			statement.bindString(43, data[42]);
   	    			statement.bindString(44, data[43]);
   	    			statement.bindString(45, data[44]);	   	    			
   	    			statement.bindString(46, data[45]);
   	    			statement.bindString(47, data[46]);
   	    			// Every row from this file gets ISCREA "0". refreshFoodDatabase deletes only
   	    			// rows with that value, so rows holding any other ISCREA survive a reload.
   	    			statement.bindString(48, "0");
		    		// All 48 parameters are bound again before each insert, so no value from the
		    		// previous line carries over into the next row.
		    		statement.executeInsert();
   	    		}
   	    	} 
            // Reached only after the last line is read; an exception on any line skips it, and
            // endTransaction then rolls back every row this call inserted. If the call runs inside
            // an outer transaction on the same database, that outer one is marked failed as well.
            database.setTransactionSuccessful();
   		}
   		finally
   		{
   			// The reader and the statement are closed before endTransaction. The transaction
   			// commits only if setTransactionSuccessful was reached.
   			reader.close();
   			// statement is still null when compileStatement threw, hence the check before closing
   			// it.
   			if (statement != null) statement.close();
   	    	database.endTransaction();			
   		}
		
	}
	
	/**
	 * Fills one lookup table from a raw text file. The table name picks both the resource and the
	 * matching AlimentDatabase column array, and every line with at least two fields becomes one
	 * row through insertRow, with its fields in column order starting at the id.
	 */
	final void importTable(String table) throws IOException
	{
    	// Overwritten in every branch; the branch that matches table sets rawId, reader and
    	// columns together.
    	int rawId = 0;
    	BufferedReader reader = emptyReader;
    	String[] columns = null;
    	// The branches repeat the same open-and-wrap steps and differ only in resource name and
    	// column array. A new table needs a new branch with both, and its file's fields must
    	// follow the order of that array, which is also the order its CREATE statement uses.
    	if (table == "UserProfile")
    	{
    		rawId = context.getResources().getIdentifier("profile", "raw", context.getPackageName());		
    		InputStream rawIn;
			rawIn = context.getResources().openRawResource(rawId);
    		reader = new BufferedReader(new InputStreamReader(rawIn));
    		columns = AlimentDatabase.userColumns;
    	}
    	else if (table == "UserJour")
    	{
    		rawId = context.getResources().getIdentifier("jours", "raw", context.getPackageName());		
    		InputStream rawIn;
			rawIn = context.getResources().openRawResource(rawId);
    		reader = new BufferedReader(new InputStreamReader(rawIn));
    		columns = AlimentDatabase.dayColumns;
    	}
    	else if (table == "UserTypeRepas")
    	{
    		rawId = context.getResources().getIdentifier("typesrepas", "raw", context.getPackageName());		
    		InputStream rawIn;
			rawIn = context.getResources().openRawResource(rawId);
    		reader = new BufferedReader(new InputStreamReader(rawIn));
    		columns = AlimentDatabase.mealTypeColumns;
    	}
    	else if (table == "Nutriments")
    	{
    		rawId = context.getResources().getIdentifier("nutriments", "raw", context.getPackageName());		
    		InputStream rawIn;
			rawIn = context.getResources().openRawResource(rawId);
    		reader = new BufferedReader(new InputStreamReader(rawIn));
    		columns = AlimentDatabase.nutrimentColumns;
    	}    	    	
    	else if (table == "Categories")
    	{
    		rawId = context.getResources().getIdentifier("categories", "raw", context.getPackageName());		
    		InputStream rawIn;
			rawIn = context.getResources().openRawResource(rawId);
    		reader = new BufferedReader(new InputStreamReader(rawIn));
    		columns = AlimentDatabase.categoryColumns;
    	}    	    	    	
        else if (table == "Allegations")
        {
            rawId = context.getResources().getIdentifier("allegations", "raw", context.getPackageName());
            InputStream rawIn;
            rawIn = context.getResources().openRawResource(rawId);
            reader = new BufferedReader(new InputStreamReader(rawIn));
            columns = AlimentDatabase.nutrimentRubriqueColumns;
        }
        // Unlike loadFtsAliments, which reads its separator from a resource, this one is a fixed
        // semicolon, so every file imported here must use ";" between fields.
        String separator = ";";
    	String line;
    	try
    	{
	    	// No transaction is opened here, so unless the caller holds one on the static
	    	// database, each row commits on its own and an error part way leaves the earlier rows
	    	// in place.
	    	while ((line = reader.readLine()) != null)
	    	{
	    		String[] data = TextUtils.split(line, separator);
	    		// Lines with fewer than two fields, such as blank lines or lines without a
	    		// semicolon, are skipped without error.
	    		if (data.length >= 2)
	    			insertRow(table, data, columns);
	    	}
    	}
    	finally
    	{
    		// Runs even when insertRow throws; closing the BufferedReader also closes the
    		// InputStreamReader and the raw stream beneath it.
    		reader.close();
    	}
	}
    
    /**
     * Builds one row by pairing data[i] with columns[i] and inserts it through the static
     * database. data may be shorter than columns, leaving the rest NULL, but not longer, because
     * columns[i] then throws ArrayIndexOutOfBoundsException. Returns the new row id, or -1 when
     * the insert fails.
     */
    public static long insertRow(String table, String[] data, String[] columns)
    {
    	// Every value goes in as a string, and SQLite's column affinity converts it. For example,
    	// "12" is stored as integer 12 in an INTEGER column and "1.5" as a real number in a REAL
    	// column.
    	ContentValues cv = new ContentValues();
    	for (int i = 0; i < data.length; i++)
    	{
    		// Because data[0] goes to columns[0], the file supplies the primary key. For example,
    		// the fields "3;x;y" for a three-column table store id 3; a repeated id breaks the
    		// key, and insert returns -1 instead of throwing.
    		cv.put(columns[i], data[i]);
    	}
         
		// Writes through the static field rather than a parameter, so it targets whichever
		// database onCreate last stored.
		return database.insert(table, null, cv);
    }
    
	/**
	 * Every test below is an independent if, so one upgrade can start several tasks, in the order
	 * they appear; each task gets this helper and db. The tests mix exact version pairs with
	 * ranges, and many also check the package name, so the same version jump migrates differently
	 * from one package to another.
	 */
	@SuppressWarnings("deprecation") @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
    	// Set only for the two packages tested next and only for exactly 5 to 6. An upgrade from 5
    	// to 7 leaves it false and skips UpdateSuggestTextsTask, even though it passes through 6.
    	boolean importNutriments = false; 
    	String appPackage = context.getPackageName();
		if ((appPackage.equals("com.torlano.nutfreelib") || appPackage.equals("com.torlano.nutlib")) && oldVersion == 5 && newVersion == 6)
    		importNutriments = true;
    	if (importNutriments)
    	{
    		new UpdateSuggestTextsTask(this, db).execute();
    	}

    	// Set for exact pairs only: 4 to 5 in one package and 3 to 5 in another. An upgrade that
    	// lands on any other new version leaves it false.
    	boolean updateVitaminC = false;
		if (appPackage.equals("com.torlano.nutlib") && oldVersion == 4 && newVersion == 5)
			updateVitaminC = true;
		else if (appPackage.equals("com.torlano.nutfreelib") && oldVersion == 3 && newVersion == 5)
			updateVitaminC = true;    	
		if (updateVitaminC)
		{
   			// Runs on db before the activity starts and sets an empty MESURE_1 on the single
   			// FTSaliment row with that rowId.
   			db.execSQL("UPDATE FTSaliment set MESURE_1='' WHERE rowId = '40103'");
   			// startActivity is called on the static AlimentDatabase.appContext, not on this helper's
   			// context. That field must be set before the upgrade runs, or this line throws
   			// NullPointerException.
   			AlimentDatabase.appContext.startActivity(new Intent(AlimentDatabase.appContext, UserBilanTabs.class));
		}
        // Fires for one package only, from exactly 1 to any later version. For that package an
        // upgrade from 1 to 13 also meets the tests for CreatePoidsParamsTask (old at most 2, new
        // at least 4), CreatePoidsTableTask (old below 12) and ReloadAllegationsTask (old below
        // 13), so four tasks start, in source order.
        if (appPackage.equals("com.torlano.nutlib") && oldVersion == 1 && newVersion >= 2) {
            new RefreshFoodDatabaseTask(this, db).execute();
		}
        // Each test pairs one package with its own range. An upgrade from 2 to 4 sets the flag
        // only in the first package tested, because the other three require the old version to be
        // exactly 1.
        boolean createTablesPoidsPc = false;
        if (appPackage.equals("com.torlano.nutlib") && oldVersion <= 2 && newVersion >= 4)
        	createTablesPoidsPc = true;
        else if (appPackage.equals("com.torlano.nutfreelib") && oldVersion == 1 && newVersion >= 3)
        	createTablesPoidsPc = true;
        else if (appPackage.equals("com.myfoodsus.nutuslib") && oldVersion == 1 && newVersion >= 3)
        	createTablesPoidsPc = true;
        else if (appPackage.equals("com.myfoodsus.nutusfreelib") && oldVersion == 1 && newVersion >= 3)
        	createTablesPoidsPc = true;
        // One flag feeds the task, so CreatePoidsParamsTask starts at most once even if more than
        // one test above matched.
        if (createTablesPoidsPc)
        	new CreatePoidsParamsTask(this, db).execute();
    	// Each package gets its own flag and exact old version: 3 with a new version of at least 4
    	// in the first package, 2 with at least 3 in the other three.
    	boolean usePoidsParamsNutlib = false;
		if (appPackage.equals("com.torlano.nutlib") && oldVersion == 3 && newVersion >= 4)
    		usePoidsParamsNutlib = true;
		boolean usePoidsParamsNutusFree = false;
        if (appPackage.equals("com.myfoodsus.nutusfreelib") && oldVersion == 2 && newVersion >= 3) 
        	usePoidsParamsNutusFree = true;
        boolean usePoidsParamsNutusLib = false;
        if (appPackage.equals("com.myfoodsus.nutuslib") && oldVersion == 2 && newVersion >= 3) 
        	usePoidsParamsNutusLib = true;
    	boolean usePoidsParamsNutfree = false;
        if (appPackage.equals("com.torlano.nutfreelib") && oldVersion == 2 && newVersion >= 3) 
        	usePoidsParamsNutfree = true;
        // The four flags are combined, so UpgradePoidsParamsTask starts at most once per upgrade.
        if (usePoidsParamsNutlib || usePoidsParamsNutfree || usePoidsParamsNutusFree || usePoidsParamsNutusLib)
        	new UpgradePoidsParamsTask(this, db).execute();
    	// No package check: any package upgrading from exactly 6 to 7 or later starts
    	// UpgradeUserFavorisTask, while an upgrade from 5 skips it.
    	if (oldVersion == 6 && newVersion >= 7)
    	{
    		new UpgradeUserFavorisTask(this, db).execute();
    	}
    	// Also free of package checks; an upgrade from exactly 7 starts CreatePoidsTableTask here,
    	// and the oldVersion < 12 test further down starts it again.
    	if (oldVersion == 7 && newVersion >= 8)
    		new CreatePoidsTableTask(this, db).execute();
    	// Set for one package only, from exactly 9 to exactly 10. A jump from 9 to 11 leaves it
    	// false, though that jump still meets the oldVersion < 12 test below.
    	boolean usePoidsNutfree9 = false;
        if (appPackage.equals("com.torlano.nutfreelib") && oldVersion == 9 && newVersion == 10) 
        	usePoidsNutfree9 = true;
        if (usePoidsNutfree9)
        	new CreatePoidsTableTask(this, db).execute();
    	// One package needs exactly 10 to 11, and the other three need exactly 8 to 11.
    	boolean useUpgradeNutfree = false;
        if (appPackage.equals("com.torlano.nutfreelib") && oldVersion == 10 && newVersion == 11) 
        	useUpgradeNutfree = true;
    	boolean useUpgradeNutlib = false;
		if (appPackage.equals("com.torlano.nutlib") && oldVersion == 8 && newVersion == 11)
			useUpgradeNutlib = true;
		boolean useUpgradeNutus = false;
		if (appPackage.equals("com.myfoodsus.nutuslib") && oldVersion == 8 && newVersion == 11)
			useUpgradeNutus = true;
		boolean useUpgradeNutusFree = false;
		if (appPackage.equals("com.myfoodsus.nutusfreelib") && oldVersion == 8 && newVersion == 11)
			useUpgradeNutusFree = true;
		// These four flags share one CreatePoidsTableTask. Each needs an exact version pair, so a jump
		// past 11 to a later version does not set them.
		if (useUpgradeNutfree || useUpgradeNutlib || useUpgradeNutus || useUpgradeNutusFree)
			new CreatePoidsTableTask(this, db).execute();
        // This test has no package check and overlaps the version tests above. An upgrade from 7
        // to 12 queues CreatePoidsTableTask twice, once for 7 to 8 and once here. An 8 to 11 upgrade in
        // the three listed packages also queues it twice.
        if (oldVersion < 12)
            new CreatePoidsTableTask(this, db).execute();
        // Any upgrade from below 13, in every package, starts ReloadAllegationsTask. A new install
        // goes through onCreate instead, which creates the Allegations table directly.
        if (oldVersion < 13)
            new ReloadAllegationsTask(this, db).execute();
	}

	/**
	 * Runs the same two statements onCreate uses for Poids, table first because the index needs
	 * it. IF NOT EXISTS in both makes a call on a database that already has them change nothing,
	 * so repeated calls are harmless.
	 */
	final void createPoidsTable(SQLiteDatabase db) {		
		db.execSQL(createPoidsTableSql);
		db.execSQL(createPoidsIndexSql);
	}

    /**
     * Runs the same statement onCreate uses, so a second call is a no-op; it only creates the
     * table, and importTable has an "Allegations" branch that can fill it.
     */
    final void createAllegationsTable(SQLiteDatabase db) {
        db.execSQL(createAllegationsTableSql);
    }

	// Replaces the search keywords of foods whose name matches each entry
	final void updateSuggestTexts(SQLiteDatabase db)
	{
		// Everything below runs in one transaction on db, so all keyword rewrites commit together
		// or none do.
		try
		{
    	db.beginTransaction();
    	// Parameter 1 is the new suggest_text_2 and parameter 2 a full-text MATCH query against
    	// suggest_text_1, not an equality test, so one pair can rewrite several rows or none.
    	SQLiteStatement statement = db.compileStatement("update FTSaliment set suggest_text_2 = ? WHERE suggest_text_1 MATCH ?");
    	
    	// Holds exactly 456 pairs, indexes 0 to 455, and the loop runs over autres.length. Adding
    	// a pair needs a larger size with every slot filled, because an unset slot is null and
    	// bindString throws IllegalArgumentException for null.
    	String[][] autres = new String[456][2];
    	// Index 0 of each pair is the keyword text that becomes the new suggest_text_2, and index
    	// 1 is the MATCH query that picks the rows.
    	autres[0][0] = "vitamine";
    	autres[0][1] = "biscuit "+"sec"+" à teneur garantie en vitamines";
    	autres[1][0] = "vitamine souffle mineraux";
    	autres[1][1] = "riz "+"soufflé"+" nature, enrichi en vitamines et minéraux";
    	autres[2][0] = "vitamine souffle mineraux";
    	autres[2][1] = "riz "+"soufflé"+" au chocolat, enrichi en vitamines et minéraux";
    	autres[3][0] = "vitamine mineraux";
    	autres[3][1] = "muesli "+"croustillant"+" au chocolat, enrichi en vitamines et minéraux";
    	autres[4][0] = "vitamine mineraux";
    	autres[4][1] = "biscuit "+"sec"+" à teneur garantie en vitamines et minéraux";
    	autres[5][0] = "vitamine lactee aromatisee ecreme";
    	autres[5][1] = "boisson "+"lactée aromatisée"+" au chocolat, au lait partiellement écrémé, enrichie et/ou restaurée en vitamines et/ou minéraux";
    	autres[6][0] = "vitamine ecreme";
    	autres[6][1] = "lait "+"écrémé"+" à teneur garantie en vitamines, uht";
    	autres[7][0] = "vitamine ecreme";
    	autres[7][1] = "lait demi-"+"écrémé"+" à teneur garantie en vitamines, uht";
    	autres[8][0] = "vitamine cerealiere equilibre";
    	autres[8][1] = "barre "+"céréalière"+" \"\"équilibre\"\" au chocolat, enrichie en vitamines et minéraux";
    	autres[9][0] = "vitamine cacaotee sucree reconstituee";
    	autres[9][1] = "boisson "+"cacaotée sucrée"+", "+"soluble"+" "+"reconstituée"+", enrichie en vitamines";
    	autres[10][0] = "viennoi raisin";
    	autres[10][1] = "pain aux "+"raisins"+" (viennoiserie)";
    	autres[11][0] = "viennoi brioche";
    	autres[11][1] = "pain "+"brioché"+" ou viennois";
    	autres[12][0] = "vermicelle";
    	autres[12][1] = "soupe à la volaille et aux "+"vermicelles"+", préemballée à réchauffer ou déshydratée reconstituée";
    	autres[13][0] = "tripe";
    	autres[13][1] = "tripes à la mode de caen";
    	autres[14][0] = "traver braise";
    	autres[14][1] = "porc, "+"travers"+", "+"braisé"+"";
    	autres[15][0] = "tranche grille";
    	autres[15][1] = "pain "+"grillé"+", tranches, au froment";
    	autres[16][0] = "tranche grille multicereale";
    	autres[16][1] = "pain "+"grillé"+", tranches, "+"multicéréale"+"";
    	autres[17][0] = "tomate";
    	autres[17][1] = "sandwich panini, jambon cru, mozzarella, "+"tomates"+"";
    	autres[18][0] = "suedoi su"+"é"+"doi grille suedois";
    	autres[18][1] = "pain "+"grillé"+" "+"suédois"+" au froment";
    	autres[19][0] = "suedoi su"+"é"+"doi grille suedois ble";
    	autres[19][1] = "pain "+"grillé"+" "+"suédois"+" au blé complet";
    	autres[20][0] = "sou";
    	autres[20][1] = "thon germon ou thon blanc, cuit vapeur sous pression";
    	autres[21][0] = "sou creme";
    	autres[21][1] = "crême chantilly sous pression, uht";
    	autres[22][0] = "san";
    	autres[22][1] = "sauce tomate, "+"sans viande"+"";
    	autres[23][0] = "san";
    	autres[23][1] = "salade verte, "+"sans assaisonnement"+"";
    	autres[24][0] = "san";
    	autres[24][1] = "poulet, blanc, "+"sans peau"+", cuit";
    	autres[25][0] = "san";
    	autres[25][1] = "pain, baguette, "+"sans sel"+"";
    	autres[26][0] = "san";
    	autres[26][1] = "lait de poule, "+"sans "+"alcool"+"";
    	autres[27][0] = "san";
    	autres[27][1] = "chewing-gum, "+"sans "+"sucre"+"";
    	autres[28][0] = "san";
    	autres[28][1] = "biscotte "+"sans adjonction de sel"+"";
    	autres[29][0] = "san rafraichissante";
    	autres[29][1] = "boisson "+"rafraîchissante"+" "+"sans alcool"+" (aliment moyen)";
    	autres[30][0] = "san preparation";
    	autres[30][1] = "citron ou lime, "+"préparation"+" à "+"diluer"+", "+"sans sucre"+"";
    	autres[31][0] = "san legume puree";
    	autres[31][1] = "légume en "+"purée"+", "+"sans pomme de terre"+", "+"sans sel"+" (aliment moyen)";
    	autres[32][0] = "san fruit";
    	autres[32][1] = "boisson gazeuse à la pomme (de 50 à 99% de fruits), "+"sans sucre"+" ajouté";
    	autres[33][0] = "san fruit sec ajoute";
    	autres[33][1] = "muesli floconneux aux fruits ou fruits secs, "+"sans sucre"+" ajouté";
    	autres[34][0] = "san degustation";
    	autres[34][1] = "chocolat noir, à 70% cacao, extra, "+"dégustation"+", "+"sans sucres"+" ajoutés"+", édulcoré"+", tablette";
    	autres[35][0] = "san crudite";
    	autres[35][1] = "crudité, "+"sans assaisonnement"+" (aliment moyen)";
    	autres[36][0] = "san biere";
    	autres[36][1] = "bière "+"sans alcool"+" (<1,2% alcool)";
    	autres[37][0] = "san appertise appertis\u00E9 arete ar\u00EAte egoutte \u00E9goutt\u00E9 filet appertises aretes";
    	autres[37][1] = "sardine, filets "+"sans arêtes"+" à l''huile d''olive, "+"appertisés"+", "+"égouttés"+"";
    	autres[38][0] = "san aperitif anise";
    	autres[38][1] = "apéritif anisé "+"sans alcool"+"";
    	autres[39][0] = "samossa samoussa";
    	autres[39][1] = "samossas ou samoussas";
    	autres[40][0] = "salsifi";
    	autres[40][1] = "salsifis, cuit";
    	autres[41][0] = "salsifi appertise egoutte";
    	autres[41][1] = "salsifis, "+"appertisé"+", "+"égoutté"+"";
    	autres[42][0] = "saler";
    	autres[42][1] = "cantal, salers ou laguiole";
    	autres[43][0] = "rollmop marine";
    	autres[43][1] = "hareng "+"mariné"+" ou rollmops";
    	autres[44][0] = "roi";
    	autres[44][1] = "lait de croissance infantile";
    	autres[45][0] = "roi";
    	autres[45][1] = "croissant ordinaire, "+"artisanal"+"";
    	autres[46][0] = "roi";
    	autres[46][1] = "croissant ordinaire ou "+"au beurre"+"";
    	autres[47][0] = "roi";
    	autres[47][1] = "croissant au jambon";
    	autres[48][0] = "roi";
    	autres[48][1] = "croissant au beurre, "+"artisanal"+"";
    	autres[49][0] = "roi feuilletee fourree";
    	autres[49][1] = "galette des rois "+"feuilletée"+", "+"fourrée"+" "+"frangipane"+"";
    	autres[50][0] = "rillette";
    	autres[50][1] = "rillettes "+"pur porc"+"";
    	autres[51][0] = "rillette";
    	autres[51][1] = "rillettes "+"de"+" "+"thon"+"";
    	autres[52][0] = "rillette";
    	autres[52][1] = "rillettes "+"de"+" "+"saumon"+"";
    	autres[53][0] = "rillette traditionnelle";
    	autres[53][1] = "rillettes "+"traditionnelles"+" "+"de porc"+"";
    	autres[54][0] = "repa reconstituee ecreme";
    	autres[54][1] = "substitut de repas hypocalorique, "+"poudre"+" "+"reconstituée"+" avec lait "+"écrémé"+", tout "+"arôme"+"";
    	autres[55][0] = "repa arome";
    	autres[55][1] = "substitut de repas hypocalorique, à boire, tout "+"arôme"+"";
    	autres[56][0] = "regionale r\u00E9gionale specialite sp\u00E9cialit\u00E9 specialites regionales biere";
    	autres[56][1] = "bière \"\"de spécialités\"\" ou d''abbaye, régionales ou d''une brasserie (degré d''alcool variable)";
    	autres[57][0] = "raisin";
    	autres[57][1] = "pain de seigle, "+"aux raisins"+"";
    	autres[58][0] = "radi";
    	autres[58][1] = "radis "+"rouge"+", cru";
    	autres[59][0] = "radi";
    	autres[59][1] = "radis "+"noir"+", cru";
    	autres[60][0] = "quart preemballe patissiere";
    	autres[60][1] = "quatre-quarts ou barre "+"pâtissière"+", "+"préemballé"+"";
    	autres[61][0] = "pyrenee pyr\u00E9n\u00E9e pyrenees";
    	autres[61][1] = "fromage des "+"pyrénées"+" au lait de vache";
    	autres[62][0] = "printemp";
    	autres[62][1] = "rouleau de "+"printemps"+"";
    	autres[63][0] = "pomme";
    	autres[63][1] = "tarte ou tartelette aux "+"pommes"+"";
    	autres[64][0] = "pomme";
    	autres[64][1] = "soupe aux poireaux et pommes de terre";
    	autres[65][0] = "pomme";
    	autres[65][1] = "soupe aux poireaux et pommes de terre, "+"préemballée"+" à réchauffer";
    	autres[66][0] = "pomme";
    	autres[66][1] = "salade de "+"pommes"+" de terre maison";
    	autres[67][0] = "pomme";
    	autres[67][1] = "gnocchi aux pommes de terre";
    	autres[68][0] = "pomme";
    	autres[68][1] = "crumble aux "+"pommes"+"";
    	autres[69][0] = "pomme";
    	autres[69][1] = "chausson aux "+"pommes"+"";
    	// Many pairs share the same keyword text with different queries. Where two queries match
    	// the same row, the pair with the higher index runs later, and its keyword text is the one
    	// kept.
    	autres[70][0] = "poi";
    	autres[70][1] = "terrine de poisson";
    	autres[71][0] = "poi";
    	autres[71][1] = "quenelle de poisson, cuite";
    	autres[72][0] = "poi";
    	autres[72][1] = "poisson, croquette, "+"frit"+"";
    	autres[73][0] = "poi";
    	autres[73][1] = "poisson sauce "+"oseille"+"";
    	autres[74][0] = "poi";
    	autres[74][1] = "poisson cuit (aliment moyen)";
    	autres[75][0] = "poi";
    	autres[75][1] = "poisson à la bordelaise";
    	autres[76][0] = "poi";
    	autres[76][1] = "pois chiche, cuit";
    	autres[77][0] = "poi";
    	autres[77][1] = "petit "+"pois"+", cuit";
    	autres[78][0] = "poi";
    	autres[78][1] = "mousse de poisson";
    	autres[79][0] = "poi";
    	autres[79][1] = "huile de poisson";
    	autres[80][0] = "poi";
    	autres[80][1] = "brochette de poisson";
    	autres[81][0] = "poi";
    	autres[81][1] = "beignet de "+"viande"+", "+"volaille"+" ou "+"poisson"+", fait maison";
    	autres[82][0] = "poi surgele";
    	autres[82][1] = "poisson en "+"sauce"+", "+"surgelé"+"";
    	autres[83][0] = "poi puree";
    	autres[83][1] = "gratin de poisson et "+"purée"+" ou brandade";
    	autres[84][0] = "poi provencale";
    	autres[84][1] = "poisson à la provençale";
    	autres[85][0] = "poi pane";
    	autres[85][1] = "poisson "+"pané"+", "+"frit"+"";
    	autres[86][0] = "poi legume l\u00E9gume sale legumes";
    	autres[86][1] = "cake "+"salé"+" (garniture : fromage, "+"légumes"+", viande, poisson, volaille, etc.)";
    	autres[87][0] = "poi legume l\u00E9gume bebe";
    	autres[87][1] = "petit pot pour bébé, "+"type"+" "+"viande"+" ou poisson + "+"légumes"+"";
    	autres[88][0] = "poi legume l\u00E9gume bebe legumes";
    	autres[88][1] = "petit pot pour bébé, "+"type"+" poisson + "+"légumes"+"";
    	autres[89][0] = "poi fruit bouchee";
    	autres[89][1] = "bouchée à la reine, au poisson et fruits de mer";
    	autres[90][0] = "poi crustace crustac\u00E9 poisson crustaces";
    	autres[90][1] = "soupe de "+"poissons"+" et/ou "+"crustacés"+", "+"préemballée"+" à réchauffer";
    	autres[91][0] = "poi crustace crustac\u00E9 pate crustaces pat\u00E9";
    	autres[91][1] = "pâté à base de poisson ou de crustacés";
    	autres[92][0] = "poi crevette legume l\u00E9gume legumes";
    	autres[92][1] = "brick garni (garniture : "+"crevettes"+", "+"légumes"+", "+"volaille"+", viande, poisson, etc.)";
    	autres[93][0] = "poi composee appertisee egouttee";
    	autres[93][1] = "salade composée avec viande ou poisson, appertisée, égouttée";
    	autres[94][0] = "poi casse";
    	autres[94][1] = "pois "+"cassé"+", cuit";
    	autres[95][0] = "poi appertise egoutte";
    	autres[95][1] = "petit pois, "+"appertisé"+", "+"égoutté"+"";
    	autres[96][0] = "poi appertise appertis\u00E9 carotte egoutte \u00E9goutt\u00E9 petit appertises egouttes";
    	autres[96][1] = "petits pois et carottes, "+"appertisés"+", "+"égouttés"+"";
    	autres[97][0] = "pepite p\u00E9pite pepites";
    	autres[97][1] = "cookie aux "+"pépites"+" de chocolat";
    	autres[98][0] = "pepite p\u00E9pite pepites creme";
    	autres[98][1] = "yaourt au lait entier, avec crême, aux "+"pépites"+" ou copeaux de chocolat, sucré";
    	autres[99][0] = "pepite p\u00E9pite fourre pepites gateau";
    	autres[99][1] = "gâteau moelleux "+"fourré"+" au chocolat ou aux "+"pépites"+" de chocolat ou au lait";
    	autres[100][0] = "pepin p\u00E9pin pepins";
    	autres[100][1] = "huile de "+"pépins"+" de raisin";
    	autres[101][0] = "pepin p\u00E9pin pepins fraiche";
    	autres[101][1] = "grenade, "+"fraîche"+", pulpe et "+"pépins"+"";
    	autres[102][0] = "pate p\u00E2te";
    	autres[102][1] = "poulet basquaise aux "+"pâtes"+"";
    	autres[103][0] = "pate p\u00E2te vegetarienne";
    	autres[103][1] = "salade de "+"pâtes"+", "+"végétarienne"+"";
    	autres[104][0] = "pate p\u00E2te tagliatelle pates";
    	autres[104][1] = "pâtes à la bolognaise (spaghetti, "+"tagliatelles"+")";
    	autres[105][0] = "pate p\u00E2te pates";
    	autres[105][1] = "pâtes à la carbonara";
    	autres[106][0] = "pate p\u00E2te pates";
    	autres[106][1] = "gratin de "+"pâtes"+"";
    	autres[107][0] = "pasti";
    	autres[107][1] = "pastis";
    	autres[108][0] = "pasti pret";
    	autres[108][1] = "pastis, "+"prêt"+" à "+"boire"+" (1+ 5)";
    	autres[109][0] = "pari";
    	autres[109][1] = "jambon cuit, de paris, dd";
    	autres[110][0] = "pari";
    	autres[110][1] = "champignon de paris ou champignon de couche, cru";
    	autres[111][0] = "pari saute";
    	autres[111][1] = "champignon de paris ou champignon de couche, "+"sauté"+"";
    	autres[112][0] = "pari oeuf patissier";
    	autres[112][1] = "flan "+"pâtissier"+" aux "+"oeufs"+" ou à la parisienne";
    	autres[113][0] = "pari appertise";
    	autres[113][1] = "champignon de paris, "+"appertisé"+"";
    	autres[114][0] = "pain ble";
    	autres[114][1] = "farine de "+"blé"+" tendre ou froment t55 (pour pains)";
    	autres[115][0] = "oeuf";
    	autres[115][1] = "oeufs de lompe, semi-conserve";
    	autres[116][0] = "oeuf renversee creme";
    	autres[116][1] = "crème dessert aux "+"oeufs"+" ou crème "+"renversée"+"";
    	autres[117][0] = "oeuf cuillere";
    	autres[117][1] = "biscuit "+"sec"+" aux "+"oeufs"+" à la cuillère (cuiller) ou boudoir";
    	autres[118][0] = "nugget";
    	autres[118][1] = "nuggets de volaille";
    	autres[119][0] = "noisette fourree crepe";
    	autres[119][1] = "crêpe au froment, fourrée au chocolat ou à la pâte à tartiner chocolat et noisettes";
    	autres[120][0] = "myrtille";
    	autres[120][1] = "muffin, aux "+"myrtilles"+" ou au chocolat";
    	autres[121][0] = "myrtille";
    	autres[121][1] = "confiture de "+"myrtilles"+"";
    	autres[122][0] = "multivitamine";
    	autres[122][1] = "nectar multifruit - base orange, "+"multivitaminé";
    	autres[123][0] = "marron vanillee appertisee creme";
    	autres[123][1] = "crême de marrons "+"vanillée"+", "+"appertisée"+"";
    	autres[124][0] = "marron puree appertisee";
    	autres[124][1] = "purée de marrons, "+"appertisée"+"";
    	autres[125][0] = "marron creme";
    	autres[125][1] = "mousse à la crême de marrons";
    	autres[126][0] = "maroille";
    	autres[126][1] = "maroilles";
    	autres[127][0] = "manchon marine marin\u00E9 roti r\u00F4ti marines rotis";
    	autres[127][1] = "poulet, manchons "+"marinés"+" et "+"rôtis"+"";
    	autres[128][0] = "mai ma\u00EF";
    	autres[128][1] = "semoule de "+"maïs"+", sec";
    	autres[129][0] = "mai ma\u00EF san aperitif souffle cacahuete mais";
    	autres[129][1] = "biscuit "+"apéritif"+" "+"soufflé"+", à base de maïs, "+"sans cacahuète"+"";
    	autres[130][0] = "mai ma\u00EF mais";
    	autres[130][1] = "polenta ou semoule de "+"maïs"+", cuite";
    	autres[131][0] = "mai ma\u00EF mais";
    	autres[131][1] = "huile de "+"maïs"+"";
    	autres[132][0] = "mai ma\u00EF enrichi nature petale p\u00E9tale vitamine petales mineraux mais";
    	autres[132][1] = "pétales de "+"maïs"+" natures, enrichis en vitamines et minéraux";
    	autres[133][0] = "mai ma\u00EF enrichi glace glac\u00E9 petale p\u00E9tale vitamine petales glaces mais corn flakes";
    	autres[133][1] = "pétales de "+"maïs"+" glacés au sucre, enrichis en vitamines et minéraux";
    	autres[134][0] = "mai ma\u00EF eclate sale mais";
    	autres[134][1] = "pop-corn ou "+"maïs"+" éclaté, à l''huile, "+"salé"+"";
    	autres[135][0] = "mai ma\u00EF eclate sale mais";
    	autres[135][1] = "pop-corn ou "+"maïs"+" éclaté, à l''air, "+"non salé"+"";
    	autres[136][0] = "mai ma\u00EF boule enrichie soufflee souffl\u00E9e vitamine soufflees mais";
    	autres[136][1] = "boules de "+"maïs"+" "+"soufflées"+" au miel, enrichies en vitamines et minéraux";
    	autres[137][0] = "mai ma\u00EF appertise egoutte mais";
    	autres[137][1] = "maïs doux, "+"appertisé"+", "+"égoutté"+"";
    	autres[138][0] = "liegeoi li\u00E9geoi san liegeoise preemballee";
    	autres[138][1] = "gaufre bruxelloise ou "+"liégeoise"+", avec ou sans chocolat, "+"préemballée"+"";
    	autres[139][0] = "lentille";
    	autres[139][1] = "soupe aux "+"lentilles"+", "+"tout type"+"";
    	autres[140][0] = "lentille sale";
    	autres[140][1] = "petit "+"salé"+" ou saucisse aux lentilles";
    	autres[141][0] = "legume l\u00E9gume pate p\u00E2te legumes";
    	autres[141][1] = "salade de pâtes aux "+"légumes"+", avec thon ou viande";
    	autres[142][0] = "legume l\u00E9gume macedoine legumes appertisee egouttee";
    	autres[142][1] = "macédoine de "+"légumes"+", "+"appertisée"+", "+"égouttée"+"";
    	autres[143][0] = "legume l\u00E9gume legumes";
    	autres[143][1] = "terrine ou mousse de "+"légumes"+"";
    	autres[144][0] = "legume l\u00E9gume legumes";
    	autres[144][1] = "tarte aux "+"légumes"+"";
    	autres[145][0] = "legume l\u00E9gume legumes";
    	autres[145][1] = "soupe de "+"légumes"+", tout type";
    	autres[146][0] = "legume l\u00E9gume legumes";
    	autres[146][1] = "gratin de "+"légumes"+"";
    	autres[147][0] = "legume l\u00E9gume legumes";
    	autres[147][1] = "beignet de "+"légumes"+", fait maison";
    	autres[148][0] = "legume l\u00E9gume legumes pret";
    	autres[148][1] = "bouillon de viande et "+"légumes"+", "+"prêt"+" à consommer";
    	autres[149][0] = "legume l\u00E9gume legumes preemballee rechauffer";
    	autres[149][1] = "soupe de "+"légumes"+", "+"préemballée"+" à réchauffer";
    	autres[150][0] = "legume l\u00E9gume legumes melange surgele";
    	autres[150][1] = "légumes, "+"mélange"+" "+"surgelé"+"";
    	autres[151][0] = "legume l\u00E9gume legumes deshydratee reconstituee";
    	autres[151][1] = "soupe de "+"légumes"+", "+"déshydratée"+" "+"reconstituée"+"";
    	autres[152][0] = "legume l\u00E9gume legumes deshydrate";
    	autres[152][1] = "bouillon de "+"légumes"+", "+"déshydraté"+"";
    	autres[153][0] = "legume l\u00E9gume legumes deshydrate reconstitue";
    	autres[153][1] = "bouillon de "+"légumes"+", "+"déshydraté"+" "+"reconstitué"+"";
    	autres[154][0] = "legume l\u00E9gume legumes appertisee egouttee";
    	autres[154][1] = "salade de thon et "+"légumes"+", "+"appertisée"+", "+"égouttée"+"";
    	autres[155][0] = "legume l\u00E9gume bebe legumes";
    	autres[155][1] = "petit pot pour bébé, "+"type"+" "+"viande"+" + "+"légumes"+"";
    	autres[156][0] = "lasagne";
    	autres[156][1] = "lasagnes à la bolognaise";
    	autres[157][0] = "lardon";
    	autres[157][1] = "omelette aux "+"lardons"+"";
    	autres[158][0] = "lardon flambee";
    	autres[158][1] = "flammenkueche ou tarte "+"flambée"+" aux "+"lardons"+"";
    	autres[159][0] = "langre";
    	autres[159][1] = "langres";
    	autres[160][0] = "ju";
    	autres[160][1] = "tomate, "+"pur jus"+"";
    	autres[161][0] = "ju";
    	autres[161][1] = "raisin, "+"pur jus"+"";
    	autres[162][0] = "ju";
    	autres[162][1] = "pomme, "+"pur jus"+"";
    	autres[163][0] = "ju";
    	autres[163][1] = "orange, "+"pur jus"+"";
    	autres[164][0] = "ju";
    	autres[164][1] = "jus multifruit, "+"pur jus"+", standard";
    	autres[165][0] = "ju";
    	autres[165][1] = "jus multifruit - base "+"pomme"+", standard";
    	autres[166][0] = "ju";
    	autres[166][1] = "jus multifruit - base orange, standard";
    	autres[167][0] = "ju";
    	autres[167][1] = "citron vert, "+"pur jus"+"";
    	autres[168][0] = "ju";
    	autres[168][1] = "carotte, "+"pur jus"+"";
    	autres[169][0] = "ju";
    	autres[169][1] = "boisson plate à l''orange (teneur en jus non spécifiée)";
    	autres[170][0] = "ju";
    	autres[170][1] = "boisson plate à l''orange (10 à 50% de jus), "+"sucrée"+"";
    	autres[171][0] = "ju";
    	autres[171][1] = "boisson au "+"jus"+" de fruit et au lait";
    	autres[172][0] = "ju san";
    	autres[172][1] = "soda "+"sans jus"+" de fruit, \"\"light\"\"";
    	autres[173][0] = "ju san";
    	autres[173][1] = "choucroute, "+"sans jus"+"";
    	autres[174][0] = "ju san fruit";
    	autres[174][1] = "cocktail "+"sans alcool"+" (à base de "+"jus"+" de fruits et de sirop)";
    	autres[175][0] = "ju presse";
    	autres[175][1] = "orange, jus "+"pressé"+" maison";
    	autres[176][0] = "ju presse";
    	autres[176][1] = "citron, jus "+"pressé"+" maison";
    	autres[177][0] = "ju pomelo";
    	autres[177][1] = "pamplemousse (pomélo), "+"pur jus"+"";
    	autres[178][0] = "ju pomelo concentre";
    	autres[178][1] = "pamplemousse (pomélo), jus à base de "+"concentré"+"";
    	autres[179][0] = "ju multivitamine";
    	autres[179][1] = "jus multifruit, "+"pur jus"+", "+"multivitaminé"+"";
    	autres[180][0] = "ju multivitamine";
    	autres[180][1] = "jus multifruit - base "+"pomme"+", "+"multivitaminé"+"";
    	autres[181][0] = "ju multivitamine";
    	autres[181][1] = "jus multifruit - base orange, "+"multivitaminé"+"";
    	autres[182][0] = "ju moin fruit";
    	autres[182][1] = "boisson gazeuse aux fruits (à moins de 10% de jus), sucrée";
    	autres[183][0] = "ju moin fruit";
    	autres[183][1] = "boisson gazeuse aux fruits (à moins de 10% de jus), \"\"light\"\"";
    	autres[184][0] = "ju legume l\u00E9gume legumes";
    	autres[184][1] = "légumes, "+"pur jus"+" (aliment moyen)";
    	autres[185][0] = "ju fruit";
    	autres[185][1] = "jus de "+"fruits"+" (aliment moyen)";
    	autres[186][0] = "ju fruit";
    	autres[186][1] = "boisson plate aux fruits (10 à 50% de jus), à "+"teneur"+" "+"réduite"+" en sucre";
    	autres[187][0] = "ju fruit";
    	autres[187][1] = "boisson gazeuse aux fruits (de 10 à 50% de jus), "+"sucrée"+"";
    	autres[188][0] = "ju exotique fruit";
    	autres[188][1] = "boisson plate aux fruits "+"exotiques"+" (10 à 50% de jus), "+"sucrée"+"";
    	autres[189][0] = "ju concentre";
    	autres[189][1] = "pomme, jus à base de "+"concentré"+"";
    	autres[190][0] = "ju concentre";
    	autres[190][1] = "orange, jus é base de "+"concentré"+"";
    	autres[191][0] = "ju concentre";
    	autres[191][1] = "jus multifruit, à base de "+"concentré"+"";
    	autres[192][0] = "ju clementine mandarine";
    	autres[192][1] = "clémentine/mandarine, "+"pur jus"+"";
    	autres[193][0] = "jacque";
    	autres[193][1] = "coquille saint-jacques, noix et corail, cuite";
    	autres[194][0] = "jacque";
    	autres[194][1] = "coquille saint-jacques, noix et corail, crue";
    	autres[195][0] = "huile combinee melange";
    	autres[195][1] = "huile "+"combinée"+" (mélange d''huiles)";
    	autres[196][0] = "houmou";
    	autres[196][1] = "houmous";
    	autres[197][0] = "herbe creme";
    	autres[197][1] = "sauce à la crème aux "+"herbes"+"";
    	autres[198][0] = "hachi";
    	autres[198][1] = "hachis parmentier";
    	autres[199][0] = "grison";
    	autres[199][1] = "viande des "+"grisons"+"";
    	autres[200][0] = "grille steak";
    	autres[200][1] = "boeuf, bifteck, "+"grillé"+"";
    	autres[201][0] = "gressin";
    	autres[201][1] = "gressins";
    	autres[202][0] = "granule granul\u00E9 cacaotee sucree granules";
    	autres[202][1] = "poudre "+"cacaotée sucrée"+" pour boisson (poudre ou granulés)";
    	autres[203][0] = "graine";
    	autres[203][1] = "figue de barbarie, pulpe et "+"graines"+"";
    	autres[204][0] = "graine raisin salee sal\u00E9e sec melange aperitif salees";
    	autres[204][1] = "mélange "+"apéritif"+" de graines "+"salées"+" et "+"raisins"+" "+"secs"+"";
    	autres[205][0] = "graine combinee melange";
    	autres[205][1] = "huile "+"combinée"+", "+"mélange"+" d''huile d''olive et de graines";
    	autres[206][0] = "gra";
    	autres[206][1] = "lard "+"gras"+", "+"cru"+"";
    	autres[207][0] = "gra vegetale matiere";
    	autres[207][1] = "biscuit sec, avec matière grasse "+"végétale"+"";
    	autres[208][0] = "gra vegetal";
    	autres[208][1] = "corps gras "+"végétal"+" pour friture, en pain";
    	autres[209][0] = "gra san";
    	autres[209][1] = "biscuit sec croquant (ex : tuile) "+"sans"+" "+"chocolat"+", allégé en matière grasse";
    	autres[210][0] = "gra san matiere";
    	autres[210][1] = "oeuf au plat, "+"sans "+"matière"+" "+"grasse"+"";
    	autres[211][0] = "gra matiere";
    	autres[211][1] = "omelette nature, avec "+"matière"+" "+"grasse"+" et sel";
    	autres[212][0] = "gra matiere";
    	autres[212][1] = "matière grasse à 70% mg, en pain";
    	autres[213][0] = "gra leg\u00E8re matiere l\u00E9gere";
    	autres[213][1] = "matière grasse à 38-41% mg, "+"légère"+", avec "+"ala"+" et "+"dha"+"";
    	autres[214][0] = "gra leg\u00E8re matiere l\u00E9gere";
    	autres[214][1] = "matière grasse à 38-41% mg, "+"légère"+", à tartiner";
    	autres[215][0] = "gra leg\u00E8re matiere l\u00E9gere";
    	autres[215][1] = "matière grasse à 38-41% mg, "+"légère"+", à tartiner, demi-sel";
    	autres[216][0] = "gra leg\u00E8re matiere l\u00E9gere";
    	autres[216][1] = "matière grasse à 35% mg, "+"légère"+", enrichie en "+"stérols"+"/"+"stanols"+"";
    	autres[217][0] = "gra leg\u00E8re matiere laitiere l\u00E9gere";
    	autres[217][1] = "matière grasse "+"laitière"+" à 25% mg, "+"légère"+", à tartiner";
    	autres[218][0] = "gra leg\u00E8re matiere laitiere l\u00E9gere";
    	autres[218][1] = "matière grasse "+"laitière"+" à 20% mg, "+"légère"+", à tartiner";
    	autres[219][0] = "gra fruit fourre allege matiere";
    	autres[219][1] = "biscuit sec "+"fourré"+" aux fruits, allégé en matière grasse";
    	autres[220][0] = "gra cracker aperitif allege matiere";
    	autres[220][1] = "biscuit "+"apéritif"+", crackers, "+"allégé"+" "+"en matière grasse"+"";
    	autres[221][0] = "gra composee allegee matiere";
    	autres[221][1] = "matière grasse composée à 60% mg, "+"allégée"+"";
    	autres[222][0] = "gra composee allegee matiere";
    	autres[222][1] = "matière grasse composée à 60% mg, "+"allégée"+", demi-sel";
    	autres[223][0] = "gra appertise";
    	autres[223][1] = "foie gras, "+"appertisé"+"";
    	autres[224][0] = "gra appertise";
    	autres[224][1] = "foie gras de canard, entier, "+"appertisé"+"";
    	autres[225][0] = "gra allegee matiere";
    	autres[225][1] = "mayonnaise "+"allégée"+" en matière grasse";
    	autres[226][0] = "gra allegee matiere";
    	autres[226][1] = "matière grasse à 60%mg, "+"allégée"+"";
    	autres[227][0] = "gra allegee matiere";
    	autres[227][1] = "matière grasse à 55-60% mg, "+"allégée"+", riche en oméga 3 et 6";
    	autres[228][0] = "gra allegee matiere";
    	autres[228][1] = "matière grasse à 55-60% mg, "+"allégée"+", enrichie en stérols/stanols";
    	autres[229][0] = "gra allege matiere";
    	autres[229][1] = "biscuit sec croquant au chocolat, "+"allégé"+" en matière grasse";
    	autres[230][0] = "fruit";
    	autres[230][1] = "tarte ou tartelette aux fruits";
    	autres[231][0] = "fruit";
    	autres[231][1] = "mousse aux "+"fruits"+"";
    	autres[232][0] = "fruit";
    	autres[232][1] = "fromage blanc nature ou aux "+"fruits"+" (aliment moyen)";
    	autres[233][0] = "fruit";
    	autres[233][1] = "compote de "+"fruits"+" divers";
    	autres[234][0] = "fruit";
    	autres[234][1] = "charlotte aux "+"fruits"+"";
    	autres[235][0] = "fruit";
    	autres[235][1] = "cake aux "+"fruits"+"";
    	autres[236][0] = "fruit";
    	autres[236][1] = "boisson gazeuse à l''"+"orange"+" avec pulpe (environ 14% de fruits), "+"sucrée"+"";
    	autres[237][0] = "fruit";
    	autres[237][1] = "beignet aux "+"fruits"+"";
    	autres[238][0] = "fruit vitamine cerealiere equilibre";
    	autres[238][1] = "barre "+"céréalière"+" \"\"équilibre\"\" aux "+"fruits"+", enrichie en vitamines et minéraux";
    	autres[239][0] = "fruit sucre";
    	autres[239][1] = "yaourt au lait entier, aux "+"fruits"+", "+"sucré"+"";
    	autres[240][0] = "fruit specialite sucree laitiere";
    	autres[240][1] = "spécialité "+"laitière"+" ou yaourt 0%, aux "+"fruits"+", "+"sucrée"+"";
    	autres[241][0] = "fruit specialite laitiere";
    	autres[241][1] = "yaourt ou spécialité "+"laitière"+" nature ou aux "+"fruits"+" (aliment moyen)";
    	autres[242][0] = "fruit specialite laitiere";
    	autres[242][1] = "yaourt ou spécialité "+"laitière"+" aux "+"fruits"+" (aliment moyen)";
    	autres[243][0] = "fruit specialite laitiere creme";
    	autres[243][1] = "spécialité "+"laitière"+" de fromage blanc, avec crème, aux "+"fruits"+", "+"sucrée"+"";
    	autres[244][0] = "fruit specialite edulcore laitiere";
    	autres[244][1] = "spécialité "+"laitière"+" ou yaourt 0%, aux "+"fruits"+", "+"édulcoré"+"";
    	autres[245][0] = "fruit specialite aromatise laitiere";
    	autres[245][1] = "fromage blanc ou spécialité "+"laitière"+", "+"aromatisé"+" ou aux "+"fruits"+" (aliment moyen)";
    	autres[246][0] = "fruit sec vitamine";
    	autres[246][1] = "muesli floconneux aux "+"fruits"+" ou "+"fruits"+" secs, enrichi en vitamines et minéraux";
    	autres[247][0] = "fruit sec vitamine";
    	autres[247][1] = "muesli "+"croustillant"+" aux "+"fruits"+" ou fruits secs, enrichi en vitamines et minéraux";
    	autres[248][0] = "fruit sec chocolatee";
    	autres[248][1] = "barre "+"chocolatée"+" aux "+"fruits"+" secs";
    	autres[249][0] = "fruit rouge";
    	autres[249][1] = "tarte aux "+"fruits"+" rouges";
    	autres[250][0] = "fruit preparation";
    	autres[250][1] = "préparation de "+"fruits"+"";
    	autres[251][0] = "fruit petillant";
    	autres[251][1] = "pétillant de "+"fruits"+"";
    	autres[252][0] = "fruit pate";
    	autres[252][1] = "pâte de "+"fruits"+"";
    	autres[253][0] = "fruit macedoine appertisee";
    	autres[253][1] = "macédoine de "+"fruits"+" au sirop, "+"appertisée"+"";
    	autres[254][0] = "fruit hyposode";
    	autres[254][1] = "biscuit sec aux "+"fruits"+", "+"hyposodé"+"";
    	autres[255][0] = "fruit graine oleagineuse ol\u00E9agineuse seche s\u00E9ch\u00E9 seches oleagineuses";
    	autres[255][1] = "fruits "+"séchés"+" et graines "+"oléagineuses"+" (aliment moyen)";
    	autres[256][0] = "fruit genoise";
    	autres[256][1] = "biscuit sec (génoise) nappage aux fruits, type barquette";
    	autres[257][0] = "fruit genoise gateau";
    	autres[257][1] = "gâteau mousse de "+"fruits"+" sur génoise, type miroir";
    	autres[258][0] = "fruit genoise fourree nappee seche";
    	autres[258][1] = "génoise "+"séche"+" "+"fourrée"+" aux fruits et "+"nappée"+" de chocolat";
    	autres[259][0] = "fruit fourree";
    	autres[259][1] = "gaufrette "+"fourrée"+", aux "+"fruits"+"";
    	autres[260][0] = "fruit fourree";
    	autres[260][1] = "gaufrette fourrée, autre "+"fourrage"+" qu''aux "+"fruits"+" (chocolat, vanille, noisette, etc.)";
    	autres[261][0] = "fruit fourre sandwiche gouter";
    	autres[261][1] = "goûter "+"sec"+" "+"fourré"+" (\"\"sandwiché\"\") parfum "+"fruits"+"";
    	autres[262][0] = "fruit fourre roule gateau";
    	autres[262][1] = "gâteau moelleux "+"fourré"+" aux "+"fruits"+" type mini-roulé ou mini-cake "+"fourré"+"";
    	autres[263][0] = "fruit fourre puree";
    	autres[263][1] = "biscuit sec "+"fourré"+" à la pâte ou purée de "+"fruits"+"";
    	autres[264][0] = "fruit extrudee grillee fourree";
    	autres[264][1] = "tartine craquante, "+"extrudée"+" et "+"grillée"+", "+"fourrée"+" aux "+"fruits"+"";
    	autres[265][0] = "fruit extrudee grillee fourree";
    	autres[265][1] = "tartine craquante, "+"extrudée"+" et "+"grillée"+", "+"fourrée"+" au chocolat ou aux "+"fruits"+"";
    	autres[266][0] = "fruit ecreme";
    	autres[266][1] = "yaourt à boire, au lait "+"demi-écrémé"+" ou partiellement "+"écrémé"+", aux "+"fruits"+", "+"sucré"+"";
    	autres[267][0] = "fruit ecreme sucre";
    	autres[267][1] = "yaourt au lait partiellement "+"écrémé"+", aux "+"fruits"+", "+"sucré"+"";
    	autres[268][0] = "fruit cereali\u00E8re";
    	autres[268][1] = "barre "+"céréalière"+" aux "+"fruits"+"";
    	autres[269][0] = "fruit allegee";
    	autres[269][1] = "compote de "+"fruits"+" divers, "+"allégée"+"";
    	autres[270][0] = "fruit allege";
    	autres[270][1] = "fromage blanc battu 0% mg aux "+"fruits"+", "+"allégé"+" en sucre, édulcoré";
    	autres[271][0] = "frite";
    	autres[271][1] = "sandwich baguette, merguez "+"frites"+"";
    	autres[272][0] = "fran\u00E7ai francais";
    	autres[272][1] = "pain courant "+"français"+", 400g ou boule";
    	autres[273][0] = "frai";
    	autres[273][1] = "sirop "+"type"+" menthe ou fraise";
    	autres[274][0] = "frai";
    	autres[274][1] = "semoule au lait, rayon "+"frais"+"";
    	autres[275][0] = "frai";
    	autres[275][1] = "riz au lait, rayon "+"frais"+"";
    	autres[276][0] = "frai";
    	autres[276][1] = "raisin noir, "+"frais"+"";
    	autres[277][0] = "frai";
    	autres[277][1] = "raisin blanc, "+"frais"+"";
    	autres[278][0] = "frai";
    	autres[278][1] = "persil "+"frais"+"";
    	autres[279][0] = "frai";
    	autres[279][1] = "mousse au chocolat, rayon "+"frais"+"";
    	autres[280][0] = "frai";
    	autres[280][1] = "melon, "+"frais"+", pulpe";
    	autres[281][0] = "frai";
    	autres[281][1] = "litchi, "+"frais"+", pulpe";
    	autres[282][0] = "frai";
    	autres[282][1] = "kaki, "+"frais"+", pulpe";
    	autres[283][0] = "frai";
    	autres[283][1] = "fromage "+"frais"+" type petit suisse "+"maigre"+" 0%, nature";
    	autres[284][0] = "frai";
    	autres[284][1] = "fraisier ou framboisier";
    	autres[285][0] = "frai";
    	autres[285][1] = "confiture de fraise";
    	autres[286][0] = "frai";
    	autres[286][1] = "coing, frais";
    	autres[287][0] = "frai";
    	autres[287][1] = "citron, "+"frais"+", pulpe";
    	autres[288][0] = "frai";
    	autres[288][1] = "citron vert ou lime, "+"frais"+", pulpe";
    	autres[289][0] = "frai";
    	autres[289][1] = "cerfeuil, frais";
    	autres[290][0] = "frai";
    	autres[290][1] = "carambole, "+"frais"+", pulpe";
    	autres[291][0] = "frai";
    	autres[291][1] = "basilic, frais";
    	autres[292][0] = "frai";
    	autres[292][1] = "avocat, "+"frais"+", pulpe";
    	autres[293][0] = "frai";
    	autres[293][1] = "ail "+"frais"+"";
    	autres[294][0] = "frai";
    	autres[294][1] = "abricot, "+"frais"+"";
    	autres[295][0] = "frai repa creme";
    	autres[295][1] = "substitut de repas hypocalorique, crême dessert "+"ultra frais"+", toute arôme";
    	autres[296][0] = "frai pomelo";
    	autres[296][1] = "pomélo (dit pamplemousse), frais, pulpe";
    	autres[297][0] = "frai pepin p\u00E9pin pepins";
    	autres[297][1] = "fruit de la passion, "+"frais"+", pulpe et "+"pépins"+"";
    	autres[298][0] = "frai pasteurise chevre";
    	autres[298][1] = "fromage de chèvre "+"frais"+", au lait "+"pasteurisé"+" ou cru (type crottin frais ou bûchette fraîche)";
    	autres[299][0] = "frai nappe";
    	autres[299][1] = "gâteau de riz "+"nappé"+" de caramel, rayon "+"frais"+"";
    	autres[300][0] = "frai liegeoi li\u00E9geoi viennoi liegeois cafe";
    	autres[300][1] = "viennois ou liégeois, chocolat, café, caramel ou vanille, rayon "+"frais"+"";
    	autres[301][0] = "frai legere epaisse creme legere fraiche";
    	autres[301][1] = "crême "+"fraîche"+" "+"légère"+" 15-20% mg, "+"épaisse"+", rayon "+"frais"+"";
    	autres[302][0] = "frai lactee aromatisee ecreme";
    	autres[302][1] = "boisson "+"lactée aromatisée"+" à la fraise, au lait partiellement "+"écrémé"+"";
    	autres[303][0] = "frai ju";
    	autres[303][1] = "mangue, jus "+"frais"+"";
    	autres[304][0] = "frai ju pomelo";
    	autres[304][1] = "pamplemousse (pomélo), jus "+"frais"+"";
    	autres[305][0] = "frai graine";
    	autres[305][1] = "kiwi, "+"frais"+", pulpe et "+"graines"+"";
    	autres[306][0] = "frai gra allegee creme matiere";
    	autres[306][1] = "crême dessert "+"allégée"+" en matière grasse, rayon "+"frais"+"";
    	autres[307][0] = "frai gouter";
    	autres[307][1] = "barre goûter "+"frais"+" au lait et cacao";
    	autres[308][0] = "frai germe";
    	autres[308][1] = "haricot mungo germé ou pousse de \"\"soja\"\", "+"frais"+"";
    	autres[309][0] = "frai gelifie aromatise";
    	autres[309][1] = "lait "+"gélifié"+" "+"aromatisé"+" chocolat, rayon "+"frais"+"";
    	autres[310][0] = "frai gelifie aromatise nappe";
    	autres[310][1] = "lait "+"gélifié"+" "+"aromatisé"+" "+"nappé"+" de caramel, rayon "+"frais"+"";
    	autres[311][0] = "frai gateau";
    	autres[311][1] = "gâteau au fromage "+"frais"+" ou cheese-cake";
    	autres[312][0] = "frai fruit";
    	autres[312][1] = "salade de fruits "+"frais"+"";
    	autres[313][0] = "frai fruit vitamine fermente";
    	autres[313][1] = "dessert "+"fermenté"+" au soja, aux fruits, enrichi en vitamines et/ou minéraux, rayon frais";
    	autres[314][0] = "frai fruit ecreme";
    	autres[314][1] = "fromage "+"frais"+" type petit suisse, au lait "+"écrémé"+" ou partiellement "+"écrémé"+", aux "+"fruits"+", "+"sucré"+"";
    	autres[315][0] = "frai fruit ecreme";
    	autres[315][1] = "fromage "+"frais"+" type petit suisse au lait partiellement "+"écrémé"+", aux "+"fruits"+", "+"sucré"+"";
    	autres[316][0] = "frai fraise";
    	autres[316][1] = "tarte "+"aux"+" "+"fraises"+"";
    	autres[317][0] = "frai fraiche";
    	autres[317][1] = "fraise, "+"fraîche"+"";
    	autres[318][0] = "frai fermente";
    	autres[318][1] = "dessert "+"fermenté"+" au soja, nature, rayon frais";
    	autres[319][0] = "frai epaisse creme fraiche";
    	autres[319][1] = "crême "+"fraîche"+" >= 30% mg, "+"épaisse"+", rayon "+"frais"+"";
    	autres[320][0] = "frai ecreme";
    	autres[320][1] = "fromage "+"frais"+" type petit suisse au lait demi-"+"écrémé"+" nature";
    	autres[321][0] = "frai ecreme aromatise";
    	autres[321][1] = "fromage "+"frais"+" type petit suisse au lait demi-"+"écrémé"+", "+"aromatisé"+" (ex: vanille), "+"sucré"+"";
    	autres[322][0] = "frai creme";
    	autres[322][1] = "crême dessert, rayon "+"frais"+" (aliment moyen)";
    	autres[323][0] = "frai creme";
    	autres[323][1] = "crême dessert au chocolat, rayon "+"frais"+"";
    	autres[324][0] = "frai creme";
    	autres[324][1] = "crême dessert à la vanille, rayon "+"frais"+"";
    	autres[325][0] = "frai creme";
    	autres[325][1] = "crême de lait >= 30% mg, fluide, rayon "+"frais"+"";
    	autres[326][0] = "frai aromatise";
    	autres[326][1] = "dessert soja "+"aromatisé"+", rayon "+"frais"+"";
    	autres[327][0] = "frai appertisee creme";
    	autres[327][1] = "crême dessert, rayon frais ou "+"appertisée"+" (aliment moyen)";
    	autres[328][0] = "fine herbe";
    	autres[328][1] = "omelette aux "+"fines"+" "+"herbes"+"";
    	autres[329][0] = "fibre complete";
    	autres[329][1] = "biscotte "+"complète"+" ou riche en fibres";
    	autres[330][0] = "feuille";
    	autres[330][1] = "pourpier, cru, "+"feuilles"+"";
    	autres[331][0] = "feuille sechee s\u00E9ch\u00E9e sechees corete";
    	autres[331][1] = "meloukhia, "+"feuilles"+" de corète "+"séchées"+", en poudre";
    	autres[332][0] = "farci legume l\u00E9gume legumes";
    	autres[332][1] = "légumes "+"farcis"+" (sauf tomate)";
    	autres[333][0] = "exotique fruit seche s\u00E9ch\u00E9 melange aperitif seches";
    	autres[333][1] = "mélange "+"apéritif"+" de "+"fruits"+" "+"exotiques"+" "+"séchés"+"";
    	autres[334][0] = "etouffee";
    	autres[334][1] = "rouget-barbet de roche, cuit à l''étouffée";
    	autres[335][0] = "etouffee";
    	autres[335][1] = "merlu, cuit à l''étouffée";
    	autres[336][0] = "epice \u00E9pice epices creme";
    	autres[336][1] = "sauce à la crème aux "+"épices"+"";
    	autres[337][0] = "epice \u00E9pice epice \u00E9pice epices";
    	autres[337][1] = "pain d''"+"épices"+"";
    	autres[338][0] = "epi \u00E9pi mai ma\u00EE epis mais";
    	autres[338][1] = "maïs doux, en "+"épis"+", cuit";
    	autres[339][0] = "entier grain ble precuit";
    	autres[339][1] = "blé "+"dur"+" "+"précuit"+", grains "+"entiers"+", cuit";
    	autres[340][0] = "enrichi grain souffle souffl\u00E9 vitamine ble souffles";
    	autres[340][1] = "grains de blé "+"soufflés"+" au miel ou caramel, enrichis en vitamines et minéraux";
    	autres[341][0] = "enfant gressin";
    	autres[341][1] = "snack pour enfants à base de fromage fondu et de gressins";
    	autres[342][0] = "endive";
    	autres[342][1] = "gratin d''"+"endives"+" et jambon";
    	autres[343][0] = "egoutte \u00E9goutt\u00E9 appertise egouttes";
    	autres[343][1] = "haricot flageolet, "+"appertisé"+", "+"égouttés"+"";
    	autres[344][0] = "edulcorant \u00E9dulcorant ecreme edulcorants";
    	autres[344][1] = "yaourt à boire, au lait demi-"+"écrémé"+", aux "+"édulcorants"+"";
    	autres[345][0] = "diverse garniture";
    	autres[345][1] = "sandwich pain de mie, "+"garnitures"+" diverses";
    	autres[346][0] = "deshydrate d\u00E9shydrat\u00E9 flocon deshydrates";
    	autres[346][1] = "pomme de terre, "+"flocons"+" "+"déshydratés"+" au lait";
    	autres[347][0] = "dauphinoi";
    	autres[347][1] = "gratin "+"dauphinois"+"";
    	autres[348][0] = "cuit flocon";
    	autres[348][1] = "flocons d''avoine, "+"cuits"+" à l''eau";
    	autres[349][0] = "cube portion";
    	autres[349][1] = "fromage fondu en "+"portions"+" ou en "+"cubes"+" environ 22% mg";
    	autres[350][0] = "cube portion";
    	autres[350][1] = "fromage fondu en "+"portions"+" ou en "+"cubes"+" environ 15% mg";
    	autres[351][0] = "crudite crudit\u00E9 diverse crudites";
    	autres[351][1] = "sandwich baguette, "+"crudités"+" "+"diverses"+", mayonnaise";
    	autres[352][0] = "crudite crudit\u00E9 crudites";
    	autres[352][1] = "sandwich grec ou kebab, pita, avec "+"crudités"+"";
    	autres[353][0] = "crudite crudit\u00E9 crudites";
    	autres[353][1] = "sandwich grec ou kebab, baguette, avec "+"crudités"+"";
    	autres[354][0] = "crudite crudit\u00E9 crudites";
    	autres[354][1] = "sandwich baguette, thon, "+"crudités"+" (tomate, "+"salade"+"), mayonnaise";
    	autres[355][0] = "crudite crudit\u00E9 crudites";
    	autres[355][1] = "sandwich baguette, poulet, "+"crudités"+" (tomate, "+"salade"+"), mayonnaise";
    	autres[356][0] = "crudite crudit\u00E9 crudites";
    	autres[356][1] = "sandwich baguette, porc, "+"crudités"+" (tomate, "+"salade"+"), mayonnaise";
    	autres[357][0] = "crudite crudit\u00E9 crudites";
    	autres[357][1] = "sandwich baguette, oeuf, "+"crudités"+" (tomate, "+"salade"+"), mayonnaise";
    	autres[358][0] = "crudite crudit\u00E9 crudites";
    	autres[358][1] = "sandwich baguette, jambon, oeuf dur, "+"crudités"+" (tomate, "+"salade"+"), beurre";
    	autres[359][0] = "crudite crudit\u00E9 crudites";
    	autres[359][1] = "sandwich baguette, dinde, "+"crudités"+" (tomate, "+"salade"+"), mayonnaise";
    	autres[360][0] = "crouton cro\u00FBton";
    	autres[360][1] = "cro"+"ûtons"+"";
    	autres[361][0] = "crevette";
    	autres[361][1] = "brochette de "+"crevettes"+"";
    	autres[362][0] = "cracker aperitif";
    	autres[362][1] = "biscuit "+"apéritif"+", crackers, nature";
    	autres[363][0] = "cracker aperitif fourre";
    	autres[363][1] = "biscuit "+"apéritif"+", crackers, garni ou "+"fourré"+", au fromage";
    	autres[364][0] = "couscou";
    	autres[364][1] = "couscous, graine "+"cuite"+"";
    	autres[365][0] = "couscou";
    	autres[365][1] = "couscous royal à la viande";
    	autres[366][0] = "couscou";
    	autres[366][1] = "couscous mouton";
    	autres[367][0] = "couscou";
    	autres[367][1] = "couscous au poulet";
    	autres[368][0] = "couscou";
    	autres[368][1] = "couscous à la viande";
    	autres[369][0] = "couscou taboule";
    	autres[369][1] = "taboulé oriental ou salade de "+"couscous"+"";
    	autres[370][0] = "coulommier";
    	autres[370][1] = "coulommiers";
    	autres[371][0] = "cote c\u00F4te cotes";
    	autres[371][1] = "boeuf, plat de "+"côtes"+", "+"cru"+"";
    	autres[372][0] = "cornichon pate pat\u00E9";
    	autres[372][1] = "sandwich baguette, "+"pâté"+", cornichons";
    	autres[373][0] = "congolai";
    	autres[373][1] = "rocher coco ou congolais (petit gâteau à la noix de coco)";
    	autres[374][0] = "clafouti fruit";
    	autres[374][1] = "clafoutis aux "+"fruits"+"";
    	autres[375][0] = "chocolate chocolat\u00E9 enrichi petale p\u00E9tale vitamine petales ble chocolates mineraux";
    	autres[375][1] = "pétales de blé "+"chocolatés"+", enrichis en vitamines et minéraux";
    	autres[376][0] = "chocolate chocolat\u00E9 enrichi grain souffle souffl\u00E9 vitamine ble souffles chocolates mineraux";
    	autres[376][1] = "grains de blé "+"soufflés"+" "+"chocolatés"+", enrichis en vitamines et minéraux";
    	autres[377][0] = "chip";
    	autres[377][1] = "chips de crevette";
    	autres[378][0] = "chip salee sal\u00E9e salees";
    	autres[378][1] = "pomme de terre, chips "+"salées"+"";
    	autres[379][0] = "chip mai ma\u00EF mais";
    	autres[379][1] = "chips de "+"maïs"+" ou tortilla chips";
    	autres[380][0] = "champignon";
    	autres[380][1] = "sauce aux "+"champignons"+"";
    	autres[381][0] = "champignon";
    	autres[381][1] = "pizza jambon fromage "+"champignons"+" ou pizza royale";
    	autres[382][0] = "champignon";
    	autres[382][1] = "omelette aux "+"champignons"+"";
    	autres[383][0] = "champignon cuisinee";
    	autres[383][1] = "soupe "+"cuisinée"+" aux "+"champignons"+", tout type";
    	autres[384][0] = "cervela";
    	autres[384][1] = "cervelas";
    	autres[385][0] = "cereale c\u00E9r\u00E9ale vitamine cerealiere cereales dejeuner";
    	autres[385][1] = "barre "+"céréalière"+" à base de "+"céréales"+" pour petit déjeuner et de lait, enrichie en vitamines et minéraux";
    	autres[386][0] = "cereale c\u00E9r\u00E9ale specialite cereales laitiere";
    	autres[386][1] = "spécialité "+"laitière"+" ou yaourt 0%, aux "+"céréales"+" ou muesli";
    	autres[387][0] = "cereale c\u00E9r\u00E9ale graine cereales";
    	autres[387][1] = "pain, baguette ou boule, aux "+"céréales"+" et "+"graines"+", artisanal";
    	autres[388][0] = "cereale c\u00E9r\u00E9ale enrichie vitamine cereales dejeuner equilibre";
    	autres[388][1] = "céréales pour petit déjeuner \"\"équilibre\"\" nature, enrichies en vitamines et minéraux";
    	autres[389][0] = "cereale c\u00E9r\u00E9ale enrichie vitamine cereales dejeuner equilibre";
    	autres[389][1] = "céréales pour petit déjeuner \"\"équilibre\"\" au chocolat, enrichies en vitamines et minéraux";
    	autres[390][0] = "cereale c\u00E9r\u00E9ale enrichie fruit vitamine cereales dejeuner equilibre";
    	autres[390][1] = "céréales pour petit déjeuner \"\"équilibre\"\" aux fruits, enrichies en vitamines et minéraux";
    	autres[391][0] = "cereale c\u00E9r\u00E9ale enrichie fourree fourr\u00E9e vitamine cereales dejeuner fourrees";
    	autres[391][1] = "céréales pour petit déjeuner "+"fourrées"+", "+"fourrage"+" autre que chocolat, enrichies en vitamines et minéraux";
    	autres[392][0] = "cereale c\u00E9r\u00E9ale enrichie fibre riche vitamine cereales dejeuner";
    	autres[392][1] = "céréales pour petit déjeuner "+"riches"+" en fibres, enrichies en vitamines et minéraux";
    	autres[393][0] = "cereale c\u00E9r\u00E9ale enrichie extrudee extrud\u00E9e soufflee souffl\u00E9e vitamine cereales soufflees extrudees mineraux";
    	autres[393][1] = "multi-céréales "+"soufflées"+" ou "+"extrudées"+", enrichies en vitamines et minéraux";
    	autres[394][0] = "cereale c\u00E9r\u00E9ale croustillante cereales";
    	autres[394][1] = "chocolat au lait aux "+"céréales"+" "+"croustillantes"+", tablette";
    	autres[395][0] = "cereale c\u00E9r\u00E9ale chocolatee chocolat\u00E9e enrichie fourree fourr\u00E9e vitamine cereales dejeuner chocolatees fourrees";
    	autres[395][1] = "céréales pour petit déjeuner "+"chocolatées"+", "+"non"+" "+"fourrées"+", enrichies en vitamines et minéraux";
    	autres[396][0] = "cereale c\u00E9r\u00E9ale cereales dejeuner";
    	autres[396][1] = "céréales pour petit déjeuner (aliment moyen)";
    	autres[397][0] = "celestin c\u00E9lestin minerale celestins embouteillee mineralisee";
    	autres[397][1] = "eau minérale vichy célestins, embouteillée, gazeuse, fortement minéralisée (saint-yorre, 03)";
    	autres[398][0] = "cassi frai";
    	autres[398][1] = "cassis, "+"frais"+"";
    	autres[399][0] = "cassi frai fraise framboise fruit groseille rouge";
    	autres[399][1] = "fruits "+"rouges"+", "+"frais"+" (framboises, fraises, groseilles, cassis)";
    	autres[400][0] = "cassi frai couli fraise framboise fruit groseille rouge";
    	autres[400][1] = "coulis de fruits "+"rouges"+" (framboises, fraises, groseilles, cassis)";
    	autres[401][0] = "carotte";
    	autres[401][1] = "boeuf aux "+"carottes"+"";
    	autres[402][0] = "capre c\u00E2pre";
    	autres[402][1] = "c"+"âpres"+"";
    	autres[403][0] = "cantonnai";
    	autres[403][1] = "riz cantonnais";
    	autres[404][0] = "canape canap\u00E9 diverse garniture sale sal\u00E9 toast canapes sales";
    	autres[404][1] = "toasts ou "+"canapés"+" "+"salés"+", garnitures diverses";
    	autres[405][0] = "calamar calmar";
    	autres[405][1] = "calmars ou calamars au riz";
    	autres[406][0] = "cacahuete cacahu\u00E8te drageifiee drag\u00E9ifi\u00E9e enrobee enrob\u00E9e enrobees drageifiees cacahuetes";
    	autres[406][1] = "cacahu"+"ètes"+" enrobées de chocolat "+"dragéifiées"+"";
    	autres[407][0] = "burrito fajita";
    	autres[407][1] = "burritos ou fajitas";
    	autres[408][0] = "bruxelle";
    	autres[408][1] = "chou de bruxelles, "+"cuit"+"";
    	autres[409][0] = "bruxelle appertise egoutte";
    	autres[409][1] = "chou de bruxelles, "+"appertisé"+", "+"égoutté"+"";
    	autres[410][0] = "brebi";
    	autres[410][1] = "lait de brebis, entier";
    	autres[411][0] = "brebi";
    	autres[411][1] = "feta de brebis";
    	autres[412][0] = "brebi pyrenee pyr\u00E9n\u00E9e pyrenees";
    	autres[412][1] = "fromage des "+"pyrénées"+" au lait de brebis";
    	autres[413][0] = "braise poele poel\u00E9 ri";
    	autres[413][1] = "ris, veau, "+"braisé"+" ou "+"poêlé"+"";
    	autres[414][0] = "boulette cuite";
    	autres[414][1] = "boeuf, boulettes "+"cuites"+"";
    	autres[415][0] = "bonbon";
    	autres[415][1] = "bonbons, tout type";
    	autres[416][0] = "bifidu fruit fermente";
    	autres[416][1] = "lait "+"fermenté"+" au lait entier au bifidus, aux "+"fruits"+", "+"sucré"+"";
    	autres[417][0] = "bifidu fruit fermente arome";
    	autres[417][1] = "lait "+"fermenté"+" à boire, au bifidus, "+"arôme"+" "+"fruits"+"";
    	autres[418][0] = "bifidu fibre fruit specialite laitiere";
    	autres[418][1] = "spécialité "+"laitière"+" au lait entier, au bifidus, aux "+"fruits"+", "+"sucrée"+", source de fibres";
    	autres[419][0] = "bifidu fermente";
    	autres[419][1] = "lait "+"fermenté"+" au lait entier au bifidus, nature";
    	autres[420][0] = "bifidu fermente aromatise sucre";
    	autres[420][1] = "lait "+"fermenté"+" au lait entier au bifidus, "+"aromatisé"+", "+"sucré"+"";
    	autres[421][0] = "bifidu cereale c\u00E9r\u00E9ale fermente";
    	autres[421][1] = "yaourt ou lait "+"fermenté"+" au bifidus, au lait entier, aux "+"céréales"+" et/ou muesli";
    	autres[422][0] = "batonnet b\u00E2tonnet";
    	autres[422][1] = "surimi, "+"bâtonnets"+"";
    	autres[423][0] = "basalte minerale embouteillee";
    	autres[423][1] = "eau minérale reine des basaltes, embouteillée, gazeuse, moyennement minéralisée (asperjoc, 07)";
    	autres[424][0] = "autre rillette viande";
    	autres[424][1] = "rillettes de "+"viandes"+" autres que pur porc (volaille...)";
    	autres[425][0] = "autre feuillete";
    	autres[425][1] = "biscuit sec "+"feuilleté"+", type palmier ou autres";
    	autres[426][0] = "aromatique fraiche fra\u00EEche herbe fraiches";
    	autres[426][1] = "herbes "+"aromatiques"+" "+"fraîches"+" (aliment moyen)";
    	autres[427][0] = "arde minerale embouteillee mineralisee";
    	autres[427][1] = "eau minérale arvie, embouteillée, gazeuse, fortement minéralisée (ardes, 63)";
    	autres[428][0] = "apparente apparent\u00E9 apparentes";
    	autres[428][1] = "camembert et "+"apparentés"+" environ 26% mg";
    	autres[429][0] = "anchoi";
    	autres[429][1] = "anchois commun, cru";
    	autres[430][0] = "anchoi marine";
    	autres[430][1] = "anchois commun, "+"mariné"+"";
    	autres[431][0] = "anchoi filet egoutte";
    	autres[431][1] = "anchois, filets à l''huile, semi-conserve, "+"égoutté"+"";
    	autres[432][0] = "anchoi denoyautee d\u00E9noyaut\u00E9e fourree fourr\u00E9e olive poivron verte denoyautees fourrees";
    	autres[432][1] = "olives vertes, "+"dénoyautées"+", "+"fourrées"+" (anchois, poivrons, etc.)";
    	autres[433][0] = "anana ju";
    	autres[433][1] = "ananas, "+"pur jus"+"";
    	autres[434][0] = "anana ju concentre";
    	autres[434][1] = "ananas, jus â base de "+"concentré"+"";
    	autres[435][0] = "anana frai";
    	autres[435][1] = "ananas, "+"frais"+", pulpe";
    	autres[436][0] = "anana appertise";
    	autres[436][1] = "ananas au sirop, "+"appertisé"+"";
    	autres[437][0] = "amande";
    	autres[437][1] = "corne de gazelle (pâtisserie orientale aux "+"amandes"+" et sirop)";
    	autres[438][0] = "amande";
    	autres[438][1] = "biscuit "+"sec"+" ou tuile, aux "+"amandes"+"";
    	autres[439][0] = "amande";
    	autres[439][1] = "baklava ou baklawa (pâtisserie orientale aux "+"amandes"+" et sirop)";
    	autres[440][0] = "amande roi";
    	autres[440][1] = "croissant aux "+"amandes"+", "+"artisanal"+"";
    	autres[441][0] = "amande noisette cerealiere";
    	autres[441][1] = "barre "+"céréalière"+" aux "+"amandes"+" ou "+"noisettes"+"";
    	autres[442][0] = "amande fruit noisette raisin sec";
    	autres[442][1] = "chocolat noir aux "+"fruits"+" "+"secs"+" (noisettes, "+"amandes"+", raisins, praline), tablette";
    	autres[443][0] = "amande fruit noisette raisin sec";
    	autres[443][1] = "chocolat au lait aux "+"fruits"+" "+"secs"+" (noisettes, "+"amandes"+", raisins, praline), tablette";
    	autres[444][0] = "amande enrichi noisette petale p\u00E9tale vitamine petales ble";
    	autres[444][1] = "pétales de blé avec noix, "+"noisettes"+" ou "+"amandes"+", enrichis en vitamines et minéraux";
    	autres[445][0] = "aire minerale embouteillee mineralisee verniere";
    	autres[445][1] = "eau minérale vernière, embouteillée, gazeuse, moyennement minéralisée (les aires, 34)";
    	autres[446][0] = "aire alimentaire cuite pate p\u00E2te pates";
    	autres[446][1] = "pâtes alimentaires "+"cuites"+"";
    	autres[447][0] = "aire alimentaire cuite pate p\u00E2te ble pates";
    	autres[447][1] = "pâtes alimentaires au blé complet, "+"cuites"+"";
    	autres[448][0] = "aire alimentaire cuite oeuf pate p\u00E2te pates";
    	autres[448][1] = "pâtes alimentaires aux "+"oeufs"+", "+"cuites"+"";
    	autres[449][0] = "aire alimentaire cuite fraiche fra\u00EEche oeuf pate p\u00E2te fraiches pates";
    	autres[449][1] = "pâtes alimentaires aux "+"oeufs"+", "+"fraîches"+", "+"cuites"+"";
    	autres[450][0] = "aire alimentaire crue pate p\u00E2te ble pates";
    	autres[450][1] = "pâtes alimentaires au blé complet, "+"crues"+"";
    	autres[451][0] = "agrume agrume minerale sucree";
    	autres[451][1] = "boisson à l''eau minérale (ou de source) "+"sucrée"+" et aromatisée, arôme autre qu''agrumes";
    	autres[452][0] = "agrume agrume minerale sucree";
    	autres[452][1] = "boisson à l''eau minérale (ou de source) "+"sucrée"+" et aromatisée, arôme agrumes";
    	autres[453][0] = "abricot";
    	autres[453][1] = "tarte "+"aux"+" "+"abricots"+"";
    	autres[454][0] = "";
    	autres[454][1] = "orange, "+"nectar"+"";
    	autres[455][0] = "";
    	autres[455][1] = "nectar multifruit - base orange, "+"standard"+"";
    	
    	// Walks the pairs in array order, reusing the one compiled statement for every pair.
    	for (int i = 0; i < autres.length; i++)
    	{
    		// Both parameters are rebound on every pass, so nothing from the previous pair carries
    		// over.
    		statement.bindString(1, autres[i][0]);
    		statement.bindString(2, autres[i][1]);
    		// The number of rows changed is not read, so a query that matches nothing passes
    		// without error.
    		statement.execute();    		
		}
    	// These rowId updates run after the loop, so for these rows they replace any keyword text
    	// a MATCH pair wrote above.
    	db.execSQL("update FTSaliment set suggest_text_2 = 'repa reconstituee ecreme' WHERE rowId='42005'");
    	db.execSQL("update FTSaliment set suggest_text_2 = 'puit minerale embouteillee' WHERE rowId='76034'");
    	db.execSQL("update FTSaliment set suggest_text_2 = 'proteine prot\u00E9ine vitamine ecreme proteines' WHERE rowId='19046'");
    	db.execSQL("update FTSaliment set suggest_text_2 = 'flocon puree' WHERE rowId='4019'");
    	db.execSQL("update FTSaliment set suggest_text_2 = 'cereale c\u00E9r\u00E9ale enrichie fourree fourr\u00E9e noisette vitamine cereales dejeuner fourrees' WHERE rowId='32016'");
    	db.execSQL("update FTSaliment set suggest_text_2 = 'bain minerale embouteillee' WHERE rowId='76038'");
    	db.execSQL("update FTSaliment set suggest_text_2 = 'bain minerale embouteillee' WHERE rowId='76001'");
        // Reached only after every pair and every rowId update has run; any exception skips it,
        // and endTransaction rolls back the whole batch.
        db.setTransactionSuccessful();
		}
		finally
		{
    		db.endTransaction();
		}
	}	
	
	/**
	 * Replaces the bundled foods in FTSaliment with a fresh load from the definitions file, then
	 * drops favorites and meal entries whose food id no longer exists, all in one transaction on
	 * db.
	 */
	final void refreshFoodDatabase(SQLiteDatabase db) throws IOException
	{
    	// Begun before try, so the finally block only ends a transaction that actually started.
    	db.beginTransaction();
    	try
    	{
        	// Deletes only rows whose ISCREA text is '0', the mark loadFtsAliments writes, so rows
        	// with any other ISCREA value stay in place.
        	db.execSQL("DELETE FROM FTSaliment WHERE ISCREA='0'");
        	// It runs after the delete, so it matches no row: the user's own foods keep their
        	// measures, and the reload supplies those of the bundled foods.
        	db.execSQL("UPDATE FTSaliment set MESURE_1='',POIDS_1='' WHERE ISCREA='0'");
    		// loadFtsAliments writes through the static database field and opens its own
    		// transaction. An exception from it skips setTransactionSuccessful here, so
    		// endTransaction below rolls back the delete as well and the old foods return.
    		loadFtsAliments();
        	// Deletes favorites with rowId above 99999 when no FTSaliment row has that rowId; rows
        	// at or below 99999 are left alone. FTSAliment and FTSaliment name the same table,
        	// because SQLite table names ignore case.
        	db.execSQL("DELETE FROM UserFavoris WHERE rowId>99999 AND rowId NOT IN (SELECT rowId FROM FTSAliment)");
        	// Same cleanup for UserRepas, keyed on UserRepasAlimentId. That column is named
        	// directly here rather than through AlimentDatabase.userMealColumns, so it must match
        	// the name used in that array.
        	db.execSQL("DELETE FROM UserRepas WHERE UserRepasAlimentId>99999 AND UserRepasAlimentId NOT IN (SELECT rowId FROM FTSAliment)");
        	// Marks the delete, reload and both cleanups for commit together; reached only if all
        	// four succeeded.
        	db.setTransactionSuccessful();
    	}
    	finally
    	{
    		// Commits when setTransactionSuccessful was reached and rolls back otherwise, in both
    		// cases before any exception leaves the method.
    		db.endTransaction();
    	}
	}	
	
}

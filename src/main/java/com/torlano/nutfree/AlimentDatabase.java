package com.torlano.nutfree;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.provider.BaseColumns;

import java.util.HashMap;

public class AlimentDatabase {

    private AlimentDatabaseHelper dbHelper;
    
    // Column lists of the database tables

    public static final String[] userColumns =  new String[] {
            "rowId",
            "SEXE",
            "POIDS",
            "AGE",
            "ACTIVITE"
    };

    public static final String[] dayColumns =  new String[] {
            "rowId",
            "JourAbrev",
            "JourLibelle"
    };

    public static final String[] mealTypeColumns =  new String[] {
            "rowId",
            "TypeRepasAbrev",
            "TypeRepasLibelle"
    };

    public static final String[] userMealColumns =  new String[] {
            "rowId",
            "UserRepasJourId",
            "UserRepasTypeRepasId",
            "UserRepasAlimentId",
            "UserRepasQuantite",
            "UserRepasMesureId",
            "UserRepasPoids",
            "UserRepasMesureLibelle"
    };

    public static final String[] nutrimentColumns =  new String[] {
            "rowId",
            "NutrimentColonneFTS",
            "NutrimentAffichage",
            "NutrimentUnite",
            "NutrimentEcran",
            "NutrimentBilan",
            "NutrimentAJR",
            "NutrimentOrdre",
            "NutrimentAffichage2",
            "AminimiserSeuil",
            "Amaximiser",
            "LibelleSelecteur"
    };

    public static final String[] categoryColumns =  new String[] {
            "rowId",
            "CategLibelle"
    };

    public static final String[] favoriteColumns =  new String[] {
            "rowId",
            "FavoriMesureId" ,
            "FavoriQuantite",
            "FavoriPoids",
            "FavoriMesureLibelle"
    };

    public static final String[] weightHistoryColumns =  new String[] {
            "rowId",
            "ladate",
            "ladate_poids_valeur",
            "ladate_note",
            "ladate_unite_mesure"
    };

    public static final String[] userProfileColumns =  new String[] {
            "rowId",
            "systeme_mesure",
            "taille",
            "poids_user",
            "sexe",
            "age",
            "activite",
            "poids_objectif",
            "pertegain_semaine"
    };

    public static final String[] nutrimentRubriqueColumns =  new String[] {
            "rowId",
            "RubriqueEstBon",
            "NutrimentId",
            "NutrimentCode",
            "NutrimAJRAlleg",
            "NutrimNomAlleg",
    };

    static Context appContext;
    
    public AlimentDatabase(Context context) {
            
            dbHelper = new AlimentDatabaseHelper(context);
            appContext = context;
            
    }
    
    private static HashMap buildProjectionMap() {

        final HashMap map = new HashMap();

        map.put(SearchManager.SUGGEST_COLUMN_TEXT_1,SearchManager.SUGGEST_COLUMN_TEXT_1);
        map.put(SearchManager.SUGGEST_COLUMN_TEXT_2,SearchManager.SUGGEST_COLUMN_TEXT_2);

        map.put("VITAMINEC","VITAMINEC");
        map.put("CATEG_ID","CATEG_ID");
        map.put("rowId","rowId");
        map.put("SODIUM","SODIUM");
    	map.put("MAGNESIUM","MAGNESIUM");
    	map.put("PHOSPHORE","PHOSPHORE");
    	map.put("POTASSIUM","POTASSIUM");
    	map.put("CALCIUM","CALCIUM");
    	map.put("MANGANESE","MANGANESE");
    	map.put("FER","FER");
    	map.put("CUIVRE","CUIVRE");
    	map.put("ZINC","ZINC");
    	map.put("SELENIUM","SELENIUM");
    	map.put("IODE","IODE");
    	map.put("PROTEINE","PROTEINE");
    	map.put("GLUCIDES","GLUCIDES");
    	map.put("SUCRES","SUCRES");
    	map.put("ENERGIE_CAL","ENERGIE_CAL");
    	map.put("AMIDON","AMIDON");
    	map.put("POLYOLS","POLYOLS");
    	map.put("FIBRES","FIBRES");
    	map.put("EAU","EAU");
    	map.put("LIPIDES","LIPIDES");
    	map.put("AG_SATURES","AG_SATURES");
    	map.put("AG_MONOINSATURES","AG_MONOINSATURES");
    	map.put("AG_POLYINSATURES","AG_POLYINSATURES");
    	map.put("VITAMINEA","VITAMINEA");
    	map.put("BETA_CAROTENE","BETA_CAROTENE");
    	map.put("VITAMINED","VITAMINED");
    	map.put("VITAMINEE","VITAMINEE");
    	map.put("VITAMINEK","VITAMINEK");
    	map.put("VITAMINEB1","VITAMINEB1");
    	map.put("VITAMINEB2","VITAMINEB2");
    	map.put("VITAMINEB3","VITAMINEB3");
    	map.put("VITAMINEB5","VITAMINEB5");
    	map.put("VITAMINEB6","VITAMINEB6");
    	map.put("VITAMINEB12","VITAMINEB12");
    	map.put("VITAMINEB9","VITAMINEB9");
    	map.put("ALCOOL","ALCOOL");
    	map.put("CHOLESTEROL","CHOLESTEROL");
    	map.put("MESURE_1","MESURE_1");
    	map.put("POIDS_1","POIDS_1");
    	map.put("MESURE_2","MESURE_2");
    	map.put("POIDS_2","POIDS_2");
    	map.put("DECHETS","DECHETS");
    	map.put("ISCREA","ISCREA");
    	// If this column exists in the projection, return the row id
        map.put(BaseColumns._ID, "rowid AS " + BaseColumns._ID);
        map.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
                "rowid" + " AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
        map.put(SearchManager.SUGGEST_COLUMN_SHORTCUT_ID, 
                "rowid" + " AS " + SearchManager.SUGGEST_COLUMN_SHORTCUT_ID);
        return map;
    }
    

    /**
     * Built once when the class loads and shared by all instances.
     */
    private static final HashMap projectionMap = buildProjectionMap();
    
 
    /**
     * Searches the dictionary for a rowId that matches the query
     *
     * @param rowId The rowId to search the table for
     * @param columns The columns to include, if null then all are included
     * @return Cursor over the row found
     */
    public Cursor queryByRowId(String rowId, String[] columns) {
        // The id is bound as a parameter rather than concatenated into the SQL.
        String selection = "rowid = ?";
        String[] selectionArgs = new String[] {rowId};

        return queryTable(selection, selectionArgs, columns);
    }

    /**
     * Searches the dictionary for a food name that matches the query
     *
     * @param query The string to search for
     * @param columns The columns to include, if null then all are included
     * @return Cursor over all words that match, or null if none found
     */
    public Cursor searchFood(String query, String[] columns) {

    	// appContext is static and only set by the constructor, so searchFood needs an
    	// AlimentDatabase to have been built first.
    	String matchQuery = query;
    	
    	// Pour ces paquets, la requête est transformée par la fonction native
    	if (appContext.getPackageName().equals("com.torlano.nutfreelib")
    			||
    			appContext.getPackageName().equals("com.torlano.nutlib")
    			) {
    		// Apostrophes and hyphens become spaces and the text is lowercased before it reaches
    		// the native function. Other packages pass the query to MATCH unchanged.
    		matchQuery = query.replace("'", " ").replace("-", " ").toLowerCase();
    		matchQuery = invokeNativeFunction(matchQuery);
    	}

    	
    	String selection = "FTSaliment MATCH ?";
        // The trailing "*" turns the last term into a prefix match: "pain bl" becomes "pain bl*",
        // so only "bl" is matched as a prefix.
        String[] selectionArgs = new String[] {matchQuery+"*"};

        return queryTable(selection, selectionArgs, columns);
    }

    /**
     * Performs a database query.
     * @param selection The selection clause
     * @param selectionArgs Selection arguments for "?" components in the selection
     * @param columns The columns to return
     * @return A Cursor over all rows matching the query, or null if none found
     */
    public Cursor queryTable(String selection, String[] selectionArgs, String[] columns) {
        /* The projection map translates the requested columns to
         * actual columns in the database
         */
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("FTSaliment");
        // Requested columns are translated through this map, and a name missing from the map makes
        // the query fail. A new FTSaliment column therefore has to be added to buildProjectionMap
        // before it can be requested. With null columns, every value in the map is selected.
        builder.setProjectionMap(projectionMap);

        Cursor cursor = builder.query(dbHelper.getReadableDatabase(),
                columns, selection, selectionArgs, null, null, null);

        // Zero matching rows is reported as null, not as an empty cursor, so callers must
        // null-check. A cursor returned here is already on its first row, and the caller owns it
        // and must close it.
        if (cursor == null) {
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }
    
    
    /**
     * Starts Database
     */
    public void openDatabase(Context thisContext) {
    	
    	// Replaces the helper built by the constructor. Its writable database is published through
    	// the static AlimentDatabaseHelper.database field.
    	dbHelper = new AlimentDatabaseHelper(thisContext);
    	dbHelper.context = thisContext;
        AlimentDatabaseHelper.database = dbHelper.getWritableDatabase();
		dbHelper.doNothing();
        
    }
    
    /**
     * Close Database
     */
    public void closeDatabase(Context thisContext) {
    	
    	dbHelper.context = thisContext;
    	// Closes the writable database of the current helper, which is the one from openDatabase
    	// if that was called.
    	dbHelper.getWritableDatabase().close();
    	
	}

    /**
     * Implemented in the TraiterSearch library loaded below.
     */
    private native String invokeNativeFunction(String query);
  
    static {
		// Loaded when the class is initialised, for every package. If the library cannot be
		// loaded, the class is unusable even where searchFood never calls the native function.
		System.loadLibrary("TraiterSearch"); // Chargement de la librairie
	}

    
}

/*
 * Wraps the writable SQLite database for meal entries. It inserts, updates and deletes UserRepas
 * rows, lists the latest entry per food for a meal type, looks up category labels and counts
 * meals. It also builds and converts the unit choices offered for a food quantity. open must be
 * called before any query, since it creates the helper and database handle, and close releases
 * them through the helper.
 */
package com.torlano.nutfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RepasDatabase {
	private AlimentDatabaseHelper myHelper;
	/**
	 * Null until open is called.
	 */
	private SQLiteDatabase myDB;

	// Nom des colonnes
	private String rowIdColumn = "rowId";
	/**
	 * Column names shared by insertMeal and updateMeal, so both write the same fields.
	 */
	private String myDayIdColumn = "UserRepasJourId";
	private String myMealTypeIdColumn = "UserRepasTypeRepasId";
	private String myFoodIdColumn = "UserRepasAlimentId";
	private String myQuantityColumn = "UserRepasQuantite";
	private String myMeasureIdColumn = "UserRepasMesureId";
	private String myWeightColumn = "UserRepasPoids";
	private String myMeasureLabelColumn = "UserRepasMesureLibelle";

	// Ressources de l'exterieur
	private final Context myContext;

	// Constructeur
	public RepasDatabase(Context context) {
		myContext = context;
	}

	// Ouverture de la base de données
	public RepasDatabase open() {
		// Each call creates a new helper.
		myHelper = new AlimentDatabaseHelper(myContext);
		myDB = myHelper.getWritableDatabase();
		return this;
	}

	// Fermeture de la base de données
	public void close() {
		myHelper.close();
	}

	// Insertion d'une nouvelle ligne dans la base de données de repas
	public long insertMeal(int numDay, int mealTypeId, int foodId, double quantite, int mesureId, double poids, String mesureLibelle) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(myDayIdColumn, numDay);
		initialValues.put(myMealTypeIdColumn, mealTypeId);
		initialValues.put(myFoodIdColumn, foodId);
	    initialValues.put(myQuantityColumn, quantite);
	    initialValues.put(myMeasureIdColumn, mesureId);
	    initialValues.put(myWeightColumn, poids);
	    initialValues.put(myMeasureLabelColumn, mesureLibelle);
		return myDB.insert("UserRepas", null, initialValues);
	}

	// Suppression d'un repas
	public boolean deleteMeal(int repasId) {
		// Returns true when at least one row with that rowId was deleted.
		return myDB.delete("UserRepas", rowIdColumn + "=" + repasId, null) > 0;
	}

	/**
	 * Returns null when no row matches; otherwise it returns a cursor already on its first row,
	 * ordered by food name, with _id aliased for cursor adapters. UserRepas rows are joined to
	 * FTSaliment on the food id.
	 */
	public Cursor queryMealsByType(int mealTypeId) {

		// For each food, only its row with the highest rowId at this meal type is kept.
		Cursor myCursor = myDB.rawQuery(
			"SELECT ur.rowId as _id, " +
					"UserRepasAlimentId, " +
					"suggest_text_1 as NomAliment, " +
					"MESURE_1, " +
					"MESURE_2, " +
					"UserRepasQuantite, " +
					"UserRepasMesureId, " +
					"DECHETS, " +
					"POIDS_1," +
					"POIDS_2, " +
					"UserRepasPoids, " +
					"UserRepasMesureLibelle " +
			"FROM UserRepas ur, FTSaliment dc " +
			"WHERE ur.UserRepasAlimentId=dc.rowId " +
			"AND UserRepasTypeRepasId = ? " +
			"AND not exists (select 1 from UserRepas ur2 where ur2.UserRepasAlimentId = ur.UserRepasAlimentId and ur2.UserRepasTypeRepasId = ur.UserRepasTypeRepasId and ur2.rowId > ur.rowId) " +
			"ORDER BY NomAliment ASC;", new String[]{Integer.toString(mealTypeId)});
		// An empty result is closed here and reported as null, so callers test for null rather
		// than the row count.
		if (myCursor != null && !myCursor.moveToFirst()) {
			myCursor.close();
			return null;
		}
		return myCursor;
	}

	public boolean updateMeal(int currentMealId, int numDay, int mealTypeId, int foodId, double quantite, int mesureId, double poids, String mesureLibelle) {
		ContentValues args = new ContentValues();
		args.put(myDayIdColumn, numDay);
		args.put(myMealTypeIdColumn, mealTypeId);
		args.put(myFoodIdColumn, foodId);
	    args.put(myQuantityColumn, quantite);
	    args.put(myMeasureIdColumn, mesureId);
	    args.put(myWeightColumn, poids);
	    args.put(myMeasureLabelColumn, mesureLibelle);
		// Returns true when at least one row was updated.
		return myDB.update("UserRepas", args, rowIdColumn + "=" + currentMealId, null) > 0;
	}

	public String getCategoryLabel(int CategId) {
		// Only the first matching row is read.
		Cursor myCursor = myDB.rawQuery("SELECT CategLibelle FROM Categories Where rowId = ?", new String[]{Integer.toString(CategId)});

		String result;
		// Fallback label when no cursor or no row is returned.
		if (myCursor == null) {
			result = "Catégorie:";
		} else {
			result = myCursor.moveToFirst() ? myCursor.getString(0) : "Catégorie:";
			myCursor.close();
		}
		return result;
	}

	/**
	 * Builds unit choices in a fixed order: up to two food measures, fl oz, ml, oz, g, kg.
	 * Example: "1 cup", "", "240", metric gives ["1 cup", "ml", "g", "kg"]. imperialUnits is
	 * unboxed, so it must not be null.
	 */
	public List getUnitOptions(String text1, String text2, String volumeQuantite, Boolean imperialUnits) {
		// Imperial example: "1 cup", "", "240", true gives ["1 cup", fl oz label, "ml", oz label,
		// "g", "kg"].
		List<String> units = new ArrayList<>();
		// The second measure is only offered when the first one exists.
		if(!text1.equals("")) {
			units.add(text1);
			if(!text2.equals("")) {
				units.add(text2);
			}
		}
		// "0" marks a food with no volume conversion, so volume units are left out. Otherwise ml
		// is offered, and fl oz is added for imperial users unless one of the food's own measures
		// is already "1 fl oz".
		if (!volumeQuantite.equals("0")) {
			if(imperialUnits) {
				if(!text1.equals("1 fl oz") && !text2.equals("1 fl oz")) { // Inutile d'ajouter les oz liquides si l'unité existe dans la table FTSaliment
					units.add(myContext.getResources().getString(StringIds.floz));
				}
			}
			units.add("ml");
		}
		// Imperial oz is skipped when the food already lists "1 oz" as a measure.
		if(imperialUnits && !text1.equals("1 oz") && !text2.equals("1 oz")) {
			units.add(myContext.getResources().getString(StringIds.oz));
		}

		units.add("g");
		units.add("kg");

		return units;
	}

	/**
	 * Converts a quantity in the unit at units[position] to grams by matching that label. The
	 * food's own measures are tested first, so they take precedence over generic labels with the
	 * same text; an unmatched label yields 0.
	 */
	public double convertToGrams(List units, int position, String measure1, String measure2, String poids1, String poids2, double quantite, String volumeQuantite) {

		double gramsQuantity = 0;
		if(units.get(position).equals(measure1)) {
			// Measure weights are grams per one measure; for example, poids1 "240" with quantite 2
			// gives 480 g.
			gramsQuantity = Double.parseDouble(poids1) * quantite;
		} else if(units.get(position).equals(measure2)) {
			gramsQuantity = Double.parseDouble(poids2) * quantite;
		} else if(units.get(position).equals(myContext.getResources().getString(StringIds.floz))) {
			// volumeQuantite acts as grams per ml, and one fl oz counts as 28.4130625 ml; for
			// example, volumeQuantite "1.0" and 2 fl oz give 56.826125 g.
			gramsQuantity = Double.parseDouble(volumeQuantite)*28.4130625 * quantite;
		} else if(units.get(position).equals("ml")) {
			gramsQuantity = Double.parseDouble(volumeQuantite) * quantite;
		} else if(units.get(position).equals(myContext.getResources().getString(StringIds.oz))) {
			// Weight ounces do not depend on volume; 2 oz gives 56.69904626 g.
			gramsQuantity = 28.34952313 * quantite;
		} else if(units.get(position).equals("g")) {
			gramsQuantity = quantite;
		} else if(units.get(position).equals("kg")) {
			gramsQuantity = 1000 * quantite;
		}
		return gramsQuantity;
	}

	public int countMeals() {
		String sql = "SELECT count(*) FROM UserRepas";
		// longForQuery reads the first column of the first row, and the count is cast to int.
		return (int) DatabaseUtils.longForQuery(myDB, sql, null);
	}

} // fin classe RepasDatabase

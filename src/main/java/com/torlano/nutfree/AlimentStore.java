/*
 * Opens a writable SQLite database through AlimentDatabaseHelper and reads and writes the
 * FTSaliment, UserFavoris, UserRepas and Allegations tables, plus a scoring method that touches no
 * table. open() must run before any other method, because db and dbHelper stay null until then.
 * Most cursor-returning methods move to the first row and hand back null instead of an empty
 * cursor, so callers test for null and must close any cursor they receive. saveAliment inserts or
 * updates a food depending on rowId, and deleteAliment removes a food together with its favorite
 * and meal rows.
 */
package com.torlano.nutfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;

public class AlimentStore {
	/**
	 * Kept only so that open() can build the helper.
	 */
	private final Context context;
	/**
	 * Set by open(). Every query method dereferences it, so calling one before open() throws
	 * NullPointerException.
	 */
	private SQLiteDatabase db;
	/**
	 * Also assigned in open(). close() goes through it, so close() before open() fails the same
	 * way.
	 */
	private AlimentDatabaseHelper dbHelper;

	public AlimentStore(final Context _context) {
		context = _context;
	}

	/**
	 * Returns this so construction and opening can be chained, as in new AlimentStore(ctx).open().
	 * Each call builds a fresh helper and replaces the previous db reference.
	 */
	public AlimentStore open() {
		dbHelper = new AlimentDatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes through the helper, which ends the db handle that open() obtained from it.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * Joins each favorite to its food row on rowid and aliases the id as _id, the column name that
	 * Android's CursorAdapter requires. Rows are sorted by food name. The cursor comes back
	 * positioned on its first row, or as null when there are no favorites.
	 */
	public Cursor getFavorites() {
		Cursor cursor = db
				.rawQuery(
						"SELECT fts.rowid _id, suggest_text_1 , FavoriMesureId , FavoriQuantite , FavoriPoids, FavoriMesureLibelle "
								+ "FROM FTSaliment fts, UserFavoris uf "
								+ "WHERE fts.rowId = uf.rowId "
								+ "ORDER BY suggest_text_1 ASC", null);
		// An empty cursor is closed before null is returned, so no cursor is left open for the
		// caller to leak.
		if (cursor != null) {
			if (!cursor.moveToFirst()) {
				cursor.close();
				cursor = null;
			}
		}
		return cursor;
	}

	/**
	 * Selects only rows whose ISCREA is '1', which is what saveAliment stores when it is given
	 * init_ISCREA "1". The empty-result and null rules are the same as in getFavorites.
	 */
	public Cursor getCreatedAliments() {
		Cursor cursor = db.rawQuery("SELECT fts.rowid _id, suggest_text_1 "
				+ "FROM FTSaliment fts "
				+ "WHERE fts.ISCREA = '1' "
				+ "ORDER BY suggest_text_1 ASC", null);
		if (cursor != null) {
			if (!cursor.moveToFirst()) {
				cursor.close();
				cursor = null;
			}
		}
		return cursor;
	}

	/**
	 * Writes one favorite row keyed by the food's rowId together with its saved measure, quantity,
	 * weight and label. It does not check for an existing row, so callers use countFavorites
	 * first. Returns the new row id, or -1 if the insert fails.
	 */
	public long insertFavorite(final int init_rowId,
			final int init_FavoriMesureId, final double init_FavoriQuantite,
			final double init_FavoriPoids, final String init_FavoriMesureLibelle) {
		final ContentValues values = new ContentValues();
		values.put("rowId", init_rowId);
		values.put("FavoriMesureId", init_FavoriMesureId);
		values.put("FavoriQuantite", init_FavoriQuantite);
		values.put("FavoriPoids", init_FavoriPoids);
		values.put("FavoriMesureLibelle", init_FavoriMesureLibelle);
		return db.insert("UserFavoris", null, values);
	}

	/**
	 * The id is written into the SQL as a plain number. A result of 0 means the food is not a
	 * favorite, and the long count is narrowed to int.
	 */
	public int countFavorites(final int alimentId) {
		final String query = "SELECT count(*) FROM UserFavoris WHERE rowId = "
				+ alimentId;
		return (int) DatabaseUtils.longForQuery(db, query, null);
	}

	/**
	 * Removes every favorite row for the food and returns true when at least one row went.
	 */
	public boolean deleteFavorite(final int alimentId) {
		return db.delete("UserFavoris", "rowId =" + alimentId, null) > 0;
	}

	/**
	 * A rowId of 0 inserts a new row; any other value updates the row with that rowid. init_rowId
	 * is a separate string written to the rowId column. The result is the new row id (or -1) after
	 * an insert, but the number of changed rows after an update.
	 */
	public long saveAliment(final int rowId, final String init_rowId,
			final String init_suggest_text_1, final String init_suggest_text_2,
			final String init_VITAMINEC, final String init_CATEG_ID,
			final String init_SODIUM, final String init_MAGNESIUM,
			final String init_PHOSPHORE, final String init_POTASSIUM,
			final String init_CALCIUM, final String init_MANGANESE,
			final String init_FER, final String init_CUIVRE,
			final String init_ZINC, final String init_SELENIUM,
			final String init_IODE, final String init_PROTEINE,
			final String init_GLUCIDES, final String init_SUCRES,
			final String init_ENERGIE_CAL, final String init_AMIDON,
			final String init_POLYOLS, final String init_FIBRES,
			final String init_EAU, final String init_LIPIDES,
			final String init_AG_SATURES, final String init_AG_MONOINSATURES,
			final String init_AG_POLYINSATURES, final String init_VITAMINEA,
			final String init_BETA_CAROTENE, final String init_VITAMINED,
			final String init_VITAMINEE, final String init_VITAMINEK,
			final String init_VITAMINEB1, final String init_VITAMINEB2,
			final String init_VITAMINEB3, final String init_VITAMINEB5,
			final String init_VITAMINEB6, final String init_VITAMINEB12,
			final String init_VITAMINEB9, final String init_ALCOOL,
			final String init_CHOLESTEROL, final String init_MESURE_1,
			final String init_POIDS_1,
			final String init_DECHETS, final String init_ISCREA) {
		// Each nutrient value goes through the same rule. The regex "" matches only a string with
		// nothing in it, so "" becomes "-", while "0" and " " are kept unchanged. A null argument
		// throws NullPointerException. The name fields, CATEG_ID, MESURE_1, POIDS_1, DECHETS and
		// ISCREA skip this rule and are stored as passed.
		String init_VITAMINEC2;
		if (init_VITAMINEC.matches("")) {
			init_VITAMINEC2 = "-";
		} else {
			init_VITAMINEC2 = init_VITAMINEC;
		}

		String init_SODIUM2;
		if (init_SODIUM.matches("")) {
			init_SODIUM2 = "-";
		} else {
			init_SODIUM2 = init_SODIUM;
		}
		String init_MAGNESIUM2;
		if (init_MAGNESIUM.matches("")) {
			init_MAGNESIUM2 = "-";
		} else {
			init_MAGNESIUM2 = init_MAGNESIUM;
		}
		String init_PHOSPHORE2;
		if (init_PHOSPHORE.matches("")) {
			init_PHOSPHORE2 = "-";
		} else {
			init_PHOSPHORE2 = init_PHOSPHORE;
		}
		String init_POTASSIUM2;
		if (init_POTASSIUM.matches("")) {
			init_POTASSIUM2 = "-";
		} else {
			init_POTASSIUM2 = init_POTASSIUM;
		}
		String init_CALCIUM2;
		if (init_CALCIUM.matches("")) {
			init_CALCIUM2 = "-";
		} else {
			init_CALCIUM2 = init_CALCIUM;
		}
		String init_MANGANESE2;
		if (init_MANGANESE.matches("")) {
			init_MANGANESE2 = "-";
		} else {
			init_MANGANESE2 = init_MANGANESE;
		}
		String init_FER2;
		if (init_FER.matches("")) {
			init_FER2 = "-";
		} else {
			init_FER2 = init_FER;
		}
		String init_CUIVRE2;
		if (init_CUIVRE.matches("")) {
			init_CUIVRE2 = "-";
		} else {
			init_CUIVRE2 = init_CUIVRE;
		}
		String init_ZINC2;
		if (init_ZINC.matches("")) {
			init_ZINC2 = "-";
		} else {
			init_ZINC2 = init_ZINC;
		}
		String init_SELENIUM2;
		if (init_SELENIUM.matches("")) {
			init_SELENIUM2 = "-";
		} else {
			init_SELENIUM2 = init_SELENIUM;
		}
		String init_IODE2;
		if (init_IODE.matches("")) {
			init_IODE2 = "-";
		} else {
			init_IODE2 = init_IODE;
		}
		String init_PROTEINE2;
		if (init_PROTEINE.matches("")) {
			init_PROTEINE2 = "-";
		} else {
			init_PROTEINE2 = init_PROTEINE;
		}
		String init_GLUCIDES2;
		if (init_GLUCIDES.matches("")) {
			init_GLUCIDES2 = "-";
		} else {
			init_GLUCIDES2 = init_GLUCIDES;
		}
		String init_SUCRES2;
		if (init_SUCRES.matches("")) {
			init_SUCRES2 = "-";
		} else {
			init_SUCRES2 = init_SUCRES;
		}
		String init_ENERGIE_CAL2;
		if (init_ENERGIE_CAL.matches("")) {
			init_ENERGIE_CAL2 = "-";
		} else {
			init_ENERGIE_CAL2 = init_ENERGIE_CAL;
		}
		String init_AMIDON2;
		if (init_AMIDON.matches("")) {
			init_AMIDON2 = "-";
		} else {
			init_AMIDON2 = init_AMIDON;
		}
		String init_POLYOLS2;
		if (init_POLYOLS.matches("")) {
			init_POLYOLS2 = "-";
		} else {
			init_POLYOLS2 = init_POLYOLS;
		}
		String init_FIBRES2;
		if (init_FIBRES.matches("")) {
			init_FIBRES2 = "-";
		} else {
			init_FIBRES2 = init_FIBRES;
		}
		String init_EAU2;
		if (init_EAU.matches("")) {
			init_EAU2 = "-";
		} else {
			init_EAU2 = init_EAU;
		}
		String init_LIPIDES2;
		if (init_LIPIDES.matches("")) {
			init_LIPIDES2 = "-";
		} else {
			init_LIPIDES2 = init_LIPIDES;
		}
		String init_AG_SATURES2;
		if (init_AG_SATURES.matches("")) {
			init_AG_SATURES2 = "-";
		} else {
			init_AG_SATURES2 = init_AG_SATURES;
		}
		String init_AG_MONOINSATURES2;
		if (init_AG_MONOINSATURES.matches("")) {
			init_AG_MONOINSATURES2 = "-";
		} else {
			init_AG_MONOINSATURES2 = init_AG_MONOINSATURES;
		}
		String init_AG_POLYINSATURES2;
		if (init_AG_POLYINSATURES.matches("")) {
			init_AG_POLYINSATURES2 = "-";
		} else {
			init_AG_POLYINSATURES2 = init_AG_POLYINSATURES;
		}
		String init_VITAMINEA2;
		if (init_VITAMINEA.matches("")) {
			init_VITAMINEA2 = "-";
		} else {
			init_VITAMINEA2 = init_VITAMINEA;
		}
		String init_BETA_CAROTENE2;
		if (init_BETA_CAROTENE.matches("")) {
			init_BETA_CAROTENE2 = "-";
		} else {
			init_BETA_CAROTENE2 = init_BETA_CAROTENE;
		}
		String init_VITAMINED2;
		if (init_VITAMINED.matches("")) {
			init_VITAMINED2 = "-";
		} else {
			init_VITAMINED2 = init_VITAMINED;
		}
		String init_VITAMINEE2;
		if (init_VITAMINEE.matches("")) {
			init_VITAMINEE2 = "-";
		} else {
			init_VITAMINEE2 = init_VITAMINEE;
		}
		String init_VITAMINEK2;
		if (init_VITAMINEK.matches("")) {
			init_VITAMINEK2 = "-";
		} else {
			init_VITAMINEK2 = init_VITAMINEK;
		}
		String init_VITAMINEB1_2;
		if (init_VITAMINEB1.matches("")) {
			init_VITAMINEB1_2 = "-";
		} else {
			init_VITAMINEB1_2 = init_VITAMINEB1;
		}
		String init_VITAMINEB22;
		if (init_VITAMINEB2.matches("")) {
			init_VITAMINEB22 = "-";
		} else {
			init_VITAMINEB22 = init_VITAMINEB2;
		}
		String init_VITAMINEB32;
		if (init_VITAMINEB3.matches("")) {
			init_VITAMINEB32 = "-";
		} else {
			init_VITAMINEB32 = init_VITAMINEB3;
		}
		String init_VITAMINEB52;
		if (init_VITAMINEB5.matches("")) {
			init_VITAMINEB52 = "-";
		} else {
			init_VITAMINEB52 = init_VITAMINEB5;
		}
		String init_VITAMINEB62;
		if (init_VITAMINEB6.matches("")) {
			init_VITAMINEB62 = "-";
		} else {
			init_VITAMINEB62 = init_VITAMINEB6;
		}
		String init_VITAMINEB122;
		if (init_VITAMINEB12.matches("")) {
			init_VITAMINEB122 = "-";
		} else {
			init_VITAMINEB122 = init_VITAMINEB12;
		}
		String init_VITAMINEB92;
		if (init_VITAMINEB9.matches("")) {
			init_VITAMINEB92 = "-";
		} else {
			init_VITAMINEB92 = init_VITAMINEB9;
		}
		String init_ALCOOL2;
		if (init_ALCOOL.matches("")) {
			init_ALCOOL2 = "-";
		} else {
			init_ALCOOL2 = init_ALCOOL;
		}
		String init_CHOLESTEROL2;
		if (init_CHOLESTEROL.matches("")) {
			init_CHOLESTEROL2 = "-";
		} else {
			init_CHOLESTEROL2 = init_CHOLESTEROL;
		}
		final ContentValues values = new ContentValues();
		values.put("rowId", init_rowId);
		values.put("suggest_text_1", init_suggest_text_1);
		values.put("suggest_text_2", init_suggest_text_2);
		values.put("VITAMINEC", init_VITAMINEC2);
		values.put("CATEG_ID", init_CATEG_ID);
		values.put("SODIUM", init_SODIUM2);
		values.put("MAGNESIUM", init_MAGNESIUM2);
		values.put("PHOSPHORE", init_PHOSPHORE2);
		values.put("POTASSIUM", init_POTASSIUM2);
		values.put("CALCIUM", init_CALCIUM2);
		values.put("MANGANESE", init_MANGANESE2);
		values.put("FER", init_FER2);
		values.put("CUIVRE", init_CUIVRE2);
		values.put("ZINC", init_ZINC2);
		values.put("SELENIUM", init_SELENIUM2);
		values.put("IODE", init_IODE2);
		values.put("PROTEINE", init_PROTEINE2);
		values.put("GLUCIDES", init_GLUCIDES2);
		values.put("SUCRES", init_SUCRES2);
		values.put("ENERGIE_CAL", init_ENERGIE_CAL2);
		values.put("AMIDON", init_AMIDON2);
		values.put("POLYOLS", init_POLYOLS2);
		values.put("FIBRES", init_FIBRES2);
		values.put("EAU", init_EAU2);
		values.put("LIPIDES", init_LIPIDES2);
		values.put("AG_SATURES", init_AG_SATURES2);
		values.put("AG_MONOINSATURES", init_AG_MONOINSATURES2);
		values.put("AG_POLYINSATURES", init_AG_POLYINSATURES2);
		values.put("VITAMINEA", init_VITAMINEA2);
		values.put("BETA_CAROTENE", init_BETA_CAROTENE2);
		values.put("VITAMINED", init_VITAMINED2);
		values.put("VITAMINEE", init_VITAMINEE2);
		values.put("VITAMINEK", init_VITAMINEK2);
		values.put("VITAMINEB1", init_VITAMINEB1_2);
		values.put("VITAMINEB2", init_VITAMINEB22);
		values.put("VITAMINEB3", init_VITAMINEB32);
		values.put("VITAMINEB5", init_VITAMINEB52);
		values.put("VITAMINEB6", init_VITAMINEB62);
		values.put("VITAMINEB12", init_VITAMINEB122);
		values.put("VITAMINEB9", init_VITAMINEB92);
		values.put("ALCOOL", init_ALCOOL2);
		values.put("CHOLESTEROL", init_CHOLESTEROL2);
		values.put("MESURE_1", init_MESURE_1);
		values.put("POIDS_1", init_POIDS_1);
		// The second measure and weight are always written as empty strings, so an update also
		// clears any values stored there.
		values.put("MESURE_2", "");
		values.put("POIDS_2", "");
		values.put("DECHETS", init_DECHETS);
		values.put("ISCREA", init_ISCREA);
		// The update's WHERE clause quotes the int rowId, for example rowId ='42'.
		if (rowId == 0) {
			return db.insert("FTSaliment", null, values);
		} else {
			return db.update("FTSaliment", values, "rowId ='" + rowId + "'",
					null);
		}
	}

	/**
	 * Counts the same ISCREA = '1' rows that getCreatedAliments lists.
	 */
	public int countCreatedAliments() {
		final String query = "SELECT count(*) FROM FTSaliment WHERE ISCREA = '1'";
		return (int) DatabaseUtils.longForQuery(db, query, null);
	}

	/**
	 * Returns the total number of rows deleted across the three tables. For example, a food with
	 * one favorite and two meal entries gives 1 + 1 + 2 = 4. The cast makes the sum a long.
	 */
	public long deleteAliment(final int alimentId) {
		return (long) db.delete("FTSaliment", "rowId ='" + alimentId + "'", null)
				+ db.delete("UserFavoris", "rowId ='" + alimentId + "'", null)
				+ db.delete("UserRepas", "UserRepasAlimentId ='" + alimentId + "'",
						null);
	}

	/**
	 * Reports the user_version of the opened database file.
	 */
	public int getDatabaseVersion() {
		return db.getVersion();
	}

	/**
	 * Returns the saved measure id and quantity for one food's favorite. The result is null when
	 * the food has no favorite row, or when the first row's FavoriMesureId reads as an empty
	 * string, which is treated as no saved measure. A non-null cursor is positioned on that first
	 * row.
	 */
	public Cursor getFavorite(final int rowId) {
		Cursor cursor = db.query("UserFavoris", new String[] {
				"FavoriMesureId", "FavoriQuantite" }, "rowId=" + rowId, null,
				null, null, null);
		if (cursor != null) {
			if (!cursor.moveToFirst()) {
				cursor.close();
				cursor = null;
			} else {
				final int mesureIdIndex = cursor.getColumnIndex("FavoriMesureId");
				final String value = cursor.getString(mesureIdIndex);
				if (value.equals("")) {
					cursor.close();
					cursor = null;
				}
			}
		}
		return cursor;
	}

	/**
	 * Returns every column and row of Allegations, with the same null-on-empty rule as the other
	 * cursor methods.
	 */
	public Cursor getAllegations() {
		Cursor cursor = db.query("Allegations", null, null, null, null, null,
				null);
		if (cursor != null) {
			if (!cursor.moveToFirst()) {
				cursor.close();
				cursor = null;
			}
		}
		return cursor;
	}

	/**
	 * Returns a level from -2 to 2. Positive levels come from the oligoelement branch and negative
	 * levels from the other branch, and 0 means the id is not handled or no threshold is passed.
	 * Both amount strings go through Double.valueOf, so a non-numeric value such as "-" throws
	 * NumberFormatException. Every comparison is strict.
	 */
	public int computeWarningLevel(final int nutrientId,
			final boolean oligoelement, final String finalAmount,
			final String apportNutritionnelRef, final double rdj) {
		int wLevel = 0;
		// The flag decides which set of ids is checked. For example, id 3 with oligoelement true
		// falls through every test and returns 0.
		if (oligoelement) {
			// Ids in this list share the ratio formula below; 13 and 22 have their own rules.
			final List<String> oligolist = Arrays.asList("6", "10", "12", "15",
					"17", "18", "19", "21", "23", "7", "26", "27", "28", "29",
					"30", "31", "32", "33", "34", "35", "36", "38");
			if (oligolist.contains(String.valueOf(nutrientId))) {
				// Computes rdj / 100 × amount / reference. For example, rdj 100, amount 30 and
				// reference 100 give 0.3, which is not above 0.3 and so yields 1. A reference of
				// "0" with a positive amount gives Infinity and level 2.
				final double pourcentage = rdj / 100
						* Double.valueOf(finalAmount) / Double.valueOf(apportNutritionnelRef);
				if (pourcentage > 0.3) {
					wLevel = 2;
				} else if (pourcentage > 0.15) {
					wLevel = 1;
				}
			} else if (nutrientId == 13) {
				// Fibre is judged on the raw amount alone, and apportNutritionnelRef is ignored: 4
				// gives 1, 6 still gives 1, and 6.5 gives 2.
				final double fibres = Double.valueOf(finalAmount);
				if (fibres > 6) {
					wLevel = 2;
				} else if (fibres > 3) {
					wLevel = 1;
				}
			} else if (nutrientId == 22) {
				// Protein uses amount / reference with lower thresholds. For example, 15 / 100 =
				// 0.15 gives 1, and 25 / 100 gives 2.
				final double proteines = Double.valueOf(finalAmount)
						/ Double.valueOf(apportNutritionnelRef);
				if (proteines > 0.2) {
					wLevel = 2;
				} else if (proteines > 0.12) {
					wLevel = 1;
				}
			}
		} else {// nutrients whose excess gives a negative level
			// Ids 3, 9, 24 and 25 all use amount / reference with thresholds of 0.15 and 0.3. For
			// example, 0.5 / 2 = 0.25 gives -1, and 0.7 / 2 = 0.35 gives -2.
			if (nutrientId == 3) {
				final double agSatures = Double.valueOf(finalAmount)
						/ Double.valueOf(apportNutritionnelRef);
				if (agSatures > 0.3) {
					wLevel = -2;
				} else if (agSatures > 0.15) {
					wLevel = -1;
				}
			} else if (nutrientId == 9) {
				final double cholesterol = Double.valueOf(finalAmount)
						/ Double.valueOf(apportNutritionnelRef);
				if (cholesterol > 0.3) {
					wLevel = -2;
				} else if (cholesterol > 0.15) {
					wLevel = -1;
				}
			} else if (nutrientId == 24) {
				final double sodium = Double.valueOf(finalAmount)
						/ Double.valueOf(apportNutritionnelRef);
				if (sodium > 0.3) {
					wLevel = -2;
				} else if (sodium > 0.15) {
					wLevel = -1;
				}
			} else if (nutrientId == 25) {
				final double sucres = Double.valueOf(finalAmount)
						/ Double.valueOf(apportNutritionnelRef);
				if (sucres > 0.3) {
					wLevel = -2;
				} else if (sucres > 0.15) {
					wLevel = -1;
				}
			}
		}

		return wLevel;
	}
}

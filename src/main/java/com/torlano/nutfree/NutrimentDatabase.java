package com.torlano.nutfree;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.text.DecimalFormat;

/**
 * Reads the nutrients (Nutriments) and the meals of the week (UserRepas joined to FTSaliment and
 * UserJour) for the summary screens and the food sheet. open() must be called before any query,
 * and close() releases the helper. Returned cursors are already on their first row.
 */
public class NutrimentDatabase {
	private AlimentDatabaseHelper myHelper;
	private SQLiteDatabase myDB;

	// Day filter on UserRepasJourId; the day is the only argument, and day 7 means the whole week
	private static final String dayFilter = "(?1 = '7' OR UserRepasJourId = ?1)";

	// Ressources de l'exterieur
	private final Context myContext;

	// Constructeur
	public NutrimentDatabase(Context context) {
		myContext = context;
	}

	// Ouverture de la base de données
	public NutrimentDatabase open() {
		myHelper = new AlimentDatabaseHelper(myContext);
		myDB = myHelper.getWritableDatabase();
		return this;
	}

	// Fermeture de la base de données
	public void close() {
		myHelper.close();
	}

	// Nutriments of the counters and graph spinners, in display order (calories first)
	public Cursor fetchNutriments() {
		Cursor myCursor = myDB.rawQuery("SELECT rowid _id, * FROM Nutriments WHERE NutrimentBilan = 1 ORDER BY NutrimentOrdre", null);
		myCursor.moveToFirst();
		return myCursor;
	}

	// Nutriments of one page (1 to 3) of the summary and of the food sheet, in display order
	public Cursor fetchNutriments(int page) {
		Cursor myCursor = myDB.rawQuery("SELECT rowid _id, * FROM Nutriments WHERE NutrimentEcran = ? ORDER BY NutrimentOrdre",
				new String[]{Integer.toString(page)});
		myCursor.moveToFirst();
		return myCursor;
	}

	// The row of a table with that rowId, or all its rows in rowId order when rowId is "-1"
	public Cursor fetchRow(String rowId, String table, String[] columns) {
		boolean allRows = rowId.equals("-1");
		Cursor myCursor = myDB.query(table, columns, allRows ? null : "rowId = ?", allRows ? null : new String[]{rowId}, null, null, "rowId");
		myCursor.moveToFirst();
		return myCursor;
	}

	// Number of days that have at least one meal
	public long getDayCount() {
		return DatabaseUtils.longForQuery(myDB, "SELECT COUNT(DISTINCT UserRepasJourId) FROM UserRepas", null);
	}

	/**
	 * One row with one column per nutriment of the page, in the order of fetchNutriments(page):
	 * the intake of the day (7 = whole week) times 100. Null when the day has no meal.
	 */
	public Cursor fetchIntakes(int day, int page) {
		String[] dayArgs = {Integer.toString(day)};
		if (DatabaseUtils.queryNumEntries(myDB, "UserRepas", dayFilter, dayArgs) == 0) {
			return null;
		}
		String totals = "";
		Cursor nutriments = fetchNutriments(page);
		do {
			totals = totals + (totals.length() == 0 ? "" : ", ")
					+ "TOTAL(" + amount(nutriments.getString(nutriments.getColumnIndex("NutrimentColonneFTS"))) + ")";
		} while (nutriments.moveToNext());
		nutriments.close();
		Cursor myCursor = myDB.rawQuery("SELECT " + totals + " FROM UserRepas ur, FTSaliment f " +
				"WHERE ur.UserRepasAlimentId = f.rowId AND " + dayFilter, dayArgs);
		myCursor.moveToFirst();
		return myCursor;
	}

	// Foods eaten that day (7 = whole week) with all their nutriment columns; null when none
	public Cursor fetchAlerts(int day) {
		return firstRowOrNull(myDB.rawQuery("SELECT ur.UserRepasAlimentId, f.* FROM UserRepas ur, FTSaliment f " +
				"WHERE ur.UserRepasAlimentId = f.rowId AND " + dayFilter, new String[]{Integer.toString(day)}));
	}

	/**
	 * Foods of the day grouped by meal type, with the nutriment's value per 100 g (apportPourCentg)
	 * and the amount eaten (apportaliment). Every meal type has at least one row: an empty meal
	 * gives one row without food, so its header and its "add a food" link are still shown.
	 */
	public Cursor fetchDayMeals(String nutrimentColumn, int day) {
		return firstRowOrNull(myDB.rawQuery(
				"SELECT ur.UserRepasMesureId, ur.UserRepasQuantite, ur.rowId AS lerowid, ur.UserRepasAlimentId, " +
						"ur.UserRepasPoids, t.rowId AS userrepastyperepasid, f.suggest_text_1, f.MESURE_1, f.MESURE_2, " +
						"f.DECHETS, f." + nutrimentColumn + " AS apportPourCentg, " +
						amount(nutrimentColumn) + " / 100 AS apportaliment " +
				"FROM UserTypeRepas t " +
				"LEFT JOIN UserRepas ur ON ur.UserRepasTypeRepasId = t.rowId AND ur.UserRepasJourId = ? " +
				"LEFT JOIN FTSaliment f ON f.rowId = ur.UserRepasAlimentId " +
				"ORDER BY t.rowId, ur.rowId", new String[]{Integer.toString(day)}));
	}

	// Amount of the nutriment eaten on each day of the week in day order, 0 for a day without meal; null when no meal at all
	public Cursor queryDailyTotals(String nutrimentColumn) {
		if (DatabaseUtils.queryNumEntries(myDB, "UserRepas") == 0) {
			return null;
		}
		return firstRowOrNull(myDB.rawQuery(
				"SELECT j.JourAbrev, TOTAL(" + amount(nutrimentColumn) + ") / 100 AS totaljour, " +
						"(SELECT NutrimentAffichage2 FROM Nutriments WHERE NutrimentColonneFTS = ?) AS NutrimentAffichage2 " +
				"FROM UserJour j " +
				"LEFT JOIN UserRepas ur ON ur.UserRepasJourId = j.rowId " +
				"LEFT JOIN FTSaliment f ON f.rowId = ur.UserRepasAlimentId " +
				"GROUP BY j.rowId ORDER BY j.rowId", new String[]{nutrimentColumn}));
	}

	// Calories (displayMode 0) without decimals, other nutriments with 2, 1 or 0 decimals as the amount grows
	public String formatAmount(double value, int displayMode) {
		String pattern = "0";
		if (displayMode != 0 && Math.abs(value) < 10) {
			pattern = "0.00";
		} else if (displayMode != 0 && Math.abs(value) < 100) {
			pattern = "0.0";
		}
		return new DecimalFormat(pattern).format(value);
	}

	// Value per 100 g x grams eaten; "< x" counts as x, "traces" and "-" as 0
	private static String amount(String nutrimentColumn) {
		return "CAST(REPLACE(f." + nutrimentColumn + ", '< ', '') AS REAL) * ur.UserRepasPoids";
	}

	// An empty result is closed and returned as null; otherwise the cursor is on its first row
	private static Cursor firstRowOrNull(Cursor myCursor) {
		if (!myCursor.moveToFirst()) {
			myCursor.close();
			return null;
		}
		return myCursor;
	}
}

package com.torlano.nutfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads and writes the Poids weight journal, one entry per day. open() must be called before any
 * query, and close() releases the helper.
 */
public class WeightDatabase {
	private AlimentDatabaseHelper myHelper;
	private SQLiteDatabase myDB;

	// Colonnes lues par le journal, rowId sous le nom _id attendu par les adapters
	private static final String weightColumns = "rowId AS _id, ladate, ladate_poids_valeur, ladate_note, ladate_unite_mesure";

	// Ressources de l'exterieur
	private final Context myContext;

	// Constructeur
	public WeightDatabase(Context context) {
		myContext = context;
	}

	// Ouverture de la base de données
	public WeightDatabase open() {
		myHelper = new AlimentDatabaseHelper(myContext);
		myDB = myHelper.getWritableDatabase();
		return this;
	}

	// Fermeture de la base de données
	public void close() {
		myHelper.close();
	}

	// Format court de la date selon les réglages de l'appareil
	public SimpleDateFormat getDateFormat(Context context) {
		return (SimpleDateFormat) android.text.format.DateFormat.getDateFormat(context);
	}

	// 0 = livres, 1 = kilos. Lit la première ligne de PoidsParams, 1 si elle manque.
	public int getMeasureSystem() {
		int result = 1;
		Cursor cursor = myDB.rawQuery("SELECT systeme_mesure FROM PoidsParams", null);
		if (cursor.moveToFirst()) {
			result = cursor.getInt(0);
		}
		cursor.close();
		return result;
	}

	// Dernière pesée, curseur sur sa ligne, null si le journal est vide
	public Cursor getLatestWeight() {
		return firstRowOrNull(myDB.rawQuery("SELECT " + weightColumns + " FROM Poids ORDER BY ladate DESC LIMIT 1", null));
	}

	// Toutes les pesées, la plus récente d'abord, null si le journal est vide
	public Cursor getAllWeights() {
		return firstRowOrNull(myDB.rawQuery("SELECT " + weightColumns + " FROM Poids ORDER BY ladate DESC", null));
	}

	// Pesées depuis une date (en secondes), la plus ancienne d'abord, null s'il n'y en a pas
	public Cursor getWeightsSince(int dateSeconds) {
		return firstRowOrNull(myDB.rawQuery("SELECT " + weightColumns + " FROM Poids WHERE ladate >= ? ORDER BY ladate ASC",
				new String[]{Integer.toString(dateSeconds)}));
	}

	private Cursor firstRowOrNull(Cursor cursor) {
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		return cursor;
	}

	// Minuit, heure locale, du jour donné (mois de 0 à 11), en secondes
	public int dateToSeconds(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, day);
		return (int) (calendar.getTimeInMillis() / 1000);
	}

	// The third argument is not used: both callers get the same short date.
	public String formatDate(int dateSeconds, SimpleDateFormat dateFormat, int mode) {
		return dateFormat.format(new Date(dateSeconds * 1000L));
	}

	/**
	 * One entry per day: a row with the same ladate is replaced, so saving an edited entry
	 * updates it. Returns the number of rows updated or the new rowId, -1 on failure.
	 */
	public long insertWeight(int dateSeconds, double poids, String note, int unit) {
		ContentValues values = new ContentValues();
		values.put("ladate", dateSeconds);
		values.put("ladate_poids_valeur", poids);
		values.put("ladate_note", note);
		values.put("ladate_unite_mesure", unit);
		int updated = myDB.update("Poids", values, "ladate = ?", new String[]{Integer.toString(dateSeconds)});
		if (updated > 0) {
			return updated;
		}
		return myDB.insert("Poids", null, values);
	}

	// Suppression d'une pesée
	public boolean deleteWeightByRowId(int rowId) {
		return myDB.delete("Poids", "rowId = ?", new String[]{Integer.toString(rowId)}) > 0;
	}

} // fin classe WeightDatabase

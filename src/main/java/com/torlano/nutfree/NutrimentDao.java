/*
 * Opens the app's SQLite database through AlimentDatabaseHelper and runs read queries on the
 * Nutriments, Categories, FTSaliment and UserFavoris tables. open() must run before any query,
 * because it sets db, and close() releases the helper. Most cursor methods return a cursor already
 * on its first row, or null when there are no rows, closing the empty cursor first; callers own
 * the returned cursor. The two selector queries first read a nutrient's FTS column, unit, label
 * and reference intake from Nutriments, then splice them into a query on FTSaliment that scales
 * values per 100 g or per first measure.
 */
package com.torlano.nutfree;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * Access to the nutrient, aliment, category and favorite tables of the database.
 */

public class NutrimentDao {


    //DataBase
    private SQLiteDatabase db;
    private AlimentDatabaseHelper helper;
    private String rowIdColumn = "rowId";


    private String journeeColumn = "UserRepasJourId";
    private String typeRepasColumn = "UserRepasTypeRepasId";
    private String alimentColumn = "UserRepasAlimentId";
    private String quantiteColumn = "UserRepasQuantite";
    private String mesureColumn = "UserRepasMesureId";
    private String poidsColumn = "UserRepasPoids";


    private final Context context;

    public NutrimentDao(Context ctx) {
        context = ctx;
    }

    /**
     * A new helper is built on each call; returning this allows new NutrimentDao(ctx).open().
     */
    public NutrimentDao open() {
        helper = new AlimentDatabaseHelper(context);

        db = helper.getWritableDatabase();
        return this;
    }

    /**
     * Requires a prior open(), since only open() creates the helper.
     */
    public void close() {
        helper.close();
    }


    /**
     * With cas "MiniMaxi", nutriMode 1 selects rows with a non-empty AminimiserSeuil and any other
     * mode selects Amaximiser = 1; any other cas selects rows with a non-empty NutrimentEcran.
     */
    public Cursor getNutrimentsByMode(int nutriMode, String cas) {

        String whereClause = "";
        if (cas.equals("MiniMaxi")) {
            // Mode 1: nutrients to minimize
            if (nutriMode == 1) {
                whereClause = "WHERE AminimiserSeuil != ''";
            } else {
                whereClause = "WHERE Amaximiser = 1";
            }
        } else {
            whereClause = "WHERE NutrimentEcran != ''";
        }
        // rowid is aliased to _id, the column name Android cursor adapters require.
        String query = "SELECT rowid _id,* FROM Nutriments " + whereClause + " ORDER BY rowId ASC";

        Cursor cursor = db.rawQuery(query, null);
        // An empty result is closed and turned into null, so callers only need a null test.
        if (cursor == null) {
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    /**
     * Lists foods whose first nutrient lies below that nutrient's AminimiserSeuil, sorted by the
     * second nutrient's intake, highest first, with the row count taken from a string resource.
     */
    public Cursor getSuggestedAliments(int firstNutriId, int secondNutriId, int quantity, int category) {

        // When the flag is set, no query runs and the result is null.
        if (AppFlags.noFts) {
            return null;
        }

        // Retrieves first nutrient data
        String requeteNutri1 = "SELECT NutrimentColonneFTS, AminimiserSeuil,NutrimentUnite, LibelleSelecteur, NutrimentAJR FROM Nutriments WHERE rowId = ?";
        Cursor cursor1 = db.rawQuery(requeteNutri1, new String[]{Integer.toString(firstNutriId)});
        cursor1.moveToFirst();
        String colo1 = cursor1.getString(cursor1.getColumnIndex("NutrimentColonneFTS"));
        // The threshold is read as a double and bound as text, e.g. 5 becomes "5.0".
        String seuil1 = Double.toString(cursor1.getDouble(cursor1.getColumnIndex("AminimiserSeuil")));
        String unite1 = cursor1.getString(cursor1.getColumnIndex("NutrimentUnite"));
        String libel1 = cursor1.getString(cursor1.getColumnIndex("LibelleSelecteur"));
        String ajr1 = cursor1.getString(cursor1.getColumnIndex("NutrimentAJR"));
        cursor1.close();

        // Retrieves second nutrient data
        Cursor cursor2 = db.rawQuery(requeteNutri1, new String[]{Integer.toString(secondNutriId)});
        cursor2.moveToFirst();
        String colo2 = cursor2.getString(cursor2.getColumnIndex("NutrimentColonneFTS"));
        String unite2 = cursor2.getString(cursor2.getColumnIndex("NutrimentUnite"));
        String libel2 = cursor2.getString(cursor2.getColumnIndex("LibelleSelecteur"));
        String ajr2 = cursor2.getString(cursor2.getColumnIndex("NutrimentAJR"));
        cursor2.close();

        String ajr;
        // Each reference intake becomes a constant text column, either the literal '-' or the
        // stored value.
        if (ajr1.equals("-")) {
            ajr = "'-' as le_nutri_AJR_1, ";
        } else {
            ajr = " '" + ajr1 + "' as le_nutri_AJR_1, ";
        }

        if (ajr2.equals("-")) {
            ajr = ajr + "'-' as le_nutri_AJR_2, ";
        } else {
            ajr = ajr + " '" + ajr2 + "' as le_nutri_AJR_2, ";

        }
        // Per-100 g mode uses a factor of 1 and a fixed '100g' unit column. With quantity 1 the
        // factor is POIDS_1 / 100 ('-' counts as 1.0) and the unit is MESURE_1, so POIDS_1 of 30
        // turns 12 per 100 g into 3.6.
        String poidstoreturn = "1";
        String unitetoreturn = " '100g' AS champfixe100g ";
        if (quantity == 1) {
            poidstoreturn = "(CASE POIDS_1 WHEN '-' THEN 1.0 ELSE POIDS_1 / 100.0 END)";
            unitetoreturn = " MESURE_1 ";
        }

        String categFilter = "";
        if (category > 0) {
            // Only a positive category filters, and the id is compared as text with CATEG_ID.
            categFilter = " AND CATEG_ID = '" + category + "' ";
        }

        // Rows with '-' in the first column are excluded, and the "< " prefix is stripped before
        // the numeric comparison, so "< 0.5" compares as 0.5.
        String query = "SELECT " + ajr + " rowId as _id,  '" + libel1 + "' || ' : ' AS affichage1, '" + libel2 + "' || ' : ' AS affichage2 ,  '" + unite1 + "' AS unite1, '" + unite2 + "' AS unite2 ,  suggest_text_1, " + unitetoreturn + " , " + poidstoreturn + " * " + colo1 + " AS apport1, " + poidstoreturn + " * " + colo2 + " AS apport2 "
                + " FROM FTSaliment WHERE " + colo1 + " != '-'  AND CAST(REPLACE(" + colo1 + ",'< ','') AS REAL)  < ? " + categFilter + " ORDER BY apport2 DESC LIMIT "
                + context.getResources().getString(StringIds.nbre_aliments_selector);

        Cursor cursor = db.rawQuery(query, new String[]{seuil1});
        if (cursor == null) {
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    /**
     * rowId_nutriment is looked up in Nutriments. The order is ascending unless maxiOrMini is
     * "Maxi".
     */
    public Cursor getAlimentsSortedByApport(int rowId_nutriment, int selectedQuantity, int categorie, String maxiOrMini) {


        // Reads the nutrient's FTS column, reference intake, unit and label by rowId, as the
        // suggestion query does.
        String requeteNutri1 = "SELECT NutrimentColonneFTS, AminimiserSeuil,NutrimentUnite, LibelleSelecteur, NutrimentAJR FROM Nutriments WHERE rowId = ?";
        Cursor cursor1 = db.rawQuery(requeteNutri1, new String[]{Integer.toString(rowId_nutriment)});
        cursor1.moveToFirst();
        String colo1 = cursor1.getString(cursor1.getColumnIndex("NutrimentColonneFTS"));
        String ajr0 = cursor1.getString(cursor1.getColumnIndex("NutrimentAJR"));
        String unite1 = cursor1.getString(cursor1.getColumnIndex("NutrimentUnite"));
        String libel1 = cursor1.getString(cursor1.getColumnIndex("LibelleSelecteur"));
        cursor1.close();

        String ajr;
        if (ajr0.equals("-")) {
            ajr = "'-' as le_nutri_AJR, ";
        } else {
            ajr = " '" + ajr0 + "' as le_nutri_AJR, ";
        }

        String poidstoreturn = "1";
        String unitetoreturn = " '100g' AS champfixe100g ";
        if (selectedQuantity == 1) {
            poidstoreturn = "(CASE POIDS_1 WHEN '-' THEN 1.0 ELSE POIDS_1 / 100.0 END)";
            unitetoreturn = " MESURE_1 ";
        }

        // Stripping "< " and casting to REAL makes the sort numeric rather than textual; "< 0.5"
        // with a factor of 0.3 gives 0.15.
        String apport = "(" + poidstoreturn + " *   CAST(REPLACE(" + colo1 + ",'< ','') AS REAL)) AS apport1 ";

        String categFilter = "";
        if (categorie > 0) {
            categFilter = " AND CATEG_ID = '" + categorie + "' ";
        }

        String order = "ASC";

        // Only the exact string "Maxi" gives a descending order.
        if (maxiOrMini.equals("Maxi")) {
            order = "DESC";
        }

        String query = "SELECT " + ajr + " rowId as _id,  '" + libel1 + "' || ' : ' AS affichage1, '" + unite1 + "' AS unite1,  suggest_text_1, " + unitetoreturn + " , " + apport
                + " FROM FTSaliment WHERE " + colo1 + " != '-' " + categFilter + " ORDER BY apport1 " + order + " LIMIT "
                + context.getResources().getString(StringIds.nbre_aliments_selector);


        Cursor cursor = db.rawQuery(query, null);
        if (cursor == null) {
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    public Cursor getCategories() {
        String query = "SELECT rowid _id,* FROM Categories ORDER BY rowId ASC";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor == null) {
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    /**
     * Pages start at 1 and are sorted by name: page 2 with 20 per page gives OFFSET 20.
     */
    public Cursor getAlimentsPage(int categoryId, int page, int alPerPage) {

        String query = "SELECT suggest_text_1, rowid _id FROM FTSaliment WHERE CATEG_ID = '" + categoryId + "' ORDER BY suggest_text_1 ASC LIMIT " + alPerPage + " OFFSET " + (page - 1) * alPerPage;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor == null) {
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;

    }

    /**
     * A count query always returns one row, so moveToFirst succeeds and an empty category gives 0.
     */
    public int countAlimentsInCategory(int categoryId) {
        String query = "SELECT count(rowId) FROM FTSaliment WHERE CATEG_ID = ?";
        Cursor cursor = db.rawQuery(query, new String[]{Integer.toString(categoryId)});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * longForQuery reads the first column of the first row, which here is the number of favorite
     * rows for this rowId.
     */
    public int countFavorites(int rowId) {
        String sql = "SELECT count(*) FROM UserFavoris WHERE rowId = " + rowId;
        return (int) DatabaseUtils.longForQuery(db, sql, null);
    }

    /**
     * Returns the full FTSaliment row for one food, or null when the rowId is absent.
     */
    public Cursor getAliment(int rowId) {
        String query = "SELECT * FROM FTSaliment WHERE rowId = ?";

        Cursor cursor = db.rawQuery(query, new String[]{Integer.toString(rowId)});
        if (cursor == null) {
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }
}

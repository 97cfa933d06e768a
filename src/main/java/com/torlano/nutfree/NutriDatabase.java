/*
 * Keeps a single writable SQLite connection for profile and nutrient data, and turns weight,
 * height, age and sex into energy estimates. Call open first: it sets the helper and database that
 * every query and update below uses, and close releases them. Weight parameters live in the
 * PoidsParams table, which is read and updated as a whole with no row filter. Nutrient values live
 * in the Nutriments table, keyed by rowId. saveFourNutriments writes rowIds 8, 14, 16 and 22, and
 * saveAllNutriments writes the other 34 rows.
 */
package com.torlano.nutfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class NutriDatabase {

    private final Context context;
    /**
     * Both stay null until open runs, so calling close or any query before open throws
     * NullPointerException.
     */
    private AlimentDatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public NutriDatabase(Context context){
        this.context = context;
    }

    public NutriDatabase open(){
        dbHelper = new AlimentDatabaseHelper(context);
        // getWritableDatabase lets the helper create or upgrade the file before the handle is
        // kept.
        db = dbHelper.getWritableDatabase();

        return this;
    }

    /**
     * Closing the helper also closes the database it handed out; the db field is not reset.
     */
    public void close(){dbHelper.close();}

    public long updateWeightParams(int unitSystem, double height, int gender, int age,
                                   double weight, int activity, double targetWeight,
                                   int loseGainSpeed){
        ContentValues cv = new ContentValues();

        cv.put("systeme_mesure", unitSystem);
        cv.put("taille", height);
        cv.put("sexe", gender);
        cv.put("age", age);
        cv.put("poids_user", weight);
        cv.put("activite", activity);
        cv.put("poids_objectif", targetWeight);
        cv.put("pertegain_semaine", loseGainSpeed);
        // The null where clause updates every row of PoidsParams. If the table has no rows,
        // nothing is inserted and 0 is returned.
        return db.update("PoidsParams", cv, null, null);
    }

    public Cursor getWeightParams(){
        Cursor cursor = db.query("PoidsParams",
                null,
                null, null, null, null,
                null);

        // An empty result is closed and turned into null, so callers only test for null. Otherwise
        // the cursor sits on the first row, and the caller must close it.
        if(cursor != null){
            if(!cursor.moveToFirst()){
                cursor.close();
                cursor = null;
            }
        }

        return cursor;
    }

    double toKilograms(double value, int unitSystem){
        double result = 0;

        // Example: 150 with system 0 gives about 68.04, and 70 with system 1 stays 70. Any other
        // system yields 0, not the input.
        switch(unitSystem){
            case 0:
                result = value*0.45359237;
                break;
            case 1:
                result = value;
                break;
            default:
                break;
        }

        return result;
    }

    double toMeters(double value, int unitSystem){
        double result = 0;

        // Example: 6 with system 0 gives 1.8288, and 1.75 with system 1 stays 1.75. Any other
        // system yields 0.
        switch(unitSystem){
            case 0:
                result = value*0.3048;
                break;
            case 1:
                result = value;
                break;
            default:
                break;
        }

        return result;
    }

    public Boolean hasWeightParamsTable() {
        Cursor cursor = null;
        String query;

        // Queries the SQLite catalog, so it works even when PoidsParams does not exist, where a
        // direct query would throw.
        query = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'PoidsParams'";
        cursor = db.rawQuery(query, null);
        if(cursor != null){
            if(cursor.getCount()>0){
                cursor.close();
                return true;
            }
            cursor.close();
        }

        return false;
    }

    /**
     * Reads the first row only. A missing row gives 0, and the finally block closes the cursor on
     * every path.
     */
    public int getAge(){
        int result = 0;
        Cursor cursor = db.query("PoidsParams",
                new String[]{"age"},
                null, null, null, null,
                null);

        if(cursor != null){
            try {
                if(cursor.moveToFirst()){
                    result = cursor.getInt(0);
                }
            }
            finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Same pattern as getAge, so 0 means either no row or a stored 0. The formulas below give 0 or
     * no adjustment for that value.
     */
    public int getSex(){
        int result = 0;
        Cursor cursor = db.query("PoidsParams",
                new String[]{"sexe"},
                null, null, null, null,
                null);

        if(cursor != null){
            try {
                if(cursor.moveToFirst()){
                    result = cursor.getInt(0);
                }
            }
            finally {
                cursor.close();
            }
        }
        return result;
    }

    public Cursor getNutriments(){
        // Results come back in rowId order 8, 14, 16, 22, whatever the order of the bind
        // arguments.
        Cursor cursor = db.query("Nutriments",
                new String[]{"rowId", "NutrimentAJR"},
                "rowId=? OR rowId=? OR rowId=? OR rowId=?",
                new String[]{"8", "14", "22", "16"},
                null, null,
                "rowId ASC");

        // Unlike getWeightParams, an empty cursor is still returned, just positioned before any
        // row. The caller must close it.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public double computeHarrisBenedictBmr(double weight, double height, int age, int sex){
        // Height is in meters. Example: weight 70, height 1.75, age 30, sex 2 gives 88.362 +
        // 937.79 + 839.825 - 170.31 = 1695.667. Any sex other than 1 or 2 returns 0.
        double result = 0;
        if(sex == 1){
            result = 447.593 + 9.247*weight + 309.8*height - 4.33*age;
        }
        else if(sex == 2){
            result = 88.362 + 13.397*weight + 479.9*height - 5.677*age;
        }
        return result;
    }

    //EnergyRequirement(sex 1) = 230 * (weight)^0.48 * (height)^0.50 * (age)^-0.13
    //EnergyRequirement(sex 2) = 259 * (weight)^0.48 * (height)^0.50 * (age)^-0.13
    public double computeEstimatedEnergy(double weight, double height, int age, int sex){
        // Example: 70, 1.75, 30, sex 1 gives 230 × 7.685 × 1.3229 × 0.6427, about 1503. An age of
        // 0 makes Math.pow return Infinity, so the result is infinite.
        double result = 0;
        if(sex == 1){
            result = 230*Math.pow(weight, 0.48) * Math.pow(height, 0.50) * Math.pow(age, -0.13);
        }
        else if(sex == 2){
            result = 259*Math.pow(weight, 0.48) * Math.pow(height, 0.50) * Math.pow(age, -0.13);
        }
        return result;
    }

    //EnergyRequirement = 370 + 21.6 * (LeanMass), the lean mass of the stored sex
    public double computeFatFreeEnergy(double weight, double height, int age){
        // Sex comes from the database rather than a parameter, so the connection must be open.
        // Example: 70, 1.75 with stored sex 2 gives lean mass 52.809 and 370 + 1140.68 ≈ 1510.68.
        // A stored 0 gives exactly 370.
        return 370 + 21.6*this.computeLeanMass(weight, height, this.getSex());
    }

    //10 * weight + 6.25 * height(cm) - 5 * age - 161 (sex 1)
    //10 * weight + 6.25 * height(cm) - 5 * age + 5 (sex 2)
    public double computeMifflinBmr(double weight, double height, int age, int sex){
        // Height is in meters: 625 per meter equals 6.25 per centimeter. Example: 70, 1.75, 30
        // gives 700 + 1093.75 - 150 = 1643.75.
        double result = 10*weight + 625*height -5*age;
        // A sex other than 1 or 2 keeps the base value without adjustment, unlike the other
        // formulas, which return 0. Sex 2 turns 1643.75 into 1648.75.
        if(sex == 1){
            result = result - 161;
        }
        else if(sex == 2){
            result = result + 5;
        }
        return result;
    }

    // Linear estimate from weight and height (in meters), per sex
    public double computeLeanMass(double weight, double height, int sex){
        // Example: weight 70, height 1.75, sex 1 gives 20.698 + 73.173 - 43.293 ≈ 50.578. Any
        // other sex returns 0.
        double result = 0;
        if(sex == 1){
            result = 0.29569*weight + 41.813*height - 43.2933;
        }
        else if(sex == 2){
            result = 0.3281*weight + 33.929*height - 29.5336;
        }
        return result;
    }

    /**
     * Activity 0 to 4 selects the multiplier. Any other value returns 0, not the input. Example:
     * 1695.667 at activity 2 gives about 2628.28.
     */
    public double applyActivityFactor(double BMR, int activity){
        double result = 0;
        switch(activity){
            case 0:
                result = BMR * 1.2;
                break;
            case 1:
                result = BMR * 1.375;
                break;
            case 2:
                result = BMR * 1.55;
                break;
            case 3:
                result = BMR * 1.725;
                break;
            case 4:
                result = BMR * 1.9;
                break;
            default:
                break;
        }
        return result;
    }

    public long saveAllNutriments(String vitamineC, String sodium, String magnesium, String phosphore,
                                  String potassium, String calcium, String manganese,
                                  String fer, String cuivre, String zinc,
                                  String selenium, String iode, String sucres,
                                  String amidon, String polyols, String fibres, String eau,
                                  String agSatures, String agMonoinsatures, String agPolyinsatures, String vitamineA,
                                  String betaCarotene, String vitamineD, String vitamineE, String vitamineK,
                                  String vitamineB1, String vitamineB2, String vitamineB3,
                                  String vitamineB5, String vitamineB6, String vitamineB12, String vitamineB9,
                                  String alcool, String cholesterol) {

        long result = 0;
        // Counts Nutriments rows 1 to 38. Changing it moves every slot computed below, since each
        // index is written as nbItems minus a constant.
        int nbItems = 38;

        // matches("") is true only for the empty string, so blank fields are stored as "-". A null
        // argument throws NullPointerException before the transaction starts.
        if (vitamineC.matches("")) {
            vitamineC = "-";
        }
        if (sodium.matches("")) {
            sodium = "-";
        }
        if (magnesium.matches("")) {
            magnesium = "-";
        }
        if (phosphore.matches("")) {
            phosphore = "-";
        }
        if (potassium.matches("")) {
            potassium = "-";
        }
        if (calcium.matches("")) {
            calcium = "-";
        }
        if (manganese.matches("")) {
            manganese = "-";
        }
        if (fer.matches("")) {
            fer = "-";
        }
        if (cuivre.matches("")) {
            cuivre = "-";
        }
        if (zinc.matches("")) {
            zinc = "-";
        }
        if (selenium.matches("")) {
            selenium = "-";
        }
        if (iode.matches("")) {
            iode = "-";
        }
        if (sucres.matches("")) {
            sucres = "-";
        }
        if (amidon.matches("")) {
            amidon = "-";
        }
        if (polyols.matches("")) {
            polyols = "-";
        }
        if (fibres.matches("")) {
            fibres = "-";
        }
        if (eau.matches("")) {
            eau = "-";
        }
        if (agSatures.matches("")) {
            agSatures = "-";
        }
        if (agMonoinsatures.matches("")) {
            agMonoinsatures = "-";
        }
        if (agPolyinsatures.matches("")) {
            agPolyinsatures = "-";
        }
        if (vitamineA.matches("")) {
            vitamineA = "-";
        }
        if (betaCarotene.matches("")) {
            betaCarotene = "-";
        }
        if (vitamineD.matches("")) {
            vitamineD = "-";
        }
        if (vitamineE.matches("")) {
            vitamineE = "-";
        }
        if (vitamineK.matches("")) {
            vitamineK = "-";
        }
        if (vitamineB1.matches("")) {
            vitamineB1 = "-";
        }
        if (vitamineB2.matches("")) {
            vitamineB2 = "-";
        }
        if (vitamineB3.matches("")) {
            vitamineB3 = "-";
        }
        if (vitamineB5.matches("")) {
            vitamineB5 = "-";
        }
        if (vitamineB6.matches("")) {
            vitamineB6 = "-";
        }
        if (vitamineB12.matches("")) {
            vitamineB12 = "-";
        }
        if (vitamineB9.matches("")) {
            vitamineB9 = "-";
        }
        if (alcool.matches("")) {
            alcool = "-";
        }
        if (cholesterol.matches("")) {
            cholesterol = "-";
        }

        // All 34 updates commit together, or none do if an exception is thrown before
        // setTransactionSuccessful.
        db.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            // Each argument goes to slot nbItems-k, which is rowId nbItems-k+1. For example, vitamineC
            // lands in slot 33 and is written to rowId 34. The 34 assigned slots leave exactly 7,
            // 13, 15 and 21 empty, matching the rows skipped below.
            String[] array = new String[38];
            array[nbItems-5] = vitamineC;
            array[nbItems-15] = sodium;
            array[nbItems-22] = magnesium;
            array[nbItems-20] = phosphore;
            array[nbItems-18] = potassium;
            array[nbItems-32] = calcium;
            array[nbItems-21] = manganese;
            array[nbItems-27] = fer;
            array[nbItems-29] = cuivre;
            array[nbItems-1] = zinc;
            array[nbItems-16] = selenium;
            array[nbItems-24] = iode;
            array[nbItems-14] = sucres;
            array[nbItems-34] = amidon;
            array[nbItems-19] = polyols;
            array[nbItems-26] = fibres;
            array[nbItems-28] = eau;
            array[nbItems-36] = agSatures;
            array[nbItems-38] = agMonoinsatures;
            array[nbItems-37] = agPolyinsatures;
            array[nbItems-13] = vitamineA;
            array[nbItems-33] = betaCarotene;
            array[nbItems-4] = vitamineD;
            array[nbItems-3] = vitamineE;
            array[nbItems-2] = vitamineK;
            array[nbItems-12] = vitamineB1;
            array[nbItems-10] = vitamineB2;
            array[nbItems-9] = vitamineB3;
            array[nbItems-8] = vitamineB5;
            array[nbItems-7] = vitamineB6;
            array[nbItems-11] = vitamineB12;
            array[nbItems-6] = vitamineB9;
            array[nbItems-35] = alcool;
            array[nbItems-30] = cholesterol;

            // Rows 8, 14, 16 and 22 are handled by saveFourNutriments
            for (int i = 0; i < nbItems; i++) {
                if ((i != 7) && (i != 13) && (i != 15) && (i != 21)) {
                    // The single ContentValues is reused: each put replaces the previous
                    // NutrimentAJR value.
                    cv.put("NutrimentAJR", array[i]);
                    // update returns the number of matched rows, so a missing rowId adds 0 and a
                    // duplicate rowId adds more than 1.
                    result = result + db.update("Nutriments", cv, "rowId = " + String.valueOf(i + 1), null);
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The writes are already committed here. A total other than 34 updated rows only turns the
        // return value into 0.
        if (result == (nbItems - 4))
            return 1;
        else
            return 0;
    }

    /**
     * Values are written as given, with no "-" substitution for empty strings, inside one
     * transaction.
     */
    public long saveFourNutriments(String energie, String glucides, String proteines, String lipides){

        long result = 0;

        db.beginTransaction();

        try{
            ContentValues cv = new ContentValues();
            cv.put("NutrimentAJR", energie);
            result = result + db.update("Nutriments", cv, "rowId=8", null);

            cv = new ContentValues();
            cv.put("NutrimentAJR", glucides);
            result = result + db.update("Nutriments", cv, "rowId=14", null);

            cv = new ContentValues();
            cv.put("NutrimentAJR", proteines);
            result = result + db.update("Nutriments", cv, "rowId=22", null);


            cv = new ContentValues();
            cv.put("NutrimentAJR", lipides);
            result = result + db.update("Nutriments", cv, "rowId=16", null);


            db.setTransactionSuccessful();
        }finally{
            db.endTransaction();
        }

        // Returns 1 only when each of the four rowIds matched exactly one row in total, 4 updates.
        // Any other count still leaves the committed writes in place.
        if(result == 4)
            return 1;
        else
            return 0;
    }
}

package com.torlano.nutfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class NutriDatabase {

    private final Context context;
    private AlimentDatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public NutriDatabase(Context context){
        this.context = context;
    }

    /**
     * Must run before any other method, since every query uses db.
     */
    public NutriDatabase open(){
        dbHelper = new AlimentDatabaseHelper(context);
        db = dbHelper.getWritableDatabase();

        return this;
    }

    public void close(){dbHelper.close();}

    public long updateWeightParams(int isImperialUnitSystem, double height, int gender, int age,
                                   double weight, int stationMode, double targetWeight,
                                   int loseGainSpeed){
        long result;

        ContentValues cv = new ContentValues();

        cv.put("systeme_mesure", isImperialUnitSystem);
        cv.put("taille", height);
        cv.put("sexe", gender);
        cv.put("age", age);
        cv.put("poids_user", weight);
        cv.put("activite", stationMode);
        cv.put("poids_objectif", targetWeight);
        cv.put("pertegain_semaine", loseGainSpeed);
        // A null where clause updates every row in PoidsParams. If the table is empty nothing is
        // inserted, and the result is 0.
        result = db.update("PoidsParams", cv, null, null);
        return result;
    }

    /**
     * Returns null when the table has no rows. Otherwise the cursor sits on the first row and the
     * caller must close it.
     */
    public Cursor getWeightParams(){
        Cursor cursor = db.query("PoidsParams",
                null,
                null, null, null, null,
                null);

        if(cursor != null){
            if(cursor.moveToFirst() == false){
                cursor.close();
                cursor = null;
            }
        }

        return cursor;
    }

    /**
     * Unit system 0 treats the value as pounds (150 lb is about 68.04 kg). 1 passes it through,
     * and any other value returns 0.
     */
    double toKilograms(double value, int unitSystem){
        double result = 0;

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

    /**
     * Unit system 0 treats the value as feet (6 ft is 1.8288 m). 1 passes it through, and any
     * other value returns 0.
     */
    double toMeters(double value, int unitSystem){
        double result = 0;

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

        // Looks the table up in the SQLite schema, so it is true only once PoidsParams has been
        // created.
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
     * Reads only the first row and returns 0 when the table is empty.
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
     * Reads only the first row and returns 0 when the table is empty.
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
        // Ascending order returns rows 8, 14, 16, 22, not the order of the arguments. An empty
        // result is not checked.
        Cursor cursor = db.query("Nutriments",
                new String[]{"rowId", "NutrimentAJR"},
                "rowId=? OR rowId=? OR rowId=? OR rowId=?",
                new String[]{"8", "14", "22", "16"},
                null, null,
                "rowId ASC");

        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Coefficients are the revised Harris-Benedict ones scaled by 100 for height, so height is in
     * meters. Sex values other than 1 or 2 return 0. Example: sex 2, 70 kg, 1.75 m, age 30 gives
     * 88.362 + 937.79 + 839.825 - 170.31 = 1695.667.
     */
    public double computeHarrisBenedictBmr(double weight, double height, int age, int sex){
        double result = 0;
        if(sex == 1){
            result = 447.593 + 9.247*weight + 309.8*height - 4.33*(double)age;
        }
        else if(sex == 2){
            result = 88.362 + 13.397*weight + 479.9*height - 5.677*(double)age;
        }
        return result;
    }

    //EnergyRequirement(sex 1) = 230 * (weight)^0.48 * (height)^0.50 * (age)^-0.13
    //EnergyRequirement(sex 2) = 259 * (weight)^0.48 * (height)^0.50 * (age)^-0.13
    public double computeEstimatedEnergy(double weight, double height, int age, int sex){
        // Age 0 makes Math.pow(0, -0.13) infinite, so the result is Infinity. Sex values other
        // than 1 or 2 return 0.
        double result = 0;
        if(sex == 1){
            result = 230*Math.pow(weight, 0.48) * Math.pow(height, 0.50) * Math.pow((1.0 * (double)age), -0.13);
        }
        else if(sex == 2){
            result = 259*Math.pow(weight, 0.48) * Math.pow(height, 0.50) * Math.pow((1.0 * (double)age), -0.13);
        }
        return result;
    }

    //EnergyRequirement = 370 + 21.6 * (LeanMass), the lean mass of the stored sex
    public double computeFatFreeEnergy(double weight, double height, int age){
        double result = 0;
        result = 370 + 21.6*this.computeBasalEnergy(weight, height, this.getSex());
        return result;
    }

    //10 * weight + 6.25 * height(cm) - 5 * age - 161 (sex 1)
    //10 * weight + 6.25 * height(cm) - 5 * age + 5 (sex 2)
    public double computeMifflinBmr(double weight, double height, int age, int sex){
        double result = 0;
        // 625 per meter equals 6.25 per centimeter, so height is in meters here. Example: 70 kg,
        // 1.75 m, age 30, sex 2 gives 700 + 1093.75 - 150 + 5 = 1648.75.
        result = 10*weight + 625*height -5*age;
        // Unlike the other estimators, an unknown sex keeps the base sum instead of returning 0.
        if(sex == 1){
            result = result - 161;
        }
        else if(sex == 2){
            result = result + 5;
        }
        return result;
    }

    // Linear estimate from weight and height (in meters), per sex
    public double computeBasalEnergy(double weight, double height, int sex){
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
     * Station 0 to 4 selects the multiplier. Any other value returns 0, not the input. Example:
     * 1695.667 at station 2 gives about 2628.28.
     */
    public double applyActivityFactor(double BMR, int station){
        double result = 0;
        switch(station){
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

    public long saveAllNutriments(String gl, String uracile, String thymine, String tyrosine,
                                  String thymidine, String gulo, String carnosine,
                                  String glucuronlactone, String valine, String carnitine,
                                  String leucine, String isoleucine, String arginine,
                                  String alanine, String h2o, String ydorite, String sorbitol,
                                  String glucose, String galactose, String fructose, String saccharose,
                                  String lactose, String maltose, String creatine, String ornithine,
                                  String sterols, String choline, String citrulline,
                                  String cysteine, String glycine, String serine, String sialic,
                                  String inositol, String nutrimentRow9) {

        String tempString;

        long result = 0;
        int nbItems = 38;

        // matches("") is true only for the empty string, so blanks are stored as "-". A null
        // argument throws before any write.
        if (gl.matches("")) {
            gl = "-";
        }
        if (uracile.matches("")) {
            uracile = "-";
        }
        if (thymine.matches("")) {
            thymine = "-";
        }
        if (tyrosine.matches("")) {
            tyrosine = "-";
        }
        if (thymidine.matches("")) {
            thymidine = "-";
        }
        if (gulo.matches("")) {
            gulo = "-";
        }
        if (carnosine.matches("")) {
            carnosine = "-";
        }
        if (glucuronlactone.matches("")) {
            glucuronlactone = "-";
        }
        if (valine.matches("")) {
            valine = "-";
        }
        if (carnitine.matches("")) {
            carnitine = "-";
        }
        if (leucine.matches("")) {
            leucine = "-";
        }
        if (isoleucine.matches("")) {
            isoleucine = "-";
        }
        if (arginine.matches("")) {
            arginine = "-";
        }
        if (alanine.matches("")) {
            alanine = "-";
        }
        if (h2o.matches("")) {
            h2o = "-";
        }
        if (ydorite.matches("")) {
            ydorite = "-";
        }
        if (sorbitol.matches("")) {
            sorbitol = "-";
        }
        if (glucose.matches("")) {
            glucose = "-";
        }
        if (galactose.matches("")) {
            galactose = "-";
        }
        if (fructose.matches("")) {
            fructose = "-";
        }
        if (saccharose.matches("")) {
            saccharose = "-";
        }
        if (lactose.matches("")) {
            lactose = "-";
        }
        if (maltose.matches("")) {
            maltose = "-";
        }
        if (creatine.matches("")) {
            creatine = "-";
        }
        if (ornithine.matches("")) {
            ornithine = "-";
        }
        if (sterols.matches("")) {
            sterols = "-";
        }
        if (choline.matches("")) {
            choline = "-";
        }
        if (citrulline.matches("")) {
            citrulline = "-";
        }
        if (cysteine.matches("")) {
            cysteine = "-";
        }
        if (glycine.matches("")) {
            glycine = "-";
        }
        if (serine.matches("")) {
            serine = "-";
        }
        if (sialic.matches("")) {
            sialic = "-";
        }
        if (inositol.matches("")) {
            inositol = "-";
        }
        if (nutrimentRow9.matches("")) {
            nutrimentRow9 = "-";
        }

        db.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            // Each argument goes to slot nbItems-k, which is rowId nbItems-k+1. For example, gl
            // lands in slot 33 and is written to rowId 34. The 34 assigned slots leave exactly 7,
            // 13, 15 and 21 empty, matching the rows skipped below.
            String[] array = new String[38];
            array[nbItems-5] = gl;
            array[nbItems-15] = uracile;
            array[nbItems-22] = thymine;
            array[nbItems-20] = tyrosine;
            array[nbItems-18] = thymidine;
            array[nbItems-32] = gulo;
            array[nbItems-21] = carnosine;
            array[nbItems-27] = glucuronlactone;
            array[nbItems-29] = valine;
            array[nbItems-1] = carnitine;
            array[nbItems-16] = leucine;
            array[nbItems-24] = isoleucine;
            array[nbItems-14] = arginine;
            array[nbItems-34] = alanine;
            array[nbItems-19] = h2o;
            array[nbItems-26] = ydorite;
            array[nbItems-28] = sorbitol;
            array[nbItems-36] = glucose;
            array[nbItems-38] = galactose;
            array[nbItems-37] = fructose;
            array[nbItems-13] = saccharose;
            array[nbItems-33] = lactose;
            array[nbItems-4] = maltose;
            array[nbItems-3] = creatine;
            array[nbItems-2] = ornithine;
            array[nbItems-12] = sterols;
            array[nbItems-10] = choline;
            array[nbItems-9] = citrulline;
            array[nbItems-8] = cysteine;
            array[nbItems-7] = glycine;
            array[nbItems-11] = serine;
            array[nbItems-6] = sialic;
            array[nbItems-35] = inositol;
            array[nbItems-30] = nutrimentRow9;

            // Rows 8, 14, 16 and 22 are handled by saveFourNutriments
            for (int i = 0; i < nbItems; i++) {
                if ((i != 7) && (i != 13) && (i != 15) && (i != 21)) {
                    tempString = array[i];
                    cv.put("NutrimentAJR", tempString);
                    result = result + db.update("Nutriments", cv, "rowId = " + String.valueOf(i + 1), null);
                }
            }

            // The transaction commits even when some rows were missing. Only the return value
            // reports that.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Returns 1 only if all 34 targeted rows existed and were updated.
        if (result == (nbItems - 4))
            return 1;
        else
            return 0;
    }

    public long saveFourNutriments(String ethanol, String fibers, String sodium, String salt){

        long result = 0;

        db.beginTransaction();

        try{
            ContentValues cv = new ContentValues();
            cv.put("NutrimentAJR", ethanol);
            result = result + db.update("Nutriments", cv, "rowId=8", null);

            cv = new ContentValues();
            cv.put("NutrimentAJR", fibers);
            result = result + db.update("Nutriments", cv, "rowId=14", null);

            cv = new ContentValues();
            cv.put("NutrimentAJR", sodium);
            result = result + db.update("Nutriments", cv, "rowId=22", null);


            cv = new ContentValues();
            cv.put("NutrimentAJR", salt);
            result = result + db.update("Nutriments", cv, "rowId=16", null);


            db.setTransactionSuccessful();
        }finally{
            db.endTransaction();
        }

        // Returns 1 only if each of the four rows was updated. Unlike saveAllNutriments, empty
        // strings are stored as they are.
        if(result == 4)
            return 1;
        else
            return 0;
    }
}

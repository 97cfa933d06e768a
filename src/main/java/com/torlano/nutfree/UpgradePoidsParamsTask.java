/*
 * Adds three columns to the existing PoidsParams table on a worker thread: an activity level, a
 * target weight and a weekly loss or gain. The progress dialog is shown before and dismissed
 * after, and then UserBilanTabs starts. Existing rows report each column's DEFAULT value.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

class UpgradePoidsParamsTask extends AsyncTask<Void, Void, Void> {
    final AlimentDatabaseHelper owner;
    SQLiteDatabase database;




        public UpgradePoidsParamsTask(AlimentDatabaseHelper owner, final SQLiteDatabase database) {
            this.owner = owner;
            this.database = database;
        }


        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            AlimDatabaseActivity.progressDialog.show();

        }
        @Override
        protected Void doInBackground(Void... params){

            // SQLite rejects adding a column that already exists, so these statements can succeed
            // only once per database. Each one runs separately, so a failure leaves the earlier
            // columns in place.
            database.execSQL("ALTER TABLE PoidsParams ADD COLUMN activite INTEGER DEFAULT '1'");
            database.execSQL("ALTER TABLE PoidsParams ADD COLUMN poids_objectif REAL DEFAULT '0'");
            database.execSQL("ALTER TABLE PoidsParams ADD COLUMN pertegain_semaine INTEGER DEFAULT '0'");
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            AlimDatabaseActivity.progressDialog.dismiss();
            AlimentDatabase.appContext.startActivity(new Intent(
                    AlimentDatabase.appContext, UserBilanTabs.class));
        }

    }

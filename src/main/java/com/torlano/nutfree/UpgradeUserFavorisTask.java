/*
 * Adds the favorite measure id, quantity, weight and label columns to UserFavoris, and a measure
 * label column to UserRepas, on a worker thread behind the progress dialog; UserBilanTabs starts
 * afterwards. AlimentStore.insertFavorite writes these UserFavoris columns, and getFavorites and
 * getFavorite read them, so those calls depend on this upgrade having run.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

class UpgradeUserFavorisTask extends AsyncTask<Void, Void, Void> {
    final AlimentDatabaseHelper owner;
    SQLiteDatabase database;




        public UpgradeUserFavorisTask(AlimentDatabaseHelper owner, final SQLiteDatabase database) {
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

            // Existing favorites pick up measure id 0, quantity 1 and weight 0.
            database.execSQL("ALTER TABLE UserFavoris ADD COLUMN FavoriMesureId INTEGER DEFAULT '0'");
            database.execSQL("ALTER TABLE UserFavoris ADD COLUMN FavoriQuantite REAL DEFAULT '1'");
            database.execSQL("ALTER TABLE UserFavoris ADD COLUMN FavoriPoids REAL DEFAULT '0'");
            // The two label columns have no DEFAULT, so existing rows read NULL for them.
            // Rerunning any of these statements fails, because each column already exists.
            database.execSQL("ALTER TABLE UserFavoris ADD COLUMN FavoriMesureLibelle TEXT");
            database.execSQL("ALTER TABLE UserRepas ADD COLUMN UserRepasMesureLibelle TEXT");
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

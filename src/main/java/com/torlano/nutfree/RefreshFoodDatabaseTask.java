/*
 * Calls the helper's refreshFoodDatabase on a worker thread, with AlimDatabaseActivity's static
 * progress dialog shown before and dismissed after on the UI thread. When it finishes, it starts
 * UserBilanTabs from AlimentDatabase.appContext. Because the IOException is caught and only
 * printed here, the task always reaches onPostExecute.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.io.IOException;

class RefreshFoodDatabaseTask extends AsyncTask<Void, Void, Void> {
    final AlimentDatabaseHelper owner;
    SQLiteDatabase database;




        /**
         * The handle is only used later, in doInBackground, so it must still be open when the task
         * runs.
         */
        public RefreshFoodDatabaseTask(AlimentDatabaseHelper owner, final SQLiteDatabase database) {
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
            try {
                owner.refreshFoodDatabase(database);
            } catch (final IOException e) {
                // The refresh has rolled back, so the old foods stay; onPostExecute still
                // dismisses the dialog and opens the summary.
                e.printStackTrace();
            }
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

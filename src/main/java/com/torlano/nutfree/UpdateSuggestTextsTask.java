/*
 * AsyncTask callbacks split the work by thread: the UI-thread steps show and dismiss the static
 * progress dialog, and only the database update runs on the worker thread.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

/**
 * Calls owner.updateSuggestTexts on the given database in the background. The shared progress
 * dialog stays visible until it finishes, then UserBilanTabs opens.
 */
class UpdateSuggestTextsTask extends AsyncTask<Void, Void, Void> {
    final AlimentDatabaseHelper owner;
    SQLiteDatabase database;




        public UpdateSuggestTextsTask(AlimentDatabaseHelper owner, final SQLiteDatabase database) {
            this.owner = owner;
            this.database = database;
        }


        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            // Runs on the UI thread before the worker starts, so
            // AlimDatabaseActivity.progressDialog must already be set or this throws.
            AlimDatabaseActivity.progressDialog.show();

        }
        @Override
        protected Void doInBackground(Void... params){
            // Runs on the worker thread, so nothing reached from here may touch views.
            owner.updateSuggestTexts(database);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Back on the UI thread, and only after the update has returned.
            AlimDatabaseActivity.progressDialog.dismiss();
            AlimentDatabase.appContext.startActivity(new Intent(
                    AlimentDatabase.appContext, UserBilanTabs.class));
        }

    }

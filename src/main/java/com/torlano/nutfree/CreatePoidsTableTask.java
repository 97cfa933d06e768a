/*
 * Runs the helper's createPoidsTable on a worker thread with the database handle given at
 * construction. AlimDatabaseActivity's static progress dialog is shown beforehand and dismissed
 * afterwards on the UI thread, and then UserBilanTabs is started from AlimentDatabase.appContext.
 * Both statics must be non-null when the task executes.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

class CreatePoidsTableTask extends AsyncTask<Void, Void, Void> {
    final AlimentDatabaseHelper owner;
    SQLiteDatabase database;




        public CreatePoidsTableTask(AlimentDatabaseHelper owner, final SQLiteDatabase database) {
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
            owner.createPoidsTable(database);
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

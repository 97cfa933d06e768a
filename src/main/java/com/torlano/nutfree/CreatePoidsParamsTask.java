/*
 * Runs the helper's createPoidsParamsTableSql and then insertDefaultPoidsParams on a worker
 * thread, using the handle the caller supplies. AlimDatabaseActivity's static progress dialog is
 * shown beforehand on the UI thread and dismissed afterwards, and then UserBilanTabs is started
 * from AlimentDatabase.appContext. Both statics must be set before execute().
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

class CreatePoidsParamsTask extends AsyncTask<Void, Void, Void> {
    final AlimentDatabaseHelper owner;
    SQLiteDatabase database;




        public CreatePoidsParamsTask(AlimentDatabaseHelper owner,final SQLiteDatabase database) {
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
            // The creation statement runs first, on the same handle, so that the default inserts
            // in the next step have their table.
            database.execSQL(AlimentDatabaseHelper.createPoidsParamsTableSql);
            owner.insertDefaultPoidsParams(database);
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

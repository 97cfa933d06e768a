/*
 * Rebuilds the allegations data on a worker thread: createAllegationsTable runs on the given
 * handle, and then importTable loads the "Allegations" rows. The progress dialog and the
 * UserBilanTabs launch follow the same pattern as the other tasks. Both steps run in order, so the
 * import writes into the freshly created table.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.io.IOException;

class ReloadAllegationsTask extends AsyncTask<Void, Void, Void> {
    final AlimentDatabaseHelper owner;
    SQLiteDatabase database;




        public ReloadAllegationsTask(AlimentDatabaseHelper owner, final SQLiteDatabase database) {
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
                owner.createAllegationsTable(database);
                owner.importTable("Allegations");
            } catch (final IOException e) {
                // An IOException becomes an unchecked exception thrown on the worker thread. In
                // that case onPostExecute does not run, so the dialog is not dismissed and
                // UserBilanTabs is not started.
                throw new RuntimeException(e);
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

    };

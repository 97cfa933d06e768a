/*
 * Reloads six tables through importTable in a fixed order, then inserts default PoidsParams rows
 * and calls loadFtsAliments, all on a worker thread. It has no database field and passes the
 * helper's static AlimentDatabaseHelper.database instead, so that static must be set before
 * execute(). The progress dialog is shown before and dismissed after, and then UserBilanTabs opens
 * from AlimentDatabase.appContext.
 */
package com.torlano.nutfree;

import android.content.Intent;
import android.os.AsyncTask;

import java.io.IOException;

class ResetDatabaseTask extends AsyncTask<Void, Void, Void> {
    final AlimentDatabaseHelper owner;




        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            AlimDatabaseActivity.progressDialog.show();

        }

        ResetDatabaseTask(AlimentDatabaseHelper owner) {
            this.owner = owner;
        }

        @Override
        protected Void doInBackground(Void... params){
            // The first IOException skips every later step, and this method does not undo the
            // imports that already ran.
            try {
            owner.importTable("UserJour");
            owner.importTable("UserTypeRepas");
            owner.importTable("UserProfile");
            owner.importTable("Nutriments");
            owner.importTable("Categories");
            owner.importTable("Allegations");
            owner.insertDefaultPoidsParams(AlimentDatabaseHelper.database);

            owner.loadFtsAliments();
            } catch (final IOException e) {
            throw new RuntimeException(e);        }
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

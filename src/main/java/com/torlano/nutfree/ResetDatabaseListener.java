package com.torlano.nutfree;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class ResetDatabaseListener implements
        DialogInterface.OnClickListener
{
    final BaseActivity activity;

    ResetDatabaseListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Deletes the aliments database file of this package, then starts AlimDatabaseActivity to
     * rebuild an empty one.
     */
    public void onClick(DialogInterface dialog, int which){
        //On supprime la base de données
        try{
            // Any exception while deleting is ignored, so the restart below still happens.
            File dbFile = this.activity.getDatabasePath("aliments");
            dbFile.delete();

        }
        catch (Exception e) {
            // Nothing to do
        }
        //On relance l'initialisation de la base vide
        Intent monIntent = new Intent(this.activity.getApplicationContext(), AlimDatabaseActivity.class);
        activity.startActivity(monIntent);
    }
}

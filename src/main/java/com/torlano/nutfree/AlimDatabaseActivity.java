/*
 * Checks on launch whether the local "aliments" SQLite database is installed at the expected
 * version. If it is, UserBilanTabs is started; otherwise a progress dialog is prepared and
 * installation is handed to AlimentDatabase.openDatabase. Debuggable builds finish at once. The
 * version is the four-byte big-endian user-version field at offset 60 of the SQLite file header,
 * compared with the version_database string resource.
 */
package com.torlano.nutfree;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class AlimDatabaseActivity extends BaseActivity {

    Context context;

    /**
     * Assigned only on the install path.
     */
    static ProgressDialog progressDialog;

    private AlimentDatabase db;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.alimdatabaseactivity);

        // quit if the application is debuggable
        boolean debuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        // The return is needed because finish() does not stop the rest of onCreate from running.
        if (debuggable) {
            finish();
            return;
        }

        context = this;

        // The existence check comes first, so the file header is read only after the database
        // opened successfully; for example, a resource of "3" and a header value of 3 skip
        // installation.
        if (databaseExists() && (readDatabaseVersion() == Integer.parseInt(getResources().getString(StringIds.version_database)))) {

            final Intent bilanAvancement = new Intent(AlimDatabaseActivity.this, UserBilanTabs.class);

            startActivity(bilanAvancement);

        } else {

            /* Progress dialogue si on installe */

            progressDialog = new ProgressDialog(AlimDatabaseActivity.this);

            progressDialog.setMessage(getResources().getString(StringIds.message_installation_db));

            // Lets the user dismiss the dialog with the back key.
            progressDialog.setCancelable(true);

            db = new AlimentDatabase(this);

            db.openDatabase(this);

        }

    }

    /**
     * Existence is tested by opening read-only; a failure throws SQLiteException and leaves
     * checkDB null.
     */
    private boolean databaseExists() {

        SQLiteDatabase checkDB = null;

        try {

            String myPath = getDatabasePath("aliments").getPath();

            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

            checkDB.close();

        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }

        return checkDB != null;
    }

    private int readDatabaseVersion() {

        RandomAccessFile fchan = null;

        try {

            fchan = new RandomAccessFile(getDatabasePath("aliments"), "r");

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        try {

            // The SQLite header stores the user version in bytes 60 to 63.
            fchan.seek(60);

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        byte[] res = new byte[4];

        try {

            fchan.read(res, 0, 4);

            fchan.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // ByteBuffer reads big-endian by default, so bytes 00 00 00 05 give 5.
        return ByteBuffer.wrap(res).getInt();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // db is null when the database was already current, so only an install run has something
        // to close.
        if (db != null) {

            db.closeDatabase(this);
        }

    }

}

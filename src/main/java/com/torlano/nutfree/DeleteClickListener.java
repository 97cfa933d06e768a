/*
 * Deletes one weight row on click through the journal fragment's database helper, using the row id
 * it was built with.
 */
package com.torlano.nutfree;

import android.database.Cursor;
import android.view.View;

class DeleteClickListener implements View.OnClickListener
{
	final JournalCursorAdapter adapter;
    private final String rowId;
    private final Cursor cursor;

    DeleteClickListener(JournalCursorAdapter adapter, String rowId, Cursor cursor) {
        this.adapter = adapter;
    	this.rowId = rowId;
        this.cursor = cursor;
    }
    @Override
    public void onClick(View v) {
        adapter.maPoidsJournalFragment.dbHelper.deleteWeightByRowId(Integer.parseInt(rowId));
        // Requery reloads the cursor so the list drops the deleted row.
        cursor.requery();
    }
    
}

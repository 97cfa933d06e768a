package com.torlano.nutfree;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

/**
 * Opens PoidsTabs with the row's date, weight and note. The keys match those
 * PoidsInputFragment.populateFields reads.
 */
class EditClickListener implements View.OnClickListener
{
	
	final JournalCursorAdapter adapter;
	private final Cursor cursor;
	
	EditClickListener(JournalCursorAdapter adapter, Cursor cursor) {
        this.adapter = adapter;
		this.cursor = cursor;
    }
	
	@Override
	public void onClick(View v) {
	    // The tag holds the cursor position stored in bindView. The shared cursor must be moved
	    // there before reading.
	    int position = Integer.parseInt(v.getTag().toString());
	    // need to move the cursor to the position for this row
	    cursor.moveToPosition(position);
	    Intent intent = new Intent(adapter.maPoidsJournalFragment.getActivity(), PoidsTabs.class);
	    Bundle bundle = new Bundle();
	    // Pass the row's date, weight and note to PoidsTabs
	    bundle.putInt("inDate", cursor.getInt(cursor.getColumnIndexOrThrow("ladate")));
	    bundle.putDouble("inPoids", cursor.getDouble(cursor.getColumnIndexOrThrow("ladate_poids_valeur")));
	    bundle.putString("inNote", cursor.getString(cursor.getColumnIndexOrThrow("ladate_note")));
	    // Put Bundle in intent
	    intent.putExtras(bundle);
	    adapter.maPoidsJournalFragment.startActivity(intent);
	}

}

package com.torlano.nutfree;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SimpleCursorAdapter;

/**
 * Adds delete and edit buttons to each journal row. All rows share one cursor.
 */
class JournalCursorAdapter extends SimpleCursorAdapter
{
	
	final PoidsJournalFragment maPoidsJournalFragment;

	JournalCursorAdapter(PoidsJournalFragment poidsJournalFragment, Context context, int layout, Cursor c,
            String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.maPoidsJournalFragment = poidsJournalFragment;
    }
	
	    // binds the data and delete button to each list item
	    @Override
	    public void bindView(View row, Context context, Cursor cursor) {
	        super.bindView(row, context, cursor);
	        // Read at bind time, so each delete listener keeps its own row's _id even after the
	        // cursor moves.
	        final String sRowId = cursor.getString(cursor.getColumnIndex("_id"));
	        // register deleteButton listener
	        ImageButton deleteButton = (ImageButton)row.findViewById(ViewIds.btnSuppr);
	        deleteButton.setOnClickListener(new DeleteClickListener(this, sRowId, cursor));
	        // set edit button's tag to current cursor's position
	        ImageButton editButton = (ImageButton)row.findViewById(ViewIds.btnModif);
	        // The shared cursor sits on whichever row was bound last, so the edit listener uses
	        // this tag to move back to this row.
	        editButton.setTag(cursor.getPosition());
	        // make sure to get the position and create/register the listener based on the current cursor's position
	        editButton.setOnClickListener(new EditClickListener(this, cursor));
	        super.bindView(row, context, cursor);
	    }



	}

/*
 * Supplies one row per day to the nutrient graph list. Each row shows the day label, a bar whose
 * width comes from the fragment's precomputed barWidths, and the percentage value; tapping a row
 * shows that day's total through GraphRowClickListener. All row data is read from the owning
 * fragment's arrays by position, so those arrays must match labels in length.
 */
package com.torlano.nutfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class GraphRowAdapter extends BaseAdapter {

	final NutrimentGraphFragment owner;
	Activity activity;
	String[] labels;

	public GraphRowAdapter(NutrimentGraphFragment owner, Activity activity, String[] labels) {
		super();

		this.owner = owner;
		this.activity = activity;
		this.labels = labels;

	}

	public int getCount() {
		return labels.length;
	}

	public Object getItem(int position) {
		return labels[position];
	}

	public long getItemId(int position) {
		return labels.length;
	}


	public View getView(int position, View convertView, ViewGroup parent) {


		View rowView;

		// A new row is inflated on every call; convertView is not reused.
		rowView = activity.getLayoutInflater().inflate(LayoutIds.userbilanfragmentgraphe_row, null);

		TextView title = rowView.findViewById(ViewIds.title);
   	    TextView colorbar = rowView.findViewById(ViewIds.colortext01);
   	    TextView percentage = rowView.findViewById(ViewIds.text01);

   	    // setWidth takes a width in pixels.
   	    colorbar.setWidth(owner.barWidths[position]);
   	    title.setText(owner.dayLabels[position]);
   	    // The percentage stays zero when the fragment computed none for that day.
   	    percentage.setText(String.valueOf(owner.percentages[position])+"%");

   	    rowView.setOnClickListener(new GraphRowClickListener(this, title, position));

        return rowView;
	}
}

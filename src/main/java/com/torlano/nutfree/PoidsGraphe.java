/*
 * Shows the user's recorded weights over a chosen period as a line chart, with a flat line at the
 * target weight when one is set. onCreate reads the target weight once, keeps WeightDatabase open
 * for the activity's life and wires six period buttons to onClick. onClick turns the pressed
 * button into a start day in seconds for showWeights, which rebuilds all chart data, so a new
 * period replaces the old lines.
 */
package com.torlano.nutfree;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.torlano.nutfree.chart.ChartMarkerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Draws the weights of the chosen period as a line, with the target weight as a second line. Each
 * button picks a period; the screen opens on one month.
 */
public class PoidsGraphe extends BaseActivity implements View.OnClickListener {
	/**
	 * Stays open from onCreate to onDestroy so every period change can query it.
	 */
	private WeightDatabase bdapp;
	private LineChart chart;
	/**
	 * Left at 0.0 when getWeightParams returns null, and showWeights then draws no target line.
	 */
	double targetWeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.poidsgraphe);
		initActivity();
		chart = (LineChart) findViewById(ViewIds.chart1);
		chart.setMarkerView(new ChartMarkerView(this, LayoutIds.custom_marker_view));
		bdapp = new WeightDatabase(this);
		bdapp.open();
		NutriDatabase userData = new NutriDatabase(getBaseContext());
		userData.open();
		// The column is read without moving the cursor, so this relies on getWeightParams
		// returning null or a cursor already on its row.
		Cursor weightParams = userData.getWeightParams();
		if (weightParams != null) {
			targetWeight = weightParams.getDouble(weightParams.getColumnIndex("poids_objectif"));
			weightParams.close();
		}
		userData.close();
		findViewById(ViewIds.graphe1Semaine).setOnClickListener(this);
		findViewById(ViewIds.graphe1mois).setOnClickListener(this);
		findViewById(ViewIds.graphe3mois).setOnClickListener(this);
		findViewById(ViewIds.graphe6mois).setOnClickListener(this);
		findViewById(ViewIds.graphe12mois).setOnClickListener(this);
		findViewById(ViewIds.grapheAll).setOnClickListener(this);
		// Must come after bdapp.open, since this fills the chart through the same path as a tap.
		onClick(findViewById(ViewIds.graphe1mois));
	}

	// Period buttons: the chart starts on the same day one week or N months ago, or shows all
	@Override
	public void onClick(View v) {
		Calendar calendar = Calendar.getInstance();
		if (v.getId() == ViewIds.graphe1Semaine) {
			calendar.add(Calendar.DAY_OF_MONTH, -7);
		} else if (v.getId() == ViewIds.graphe1mois) {
			// Calendar clamps the day: from 31 March, one month back gives the last day of
			// February.
			calendar.add(Calendar.MONTH, -1);
		} else if (v.getId() == ViewIds.graphe3mois) {
			calendar.add(Calendar.MONTH, -3);
		} else if (v.getId() == ViewIds.graphe6mois) {
			calendar.add(Calendar.MONTH, -6);
		} else if (v.getId() == ViewIds.graphe12mois) {
			calendar.add(Calendar.MONTH, -12);
		} else {
			// Epoch 0 read in the local zone, which gives 1 January 1970, or 31 December 1969 in
			// zones west of UTC.
			calendar.setTimeInMillis(0);
		}
		// Only the date reaches dateToSeconds, so the time of day is dropped; Calendar.MONTH is
		// passed as is, from 0 to 11.
		showWeights(bdapp.dateToSeconds(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
	}

	private void showWeights(int since) {
		Cursor cursor = bdapp.getWeightsSince(since);
		if (cursor == null) {
			// Clearing removes the previous period's lines before the empty-list toast.
			chart.clear();
			chart.invalidate();
			Toast.makeText(this, getResources().getString(StringIds.cettelisteestvide_graphe), Toast.LENGTH_LONG).show();
			return;
		}
		SimpleDateFormat dateFormat = bdapp.getDateFormat(this);
		ArrayList<String> dates = new ArrayList<String>();
		ArrayList<Entry> weights = new ArrayList<Entry>();
		ArrayList<Entry> targets = new ArrayList<Entry>();
		do {
			// dates.size() is read before the add below, so the weight, target and label of one
			// row share an x index: 0 for the first row, 1 for the second.
			weights.add(new Entry((float) cursor.getDouble(cursor.getColumnIndex("ladate_poids_valeur")), dates.size()));
			targets.add(new Entry((float) targetWeight, dates.size()));
			dates.add(bdapp.formatDate(cursor.getInt(cursor.getColumnIndex("ladate")), dateFormat, 1));
		} while (cursor.moveToNext());
		cursor.close();
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(new LineDataSet(weights, getResources().getString(StringIds.Poids)));
		// No target line while no target weight is set (0).
		if (targetWeight > 0) {
			LineDataSet targetSet = new LineDataSet(targets, getResources().getString(StringIds.Target));
			targetSet.setColor(getResources().getColor(ColorRes.couleur_principale));
			dataSets.add(targetSet);
		}
		chart.setData(new LineData(dates, dataSets));
		chart.invalidate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (bdapp != null) {
			bdapp.close();
		}
	}
}

/*
 * Hides the chart layout, has loadData run, then shows the layout again. doInBackground does no
 * work of its own: it posts loadData to the UI thread, because loadData changes views.
 */
package com.torlano.nutfree;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

class LoadTask extends AsyncTask<Void, Void, Void> {

	final BilanFragment owner;

	LoadTask(BilanFragment owner) {
		this.owner = owner;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

			// loadingLayout is looked up here, so onPostExecute can read it later.
			owner.loadingLayout = (LinearLayout)owner.rootView.findViewById(ViewIds.linearlayjour);
			owner.loadingLayout.setVisibility(View.GONE);
	}
	
	@Override 
	protected Void doInBackground(Void... params) {
		owner.getActivity().runOnUiThread(new LoadRunnable(this));
		return null;
	}

	@Override
	protected void onProgressUpdate(Void... values) {
	};

	@Override
	protected void onPostExecute(Void result) {
		owner.loadingLayout.setVisibility(View.VISIBLE);
	}
}

/*
 * Reloads the bilan screen: onPreExecute looks up loadingLayout and hides it, doInBackground posts
 * a LoadBilanRunnable that runs refreshDisplay on the UI thread, and onPostExecute shows the
 * layout again.
 */
package com.torlano.nutfree;

import android.os.AsyncTask;
import android.view.View;

class LoadBilanTask extends AsyncTask<Void, Void, Void> {
    final UserBilanFragment fragment;

    LoadBilanTask(UserBilanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // hide the view while its not loaded
        this.fragment.loadingLayout = this.fragment.rootView.findViewById(ViewIds.userbilanid);
        this.fragment.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onProgressUpdate(Void... values) {}

    @Override
    protected Void doInBackground(final Void... params) {
        // refreshDisplay changes views, so it is handed to the UI thread instead of running on
        // this worker thread.
        this.fragment.getActivity().runOnUiThread(new LoadBilanRunnable(this));

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // show content view
        this.fragment.loadingLayout.setVisibility(View.VISIBLE);
    }
}

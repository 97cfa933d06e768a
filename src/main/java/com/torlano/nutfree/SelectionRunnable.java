package com.torlano.nutfree;

/**
 * Puts the weekly gain spinner back on the stored choice once UnitSelectedListener has given it
 * the list of the chosen unit; the kg and lbs lists are parallel, so the index still fits.
 */
class SelectionRunnable implements Runnable {
	final UnitSelectedListener listener;

	SelectionRunnable(UnitSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.weightLossSpinner.setSelection(listener.fragment.weeklyGainIndex);
	}

}

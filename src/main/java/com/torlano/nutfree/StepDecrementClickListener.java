/*
 * Moves the food browser back by pageGroupSize pages, clamped to page 1. The page buttons are
 * refreshed and the page reloaded only when the page actually changes.
 */
package com.torlano.nutfree;

import android.view.View;

class StepDecrementClickListener implements View.OnClickListener {
	final AjouterBrowserAliments owner;

	StepDecrementClickListener(AjouterBrowserAliments owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		// Example: a pageGroupSize of 10 from page 4 gives max(-6, 1) = 1.
		int nouvellePage = Math.max(owner.currentPage - owner.pageGroupSize, 1);
		if (nouvellePage != owner.currentPage) { // Seulement si page courante différente de nouvelle page
			owner.currentPage = nouvellePage;
			owner.updatePageButtons();
			owner.loadPage(owner.currentPage);
		}
	}
}

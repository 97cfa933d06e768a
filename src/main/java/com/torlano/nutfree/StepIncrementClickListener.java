package com.torlano.nutfree;

import android.view.View;

class StepIncrementClickListener implements View.OnClickListener {
	final AjouterBrowserAliments owner;

	StepIncrementClickListener(AjouterBrowserAliments owner) {
		this.owner = owner;
	}  

	/**
	 * Jumps ahead pageGroupSize pages, clamped at pageCount: page 8 with a group of 5 and 10 pages
	 * goes to page 10.
	 */
	public void onClick(View v) {
		int nouvellePage = Math.min(owner.currentPage + owner.pageGroupSize, owner.pageCount); // Min = cas de l'absence de page suivante
		if(nouvellePage != owner.currentPage) { // Seulement si page courante différente de nouvelle page
			owner.currentPage = nouvellePage;
			owner.updatePageButtons();
			owner.loadPage(owner.currentPage);
		}
	}
}

package com.torlano.nutfree;

import android.view.View;

// Ne peut être déclarée privée, la compilation l'indique
class IncrementClickListener implements View.OnClickListener {
	final AjouterBrowserAliments owner;

	IncrementClickListener(AjouterBrowserAliments owner) {
		this.owner = owner;
	}  

	/**
	 * Moves one page forward, stopping at pageCount. Buttons are updated before the page loads,
	 * and nothing happens on the last page.
	 */
	public void onClick(View v) {
		int nouvellePage = Math.min(owner.currentPage+1,owner.pageCount); // Min = cas de l'absence de page suivante
		if(nouvellePage!=owner.currentPage) { // Seulement si page courante différente de nouvelle page
			owner.currentPage = nouvellePage;
			owner.updatePageButtons();
			owner.loadPage(owner.currentPage);
		}
	}
}

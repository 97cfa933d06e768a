package com.torlano.nutfree;

import android.view.View;

// Ne peut être déclarée privée, la compilation l'indique
class DecrementClickListener implements View.OnClickListener {
	final AjouterBrowserAliments owner;

	DecrementClickListener(AjouterBrowserAliments owner) {
		this.owner = owner;
	} 

	/**
	 * Pages start at 1, so on page 1 the click does nothing; otherwise buttons update and the
	 * previous page loads.
	 */
	public void onClick(View v) {
		int nouvellePage = Math.max(owner.currentPage-1, 1);
		if(nouvellePage!=owner.currentPage) { // Seulement si page courante différente de nouvelle page
			owner.currentPage = nouvellePage;
			owner.updatePageButtons();
			owner.loadPage(owner.currentPage);
		}
	}
}

/*
 * Handles clicks on the third mode button. It leaves only that button disabled, stores mode 3 on
 * the AlimentFiche and asks it to redraw its nutrients for mode 3, mirroring the other two mode
 * listeners.
 */
package com.torlano.nutfree;

import android.view.View;
import android.widget.Button;

class ModeThreeClickListener implements View.OnClickListener {
	private final Button oneButton, twoButton, threeButton;
	final AlimentFiche owner;
	ModeThreeClickListener(final AlimentFiche owner, final Button oneButton,
			final Button twoButton, final Button threeButton) {
		this.owner = owner;
		this.oneButton = oneButton;
		this.twoButton = twoButton;
		this.threeButton = threeButton;

	}

	@Override
	public void onClick(final View v) {
		oneButton.setEnabled(true);
		twoButton.setEnabled(true);
		threeButton.setEnabled(false);
		// The mode is stored before the redraw, so the field already holds 3 while
		// afficherNutriments runs.
		owner.mode = 3;
		owner.afficherNutriments(3);
	}

}

/*
 * Handles clicks on the first of three mode buttons. It disables that button and re-enables the
 * other two, so exactly one of the three stays inactive. It then stores mode 1 on the AlimentFiche
 * and redraws its nutrients.
 */
package com.torlano.nutfree;

import android.view.View;
import android.widget.Button;

class ModeOneClickListener implements View.OnClickListener {
	private final Button oneButton, twoButton, threeButton;
	final AlimentFiche owner;

	ModeOneClickListener(final AlimentFiche owner, final Button oneButton, final Button twoButton,
						 final Button threeButton) {
		this.owner = owner;
		this.oneButton = oneButton;
		this.twoButton = twoButton;
		this.threeButton = threeButton;

	}

	@Override
	public void onClick(final View v) {
		oneButton.setEnabled(false);
		twoButton.setEnabled(true);
		threeButton.setEnabled(true);
		// The field is set before the redraw, so anything that reads owner.mode during
		// afficherNutriments sees 1.
		owner.mode = 1;
		owner.afficherNutriments(1);
	}

}

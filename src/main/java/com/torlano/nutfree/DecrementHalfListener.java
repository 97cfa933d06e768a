/*
 * Lowers the weight text of the given input fragment by 0.5 per click, leaving empty text and text
 * that is no number unchanged.
 */
package com.torlano.nutfree;

import android.view.View;

import java.math.BigDecimal;

class DecrementHalfListener implements View.OnClickListener
{
	final PoidsInputFragment maPoidsInputFragment;


	DecrementHalfListener(final PoidsInputFragment poidsInputFragment) {
        this.maPoidsInputFragment = poidsInputFragment;
    }

    @Override
    public void onClick(View v) {
    	Boolean isEditTextEmpty = maPoidsInputFragment.poidsEdit.getText().toString().matches("");
    	if (!isEditTextEmpty) {
    		// BigDecimal keeps the step exact in decimal: "72.3" becomes "71.8", and "0.5" becomes
    		// "0.0" because the one-digit scale is kept.
    		final BigDecimal maDecrement = new BigDecimal("-0.5");
        	final BigDecimal bdPoidsBeforeChange;
        	try {
        		bdPoidsBeforeChange = new BigDecimal(maPoidsInputFragment.poidsEdit.getText().toString());
        	} catch (NumberFormatException e) {
        		// Text that is no number, such as a lone ".", is left as it is.
        		return;
        	}
    		final BigDecimal bdPoidsAfterChange = bdPoidsBeforeChange.add(maDecrement);
    		maPoidsInputFragment.poidsEdit.setText(String.valueOf(bdPoidsAfterChange));
    	}
    }
   
}

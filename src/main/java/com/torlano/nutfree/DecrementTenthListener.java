/*
 * Lowers the weight text of the given input fragment by 0.1 per click; empty text and text that is
 * no number stay unchanged.
 */
package com.torlano.nutfree;

import android.view.View;

import java.math.BigDecimal;

class DecrementTenthListener implements View.OnClickListener
{
	final PoidsInputFragment maPoidsInputFragment;

	DecrementTenthListener(PoidsInputFragment poidsInputFragment) {
        this.maPoidsInputFragment = poidsInputFragment;
    }
	
    @Override
    public void onClick(View v) {
    	Boolean isEditTextEmpty = maPoidsInputFragment.poidsEdit.getText().toString().matches("");
    	if (!isEditTextEmpty) {
    		final BigDecimal maDecrement = new BigDecimal("-0.1");
        	final BigDecimal bdPoidsBeforeChange;
        	try {
        		bdPoidsBeforeChange = new BigDecimal(maPoidsInputFragment.poidsEdit.getText().toString());
        	} catch (NumberFormatException e) {
        		// Text that is no number, such as a lone ".", is left as it is.
        		return;
        	}
    		// The sum keeps the larger scale of the two values, so "72" becomes "71.9" and "72.35"
    		// becomes "72.25"; the result may go below zero, as "0.05" becomes "-0.05".
    		final BigDecimal bdPoidsAfterChange = bdPoidsBeforeChange.add(maDecrement);
    		maPoidsInputFragment.poidsEdit.setText(String.valueOf(bdPoidsAfterChange));
    	}
    }
   
}

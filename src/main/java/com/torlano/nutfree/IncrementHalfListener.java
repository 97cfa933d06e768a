package com.torlano.nutfree;

import android.view.View;

import java.math.BigDecimal;

/**
 * Raises the weight text by 0.5, skipping empty text and text that is no number.
 */
class IncrementHalfListener implements View.OnClickListener
{

	final PoidsInputFragment maPoidsInputFragment;
	
	IncrementHalfListener(PoidsInputFragment poidsInputFragment) {
        this.maPoidsInputFragment = poidsInputFragment;
    }
	
    @Override
    public void onClick(View v) {
    	Boolean isEditTextEmpty = maPoidsInputFragment.poidsEdit.getText().toString().matches("");
    	if (!isEditTextEmpty) {
    		final BigDecimal maIncrement = new BigDecimal("0.5");
        	final BigDecimal bdPoidsBeforeChange;
        	try {
        		bdPoidsBeforeChange = new BigDecimal(maPoidsInputFragment.poidsEdit.getText().toString());
        	} catch (NumberFormatException e) {
        		// Text that is no number, such as a lone ".", is left as it is.
        		return;
        	}
    		// Exact decimal sum, so 69.9 plus 0.5 reads 70.4 rather than a long binary fraction.
    		final BigDecimal bdPoidsAfterChange = bdPoidsBeforeChange.add(maIncrement);
    		maPoidsInputFragment.poidsEdit.setText(String.valueOf(bdPoidsAfterChange));
    	}
    }
  
}

package com.torlano.nutfree;

import android.view.View;

import java.math.BigDecimal;

/**
 * Raises the weight text by 0.1, skipping empty text and text that is no number.
 */
class IncrementTenthListener implements View.OnClickListener
{

	final PoidsInputFragment maPoidsInputFragment;
	
	IncrementTenthListener(PoidsInputFragment poidsInputFragment) {
        this.maPoidsInputFragment = poidsInputFragment;
    }
	
    @Override
    public void onClick(View v) {
    	Boolean isEditTextEmpty = maPoidsInputFragment.poidsEdit.getText().toString().matches("");
    	if (!isEditTextEmpty) {
    		final BigDecimal maIncrement = new BigDecimal("0.1");
        	final BigDecimal bdPoidsBeforeChange;
        	try {
        		bdPoidsBeforeChange = new BigDecimal(maPoidsInputFragment.poidsEdit.getText().toString());
        	} catch (NumberFormatException e) {
        		// Text that is no number, such as a lone ".", is left as it is.
        		return;
        	}
    		// 70.9 becomes 71.0, keeping one decimal place rather than showing 71.
    		final BigDecimal bdPoidsAfterChange = bdPoidsBeforeChange.add(maIncrement);
    		maPoidsInputFragment.poidsEdit.setText(String.valueOf(bdPoidsAfterChange));
    	}
    }


}

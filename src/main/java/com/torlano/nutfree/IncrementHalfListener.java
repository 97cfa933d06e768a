package com.torlano.nutfree;

import android.view.View;

import java.math.BigDecimal;

/**
 * Raises the weight text by 0.5, skipping empty text.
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
        	final BigDecimal bdPoidsBeforeChange = new BigDecimal(maPoidsInputFragment.poidsEdit.getText().toString());
    		// Exact decimal sum, so 69.9 plus 0.5 reads 70.4 rather than a long binary fraction.
    		final BigDecimal bdPoidsAfterChange = bdPoidsBeforeChange.add(maIncrement);
    		maPoidsInputFragment.poidsEdit.setText(String.valueOf(bdPoidsAfterChange));
    	}
    }
  
}

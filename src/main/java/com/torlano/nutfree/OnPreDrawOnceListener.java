/*
 * Runs a task once, just before the view's next draw, then unregisters itself so later draws skip
 * it.
 */
package com.torlano.nutfree;

import android.view.View;
import android.view.ViewTreeObserver;

class OnPreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener
{
	private final Runnable runnable;
	private final View view;

	OnPreDrawOnceListener(Runnable runnable, View view) {
		this.runnable = runnable;
		this.view = view;
	}

    @Override
    public boolean onPreDraw() {
		runnable.run();
		view.getViewTreeObserver().removeOnPreDrawListener(this);
		// Returning true lets that draw go ahead.
		return true;
    }
}

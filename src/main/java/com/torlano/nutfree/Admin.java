/*
 * Shows the layout referenced by LayoutIds.admin, with no further setup.
 */
package com.torlano.nutfree;

import android.app.Activity;
import android.os.Bundle;

public class Admin extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.admin);

	}
}

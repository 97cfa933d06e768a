/*
 * Action bar tab listener that shows one fragment per tab inside fragment_container. The fragment
 * is created from its class name and arguments on first selection. It is then detached when the
 * tab is left and reattached when the tab returns, so the same instance is reused across tab
 * switches.
 */
package com.torlano.nutfree;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

public class FragmentTabListener<T extends Fragment> implements ActionBar.TabListener {

	private Fragment fragment;
	private final Activity activity;
	private final String tag;
	private final Class<T> fragmentClass;
	private final Bundle arguments;

	// Constructeur
	public FragmentTabListener(Activity activity, String tag, Class<T> fragmentClass) {
		this(activity, tag, fragmentClass, null);
	}

	public FragmentTabListener(Activity activity, String tag, Class<T> fragmentClass, Bundle arguments) {
		this.activity = activity;
		this.tag = tag;
		this.fragmentClass = fragmentClass;
		this.arguments = arguments;

		// Verifie si le Fragment est instancié
	    fragment = activity.getFragmentManager().findFragmentByTag(tag);
	    // A fragment already registered under this tag, for example after the activity is
	    // recreated, is detached at once so only the selected tab's fragment stays visible;
	    // onTabSelected then reattaches it.
	    if (fragment != null && !fragment.isDetached()) {
	      FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
	      ft.detach(fragment);
	      ft.commit();
	    }
	}

	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		if (fragment == null) {
			// Le fragment n'existe pas encore, on l'instantie
			fragment = Fragment.instantiate(activity, fragmentClass.getName(), arguments);
			ft.add(ViewIds.fragment_container, fragment, tag);
		} else {
			ft.attach(fragment);
		}
	}

	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		if (fragment != null) {
			ft.detach(fragment);
		}
	}

	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		// unused
	}

}

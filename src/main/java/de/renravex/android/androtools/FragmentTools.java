/*
 * Places a new fragment into a container view. The activity and fragment overloads pick the
 * support or child fragment manager and share one implementation.
 */
package de.renravex.android.androtools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import de.renravex.common.utilities.StringUtils;

public class FragmentTools {

	public static Fragment embedFragment(Class<?> clazz, int resId, FragmentActivity parent, String tag, Bundle args) throws IllegalAccessException, InstantiationException {
		return embedFragment(clazz, resId, parent.getSupportFragmentManager(), tag, args);
	}
	
	public static Fragment embedFragment(Class<?> clazz, int resId, Fragment parent, String tag, Bundle args) throws IllegalAccessException, InstantiationException {
		return embedFragment(clazz, resId, parent.getChildFragmentManager(), tag, args);
	}
	
	public static Fragment embedFragment(Class<?> clazz, int resId, FragmentManager parent, String tag, Bundle args) throws IllegalAccessException, InstantiationException {
		// The class needs an accessible no-argument constructor; otherwise newInstance throws one
		// of the declared exceptions.
		Fragment child = (Fragment)clazz.newInstance();
		if(args != null) {
			child.setArguments(args);
		}
		FragmentTransaction trans = parent.beginTransaction();
		// A tag, when given, lets the child be found later through the fragment manager.
		if(StringUtils.isEmpty(tag)) {
		    trans.replace(resId, child);
		} else {
		    trans.replace(resId, child, tag);
		}
		// commit only schedules the transaction, so the returned fragment is not yet attached when
		// this method returns.
		trans.commit();
		return child;
	}
	
	public static final View findView(View inflated, int resId) {
		return inflated.findViewById(resId);
	}
}

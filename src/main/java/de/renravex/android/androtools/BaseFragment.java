/*
 * Routes activity results to nested fragments. A child whose parent is a BaseFragment registers
 * the request code with that parent, keyed to the child's identity, and starts the activity
 * through it. When the result arrives, the parent looks up the code, removes it and passes the
 * result to the matching child. The map from code to identity is saved as two parallel int arrays
 * and rebuilt in onCreate.
 */
package de.renravex.android.androtools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.List;

public class BaseFragment extends SherlockFragment {

	private static final String STATE_REQUEST_CODES = "de.renravex.android.androtools.BaseFragment.requestCodes";
	private static final String STATE_CHILDREN = "de.renravex.android.androtools.BaseFragment.children";

	private SparseIntArray requestCodes = null;
	
	public BaseFragment() {
		super();
	}
	
	public void registerRequestCode(int requestCode, int objectHash) {
		getRequestCodes().put(requestCode, objectHash);
	}

	/**
	 * The pending requests outlive a re-creation of the fragments, e.g. while the started activity
	 * is open.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null && savedInstanceState.containsKey(STATE_REQUEST_CODES)) {
			int[] codes = savedInstanceState.getIntArray(STATE_REQUEST_CODES);
			int[] children = savedInstanceState.getIntArray(STATE_CHILDREN);
			// onSaveInstanceState always writes both arrays together with equal length, so their
			// indexes line up.
			for(int i = 0; i < codes.length; i++) {
				getRequestCodes().put(codes[i], children[i]);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		SparseIntArray codes = getRequestCodes();
		int[] keys = new int[codes.size()];
		int[] values = new int[codes.size()];
		for(int i = 0; i < keys.length; i++) {
			keys[i] = codes.keyAt(i);
			values[i] = codes.valueAt(i);
		}
		outState.putIntArray(STATE_REQUEST_CODES, keys);
		outState.putIntArray(STATE_CHILDREN, values);
	}

	/** A child's tag stays the same when it is re-created; a child without a tag is known by its hash. */
	private static int identity(Fragment fragment) {
		return fragment.getTag() != null ? fragment.getTag().hashCode() : fragment.hashCode();
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		Fragment parentFragment = getParentFragment();
		if(parentFragment instanceof BaseFragment) {
			BaseFragment bF = (BaseFragment) parentFragment;
			// Each level registers and then calls its own parent, so in a deeper chain of
			// BaseFragments every parent records the code. Example: a child tagged "list" that
			// starts code 5 stores 5 -> "list".hashCode() in its parent.
			bF.registerRequestCode(requestCode, identity(this));
			parentFragment.startActivityForResult(intent, requestCode);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(!checkNestedFragmentsForResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	protected boolean checkNestedFragmentsForResult(int requestCode, int resultCode, Intent data) {
		SparseIntArray codes = getRequestCodes();
		int fragmentHash = codes.get(requestCode);
		// SparseIntArray.get returns 0 for an unknown code, so 0 means the code was not registered
		// by a child.
		if(fragmentHash == 0) {
			return false;
		}
		// The entry is removed before dispatch, so each code reaches a child at most once. If no
		// child matches, false lets onActivityResult fall back to the default handling.
		codes.delete(requestCode);
		List<Fragment> children = getChildFragmentManager().getFragments();
		if(children != null) {
			for(Fragment child : children) {
				if(child != null && identity(child) == fragmentHash) {
					child.onActivityResult(requestCode, resultCode, data);
					return true;
				}
			}
		}
		return false;
	}

	public SparseIntArray getRequestCodes() {
		if(requestCodes == null) {
			requestCodes = new SparseIntArray();
		}
		return requestCodes;
	}
}

package de.renravex.android.androtools;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.List;

/**
 * Routes activity results to nested fragments. A child's request is started through its parent,
 * which remembers which child asked.
 */
public class BaseFragment extends SherlockFragment {

	private SparseIntArray requestCodes = null;
	
	public BaseFragment() {
		super();
	}
	
	public void registerRequestCode(int requestCode, int objectHash) {
		getRequestCodes().put(requestCode, objectHash);
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		Fragment parentFragment = getParentFragment();
		if(parentFragment instanceof BaseFragment) {
			BaseFragment bF = (BaseFragment) parentFragment;
			// The parent's override does the same at each level, so deeper nesting registers with
			// every ancestor.
			bF.registerRequestCode(requestCode, hashCode());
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
		SparseIntArray requestCodes2 = getRequestCodes();
		int fragmentHash = requestCodes2.get(requestCode);
		// SparseIntArray.get returns 0 for a missing key, so a hash of 0 counts as unregistered.
		if(fragmentHash == 0) {
			return false;
		}
		// The entry is removed before delivery, so each request delivers at most once. If no child
		// matches, the result goes to this fragment's super.
		requestCodes2.delete(requestCode);
		List<Fragment> children = getChildFragmentManager().getFragments();
		if(children != null) {
			for(Fragment child : children) {
				if(child.hashCode() == fragmentHash) {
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

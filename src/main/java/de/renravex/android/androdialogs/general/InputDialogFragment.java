package de.renravex.android.androdialogs.general;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import de.renravex.android.androdialogs.BaseDialogFragment;
import de.renravex.android.androdialogs.R;
import de.renravex.android.androdialogs.interceptors.ViewInterceptor;

/**
 * Shows a caller-supplied layout with confirm and discard buttons, whose clicks go to this
 * fragment.
 */
public class InputDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {
	
	private static final String ARG_LAYOUT = "layoutResId";

	private ViewInterceptor interceptor = null;
	
	/**
	 * Used by the fragment manager to re-create a shown dialog: the layout comes from the
	 * arguments, while the interceptor and the handler given in code are not kept.
	 */
	public InputDialogFragment() {
		super(false);
	}

	public InputDialogFragment(int dialogLayoutResId, ViewInterceptor interceptor) {
		super();
		this.interceptor = interceptor;
		Bundle args = new Bundle();
		args.putInt(ARG_LAYOUT, dialogLayoutResId);
		setArguments(args);
	}
	
	@Override
	protected void populateDialog(AlertDialog.Builder builder) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// No parent at inflation, because the view is attached through builder.setView.
		View view = inflater.inflate(getArguments().getInt(ARG_LAYOUT), null);
		// The interceptor may be null. When set, it can fill or wire the inflated view before the
		// builder receives it.
		if(interceptor != null) {
			interceptor.intercept(view);
		}
		builder.setView(view);
		builder.setPositiveButton(R.string.confirm, this);
		builder.setNegativeButton(R.string.discard, this);
	}
}

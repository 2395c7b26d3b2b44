package de.renravex.android.androdialogs.general;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import de.renravex.android.androdialogs.BaseDialogFragment;
import de.renravex.android.androdialogs.interceptors.ViewInterceptor;

/**
 * DialogFragment for displaying a layout.
 * @see BaseDialogFragment
 */
public class DisplayDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {
	
	/** Id of the layout to populate. */
	private int layoutResId = 0;
	
	private ViewInterceptor interceptor = null;
	
	/**
	 * The dialog gets only the inflated layout and no buttons. registerHandler is cleared after
	 * the base constructor has run, so this value is the one that stays.
	 */
	public DisplayDialogFragment(int dialogLayoutResId, ViewInterceptor interceptor) {
		super(false);
		layoutResId = dialogLayoutResId;
		this.interceptor = interceptor;
		registerHandler = false;
	}
	
	@Override
	protected void populateDialog(AlertDialog.Builder builder) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated without a parent because the AlertDialog supplies the container through
		// setView.
		View view = inflater.inflate(layoutResId, null);
		// The interceptor is optional. It runs before setView, so its changes are in place when
		// the dialog is built.
		if(interceptor != null) {
			interceptor.intercept(view);
		}
		builder.setView(view);
	}
}

package de.renravex.android.androdialogs.interceptors;

import android.view.View;

/**
 * Interceptor used to modify the dialog's view.
 */
public interface ViewInterceptor {

	/**
	 * Callback function that enables modification of the dialog view.
	 * @param view The dialog view
	 */
	public void intercept(View view);
}

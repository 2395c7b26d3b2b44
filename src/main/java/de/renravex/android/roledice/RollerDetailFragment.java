/*
 * Shows the app's version name: onCreate formats it once into versionText from the package info,
 * and onCreateView puts it into the version TextView of the inflated layout.
 */
package de.renravex.android.roledice;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

public class RollerDetailFragment extends SherlockFragment
{
    private String versionText = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Flag 0 requests only the basic package info, which includes versionName.
        try {
            final Activity activity = getActivity();
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionText = String.format(getString(R.string.fmt_app_version_name), pi.versionName);
        }
        catch (final PackageManager.NameNotFoundException e) {
            // If the package can't be found, a fixed placeholder string is formatted in place of
            // the version name.
            versionText = String.format(getString(R.string.fmt_app_version_name), "W.T.F");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_roller_detail, container, false);

        final TextView tv = (TextView)rootView.findViewById(R.id.id_app_version);
        // versionText was already set in onCreate, which runs before onCreateView.
        tv.setText(versionText);

        return rootView;
    }
}

package de.renravex.android.roledice;

/**
 * Callback that ignores selections; the roller list uses it while no activity is attached.
 */
public class NoOpItemSelectedCallback implements RollerListFragment.ItemSelectedCallback
{
	@Override
	public void onItemSelected(int position, int id)
	{
	}
}

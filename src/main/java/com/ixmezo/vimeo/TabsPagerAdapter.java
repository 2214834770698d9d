package com.ixmezo.vimeo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {

		SherlockFragment fragment = null;

		// Case order sets page order. An index outside 0-2 leaves the fragment null.
		switch (index) {
		case 0:
			fragment=new AllVideosFragment();
			break;
		case 1:
			fragment=new LatestFragment();
			break;
		case 2:
			fragment=new FavoriteFragment();
			break;

		}

		return fragment;
	}

	/**
	 * Keep this equal to the cases in getItem, which returns null past them.
	 */
	@Override
	public int getCount() {
		// get item count - equal to number of tabs
		return 3;
	}

}

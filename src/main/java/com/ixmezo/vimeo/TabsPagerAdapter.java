/*
 * Supplies the three pages of a fragment view pager, building a new fragment for the playlists,
 * videos or favorites page when the pager asks for position 0, 1 or 2.
 */
package com.ixmezo.vimeo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmezo.Ui.UiFavorites;
import com.ixmezo.Ui.UiPlayListsView;
import com.ixmezo.Ui.UiVideosList;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {

		Fragment fragment = null;

		// Any index outside 0 to 2 matches no case, so null is returned.
		switch (index) {
		case 0:
			fragment=new UiPlayListsView();
			break;
		case 1:
			fragment=new UiVideosList();
			break;
		case 2:
			fragment=new UiFavorites();
			break;

		}

		return fragment;
	}

	/**
	 * Must equal the number of cases in getItem.
	 */
	@Override
	public int getCount() {
		// get item count - equal to number of tabs
		return 3;
	}

}

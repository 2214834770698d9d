/*
 * Base fragment that caches the host activity in ac and hands view building to initViews, so
 * subclasses can use ac while they build their views. It also holds a DrawerLayout that is set
 * from outside.
 */
package com.ixmezo.Ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class  ModelFragment  extends Fragment implements AdapterView.OnItemClickListener{
	Activity ac;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Set before initViews runs, because subclasses use ac there to load font assets.
		ac = getActivity();
		return initViews(inflater, container, savedInstanceState);
	}
	public abstract View initViews(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState);
	
	private DrawerLayout drawer_layout;

	
	public DrawerLayout getDrawer_layout() {
		return drawer_layout;
	}

	public void setDrawer_layout(DrawerLayout drawer_layout) {
		this.drawer_layout = drawer_layout;
	}
	
}

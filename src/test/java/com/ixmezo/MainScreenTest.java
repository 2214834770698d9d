package com.ixmezo;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void firstStartListsThePlayListsAndTheFirstListsVideos() throws Exception {
		final Act_MainView main = Host.startApp();
		final ListView playLists = (ListView) main.uiPlayListsView.getView().findViewById(R.id.lv);
		Host.waitFor(() -> playLists.getAdapter() != null && playLists.getAdapter().getCount() == 4);
		TextView title = (TextView) main.uiVideosList.getView().findViewById(R.id.tv_play_list_title);
		assertEquals("Breakfast", title.getText().toString());
		assertEquals(3, ((ListView) main.uiVideosList.getView().findViewById(R.id.lv)).getAdapter().getCount());
	}
}

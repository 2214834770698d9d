/*
 * Shows the stored News rows as a list. onCreate sets up the global image loader with memory and
 * disk caching, reads every row of the "News" table once, copies each into a SampleItem in the
 * adapter, and opens the web-view screen with the tapped row's fields. The click handler indexes
 * the same contacts list the adapter was filled from, so the two must keep the same order and
 * length. A button opens the in-app purchase screen.
 */
package com.ixmezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class MainActivityGCM extends Activity implements View.OnClickListener{
	ListView list;
	Context context;
	LayoutInflater inflater;
	SampleAdapter adapter ;
	List<News> contacts;
	private DisplayImageOptions options;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aactivity_main);
		list=(ListView)findViewById(R.id.list);
		 
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true).build();

		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(options);
		ImageLoaderConfiguration config= builder.build();
			// The ImageLoader singleton must be initialised before displayImage is called in the
			// adapter's getView.
			ImageLoader.getInstance().init(config);
			new DatabaseHandler(MainActivityGCM.this);
			
			

		ImageButton fb_button=(ImageButton)findViewById(R.id.fb_button);
			fb_button.setOnClickListener(this);
		inflater=(LayoutInflater)MainActivityGCM.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			adapter = new SampleAdapter(MainActivityGCM.this);
			
			 // Read only once, so rows stored later appear only after the activity is created
			 // again.
			 contacts = new DatabaseHandler(MainActivityGCM.this).getAllContacts("News");
 		for (News cn : contacts) {
 		
		// getCode becomes the item's code, used as the image URL, and getSeen becomes seen, which
		// decides whether that image is loaded.
		adapter.add(new SampleItem(cn.getID(), cn.getName(), cn.getDate(), cn.getLink(),cn.getCode(), cn.getSeen()));
		}
			
		list.setAdapter(adapter);
		
	
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int  position,
					long id) {
				Intent in=new Intent(MainActivityGCM.this,CustomeWebView.class);
				in.putExtra("link", contacts.get(position).getLink());
				// The extra keys do not match the field names: "ilink" gets seen, "text" gets code
				// and "tag" gets the name.
				in.putExtra("ilink",  contacts.get(position).getSeen());
				in.putExtra("text", contacts.get(position).getCode());
				in.putExtra("date", contacts.get(position).getDate());
				in.putExtra("tag", contacts.get(position).getName());
				in.putExtra("type", 2);
				startActivity(in);
 			}
		});
		
		
	}
	
	
	public void showAlert(String title, String msg) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				}).create().show();
	}

	

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Holds one News row for display; a non-empty seen makes the row load code as an image.
	 */
	private class SampleItem {
		public String name;
		public String date;
		public String link;
		public String code;
		public String seen;
		public int id ;
		public SampleItem(int i,String name, String date, String link,String src,String seen) {
			this.id=i;
			this.name = name;
			this.date = date;
			this.code=src;
			this.link=link;
			this.seen=seen;
		}
	}
	public class SampleAdapter extends ArrayAdapter<SampleItem> {
		public SampleAdapter(Context context) {
			super(context, 0);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A new row is inflated on every call and convertView is ignored; passing parent with
			// attachToRoot false applies the list's layout params without adding the row to it.
			View view = inflater.inflate(R.layout.result_row, parent,false);
			// Going by the code, the view with id date shows the item's name and the view with id
			// msg shows its date.
			TextView title = (TextView) view.findViewById(R.id.date);
			TextView branch = (TextView) view.findViewById(R.id.msg);
			ImageView v=(ImageView)view.findViewById(R.id.img);
			try {
				
				title.setText(Html.fromHtml(getItem(position).name));
				branch.setText(Html.fromHtml(getItem(position).date));
				// A null seen throws here, and the catch below leaves the row with its text set
				// but no image.
				if(getItem(position).seen.length()>0)
				ImageLoader.getInstance().displayImage(getItem(position).code, v,options);

				// Selecting and focusing the view lets a TextView set to marquee ellipsizing
				// scroll.
				branch.setSelected(true);
				branch.requestFocus();
				
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			
			return view;

		}
	}

	@Override
	public void onClick(View v) {
		// Only the purchase button is registered with this listener; any other id is ignored.
		if(v.getId()==R.id.fb_button){
			Intent faceBook=new Intent(MainActivityGCM.this,Inappurchase.class);
			startActivity(faceBook);
		}
	}
	

}

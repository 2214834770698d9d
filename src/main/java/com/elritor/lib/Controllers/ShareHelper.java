/*
 * Builds a plain-text ACTION_SEND intent from the subject and text, asks the package manager which
 * activities accept it, and shows them as icon-and-label cells in a grid dialog. share() fills
 * apps and dialog, and onItemClick relies on both, so share() must run before any click. Tapping a
 * cell rebuilds the same intent aimed at that app's activity, starts it and dismisses the dialog.
 */
package com.elritor.lib.Controllers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritor.lib.R;

import java.util.List;

/**
 * Shares text through a chooser of the apps that take a plain-text ACTION_SEND.
 */
public class ShareHelper implements AdapterView.OnItemClickListener {

	Context context;
	String subject;
	String text;
	List<ResolveInfo> apps;
	Dialog dialog;

	/** The texts are the text to share; the first one is sent. */
	public ShareHelper(Context context, String subject, String... texts) {
		this.context = context;
		this.subject = subject;
		// Only the first text is kept. Passing no texts throws ArrayIndexOutOfBoundsException.
		this.text = texts[0];
	}

	public void share() {
		final PackageManager pm = context.getPackageManager();
		apps = pm.queryIntentActivities(sendIntent(), 0);
		dialog = new Dialog(context);
		dialog.setTitle(R.string.str_share);
		dialog.setContentView(R.layout.dialog_share_us_chooser);
		GridView grid = (GridView) dialog.findViewById(R.id.resolver_grid);
		grid.setAdapter(new ArrayAdapter<ResolveInfo>(context,
				R.layout.griditem_share_us, apps) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled cell when the grid offers one and inflates griditem_share_us
				// only otherwise.
				View v = convertView != null ? convertView : LayoutInflater.from(
						context).inflate(R.layout.griditem_share_us, parent, false);
				ResolveInfo app = getItem(position);
				((ImageView) v.findViewById(android.R.id.icon)).setImageDrawable(app.loadIcon(pm));
				((TextView) v.findViewById(android.R.id.text1)).setText(app.loadLabel(pm));
				return v;
			}
		});
		grid.setOnItemClickListener(this);
		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes apps, which the adapter shows in the same order.
		ActivityInfo app = apps.get(position).activityInfo;
		// setClassName pins the intent to the chosen activity, so it is delivered there directly.
		Intent send = sendIntent().setClassName(app.packageName, app.name);
		context.startActivity(send);
		dialog.dismiss();
	}

	/**
	 * Built fresh for both the query and the send, so both carry the same type, subject and text.
	 */
	private Intent sendIntent() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, subject);
		send.putExtra(Intent.EXTRA_TEXT, text);
		return send;
	}
}

/*
 * Creates a themed dialog, fills its message view and shows it in one static call. The dialog is
 * returned so the caller can dismiss it later.
 */
package com.elritor.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.elritor.lib.R;

/**
 * A small loading dialog: the spinner image over the message, on the progress_hud layout.
 */
public class ProgressHUD extends Dialog {

	public ProgressHUD(Context context, int theme) {
		super(context, theme);
	}

	public static ProgressHUD show(Context context, CharSequence message,
			boolean indeterminate, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		ProgressHUD dialog = new ProgressHUD(context, R.style.ProgressHUD);
		dialog.setContentView(R.layout.progress_hud);
		TextView txt = (TextView) dialog.findViewById(R.id.message);
		// A null or empty message hides the text view, leaving only the rest of the layout
		// visible.
		if (message == null || message.length() == 0) {
			txt.setVisibility(View.GONE);
		} else {
			txt.setText(message);
		}
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}

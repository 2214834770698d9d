/*
 * Loads the URL from the launching intent's "link" extra into the layout's WebView when the
 * activity is created.
 */
package com.ixmezo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page that the "link" extra names.
 */
public class CustomeWebView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custome_web_view);
		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.loadUrl(getIntent().getStringExtra("link"));
	}

}

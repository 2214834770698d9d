/*
 * Shows an about screen whose buttons leave the app: two open web links taken from string
 * resources, one opens a store search, one composes an email, and back closes the screen. onCreate
 * applies the locale, inflates the layout, looks up the buttons, sets the title font from assets
 * and routes every button to the single onClick, which dispatches by view id.
 */
package com.ixmezo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elritor.lib.ui.ButtonWithHover;

import java.util.Locale;

public class Act_AboutApp extends Activity implements View.OnClickListener {

	ButtonWithHover btn_facebook, btn_twitter, instagram_square, mail_square,
			btn_back;
	TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// init language
		initLang();

		// The locale is applied before inflating, so the layout's strings resolve against the
		// chosen language.
		setContentView(R.layout.act_about_app);

		btn_facebook = (ButtonWithHover) findViewById(R.id.btn_facebook);
		btn_twitter = (ButtonWithHover) findViewById(R.id.btn_twitter);
		instagram_square = (ButtonWithHover) findViewById(R.id.btn_instagram);
		mail_square = (ButtonWithHover) findViewById(R.id.btn_mail);
		btn_back = (ButtonWithHover) findViewById(R.id.btn_back);

		tv_title = (TextView) findViewById(R.id.tv_title);

		Typeface tf_normal = Typeface.createFromAsset(getAssets(),
				"fonts/font.otf");
		tv_title.setTypeface(tf_normal);

		btn_facebook.setOnClickListener(this);
		btn_twitter.setOnClickListener(this);
		instagram_square.setOnClickListener(this);
		mail_square.setOnClickListener(this);
		btn_back.setOnClickListener(this);

	}

	/**
	 * Reads the language code from the app_lang resource, makes it the JVM default and pushes it
	 * into the base context's resources, so later resource lookups here use that language whatever
	 * the device setting is.
	 */
	private void initLang() {
		final String languageToLoad = getString(R.string.app_lang);
		final Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		final Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		case R.id.btn_facebook:
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(getString(R.string.about_app_facebook)));
			startActivity(intent);
			break;

		case R.id.btn_twitter:
			Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri
					.parse(getString(R.string.about_app_twitter)));
			startActivity(intent2);
			break;

		case R.id.btn_instagram:
			// The button with id btn_instagram opens a store search URI rather than a web page.
			Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:Example+Apps"));
			startActivity(intent3);
			break;

		case R.id.btn_mail:
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type narrows the chooser to apps that handle email messages.
			emailIntent.setType("message/rfc822");
			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { getString(R.string.about_app_mail) });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.contact_us));
			// If no app can take the intent, the ActivityNotFoundException is swallowed and the
			// click does nothing.
			try {
				startActivity(Intent
						.createChooser(emailIntent, "Send mail..."));

			} catch (ActivityNotFoundException ex) {
				// no mail client installed
			}
			break;

		}
	}

}

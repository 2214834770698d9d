/*
 * Sets up the app process: after Sugar ORM's own setup it applies the configured locale, then on a
 * background thread registers with Parse push only when both parse_app_id and parse_client_key
 * resources hold something other than the text "null". Pushes then open SplashActivity by default,
 * and the installation record is saved in the background.
 */
package com.ixmezo;

import android.content.res.Configuration;

import com.orm.SugarApp;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;
import com.ixmezo.vimeo.SplashActivity;

import java.util.Locale;

public class App extends SugarApp {
	@Override
	public void onCreate() {
		super.onCreate();
		initLang();
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (!getString(R.string.parse_app_id).equals("null")
						&& !getString(R.string.parse_client_key).equals("null")) {
					Parse.initialize(App.this, getString(R.string.parse_app_id),
							getString(R.string.parse_client_key));

					PushService.setDefaultPushCallback(App.this,
							SplashActivity.class);
					ParseInstallation.getCurrentInstallation()
							.saveInBackground();
				}
			}
		}).start();

	}

	/**
	 * The same locale routine as the activities, applied here to the application's base context.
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

}

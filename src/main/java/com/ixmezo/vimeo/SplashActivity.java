package com.ixmezo.vimeo;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.ixmezo.Act_MainView;
import com.ixmezo.R;

public class SplashActivity extends SherlockActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		getSupportActionBar().hide();
		/* Background thread that starts the main activity 
         * and closes this splash screen after about two seconds.*/
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// Twenty 100 ms sleeps make about 2000 ms in all.
					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					// interrupted: go on to the main activity right away
				} finally {
					// The finally block runs whether the wait ends or is interrupted.
					Intent i = new Intent(getApplicationContext(), Act_MainView.class);
					startActivity(i);
					// Finishing keeps Back from returning to the splash.
					finish();
				}

			}
		};
		splashThread.start();
	}

}

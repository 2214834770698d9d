/*
 * Shows a notice screen whose title, emoticon and message come from the APP_CUSTOM shared
 * preferences, each with a built-in default when its key is absent. Links in the message become
 * clickable, and tapping the message itself opens CustomeWebView with the stored link, while the
 * fb_button opens the in-app purchase screen.
 */
package com.ixmezo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class DailogeNotice extends Activity implements View.OnClickListener {
    TextView date, code, msg, flink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gcm_dialog);

        date = (TextView) findViewById(R.id.date);
        code = (TextView) findViewById(R.id.code);
        msg = (TextView) findViewById(R.id.msg);

        final SharedPreferences prefs = getSharedPreferences("APP_CUSTOM", MODE_PRIVATE);
        date.setText(prefs.getString("title", "Update Notice"));
        code.setText(prefs.getString("emotion", ":)"));
        msg.setText(prefs.getString("message", "Hello,"));
        Linkify.addLinks(msg, Linkify.ALL);

        ImageButton fbButton = (ImageButton) findViewById(R.id.fb_button);
        fbButton.setOnClickListener(this);

        // The final prefs object lets this listener read the "link" key at click time, falling
        // back to a default address when none is stored.
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), CustomeWebView.class);
                i.putExtra("link", prefs.getString("link", "http://www.studio.example"));
                startActivity(i);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_button:
                Intent i = new Intent(this, Inappurchase.class);
                startActivity(i);
                break;
        }
    }
}

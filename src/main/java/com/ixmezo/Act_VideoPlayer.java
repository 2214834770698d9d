/*
 * Appends the video id as a video_id query parameter to VIDEO_INFO_URL and starts the request
 * through ConnectionController, with a loading dialog. The controller calls back on the UI thread.
 * onConnectionDone scans the JSON streams and starts the first preferred match. No match,
 * unreadable JSON and a failed request all end in onConnectionError, which shows a toast and
 * closes the activity.
 */
package com.ixmezo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;
import android.widget.VideoView;

import com.elritor.lib.InternetConnections.ConnectionController;
import com.ixmezo.play.Format;
import com.ixmezo.play.VideoId;
import com.ixmezo.play.YouTubeId;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the video whose id comes as the "video_id" extra: asks the video-info service for its
 * streams and plays the first one in a format that VideoView can play.
 */
public class Act_VideoPlayer extends Activity implements
		ConnectionController.onConnectionController {

	/** Formats that VideoView plays, best first: MP4 720p, MP4 360p, 3GP. */
	static final Format[] PLAYABLE = { new Format(22), new Format(18),
			new Format(36), new Format(17) };

	VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video_player);
		videoView = (VideoView) findViewById(R.id.video_view);

		YouTubeId id = new VideoId(getIntent().getStringExtra("video_id"));
		// The code 0 is only echoed back to the callbacks, and this activity ignores it.
		ConnectionController connection = new ConnectionController(this, 0);
		connection.setShowLoadingDialog(true);
		connection.setLoadingDialogMSG(getString(R.string.loading_video));
		connection.setOnConnectionDone(this);
		connection.startGetConnectoin(Uri.parse(getString(R.string.VIDEO_INFO_URL))
				.buildUpon().appendQueryParameter("video_id", id.getId()).toString());
	}

	@Override
	public void onConnectionDone(int code, String response,
			HttpResponse httpResponse) {
		try {
			JSONArray streams = new JSONObject(response).getJSONArray("streams");
			// The outer loop walks PLAYABLE and the inner loop walks the streams, so preference
			// order beats the service's listing order. For example, if the streams list format 18
			// before 22, then 22 plays.
			for (Format format : PLAYABLE) {
				for (int x = 0; x < streams.length(); x++) {
					JSONObject stream = streams.getJSONObject(x);
					if (format.equals(new Format(stream.getString("format")))) {
						videoView.setVideoURI(Uri.parse(stream.getString("url")));
						videoView.start();
						return;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached when no stream matches or the JSON lacks streams, format or url, so those cases
		// end the same way as a failed request.
		onConnectionError(code, response);
	}

	@Override
	public void onConnectionError(int code, String error) {
		Toast.makeText(this, R.string.video_not_available, Toast.LENGTH_SHORT).show();
		// Closes the player, so the user returns to the screen that opened it.
		finish();
	}

	@Override
	public void onConnectionStarted(int code, String url) {
	}

}

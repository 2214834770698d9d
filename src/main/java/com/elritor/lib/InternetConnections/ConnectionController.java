package com.elritor.lib.InternetConnections;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elritor.lib.ui.ProgressHUD;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * Runs a GET off the UI thread and hands the answer back on the UI thread, with the code given to
 * the constructor. An answer of 400 or more, or a failed request, goes to onConnectionError. The
 * services are plain http, so that is the only scheme registered: HttpClient's TLS set-up needs
 * classes that Android's own copies of a few org.apache.http ones lack.
 */
public class ConnectionController {

	Context context;
	int code;
	boolean showLoadingDialog;
	boolean loadingDialogCancelable = true;
	String loadingDialogMSG;
	onConnectionController listener;

	public ConnectionController(Context context, int code) {
		this.context = context;
		this.code = code;
	}

	public void startGetConnectoin(final String url) {
		final Handler handler = new Handler(Looper.getMainLooper());
		final ProgressHUD hud = showLoadingDialog ? ProgressHUD.show(context,
				loadingDialogMSG, true, loadingDialogCancelable, null) : null;
		listener.onConnectionStarted(code, url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpResponse response = null;
				String body;
				try (CloseableHttpClient client = HttpClients.custom().setConnectionManager(
						new BasicHttpClientConnectionManager(RegistryBuilder
								.<ConnectionSocketFactory> create().register("http",
										PlainConnectionSocketFactory.INSTANCE).build())).build()) {
					response = client.execute(new HttpGet(url));
					body = EntityUtils.toString(response.getEntity(), "UTF-8");
				} catch (Exception e) {
					body = e.toString();
				}
				final HttpResponse httpResponse = response;
				final String result = body;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (hud != null) {
							hud.dismiss();
						}
						if (httpResponse != null
								&& httpResponse.getStatusLine().getStatusCode() < 400) {
							listener.onConnectionDone(code, result, httpResponse);
						} else {
							listener.onConnectionError(code, result);
						}
					}
				});
			}
		}).start();
	}

	public void setShowLoadingDialog(boolean showLoadingDialog) {
		this.showLoadingDialog = showLoadingDialog;
	}

	public void setLoadingDialogCancelableStatus(boolean cancelable) {
		this.loadingDialogCancelable = cancelable;
	}

	public void setLoadingDialogMSG(String loadingDialogMSG) {
		this.loadingDialogMSG = loadingDialogMSG;
	}

	public void setOnConnectionDone(onConnectionController listener) {
		this.listener = listener;
	}

	public interface onConnectionController {
		public void onConnectionStarted(int code, String url);

		public void onConnectionDone(int code, String response,
				HttpResponse httpResponse);

		public void onConnectionError(int code, String error);
	}
}

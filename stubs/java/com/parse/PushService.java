// Plain stand-in for Parse's push service, which is not rebuilt: it only keeps the callback it is given.
package com.parse;

import android.app.Activity;
import android.content.Context;

public class PushService {
	static Class<? extends Activity> defaultPushCallback;

	public static void setDefaultPushCallback(Context context, Class<? extends Activity> callback) {
		defaultPushCallback = callback;
	}
}

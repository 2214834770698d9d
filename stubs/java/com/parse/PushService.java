// Plain stand-in for Parse's push service, which is not rebuilt: no push reaches the callback.
package com.parse;

import android.app.Activity;
import android.content.Context;

public class PushService {
	public static void setDefaultPushCallback(Context context, Class<? extends Activity> callback) {
	}
}

// Plain stand-in for Parse's SDK: Parse's push service is not rebuilt. Nothing is sent anywhere.
package com.parse;

import android.content.Context;

public class Parse {
	public static void initialize(Context context, String applicationId, String clientKey) {
	}
}

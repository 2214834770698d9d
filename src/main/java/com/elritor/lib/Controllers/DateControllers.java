/*
 * Formats a millisecond count as a zero-padded hours:minutes:seconds string, dropping leftover
 * milliseconds and never wrapping hours.
 */
package com.elritor.lib.Controllers;

import java.util.Locale;

public class DateControllers {

	/** Milliseconds as hours:minutes:seconds; 90000 gives 00:01:30. */
	public static String computeHours(long millis) {
		long seconds = millis / 1000;
		return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600,
				seconds / 60 % 60, seconds % 60);
	}
}

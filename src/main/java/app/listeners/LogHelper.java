/*
 * Logs an error whose text is the message followed directly by the code.
 */
package app.listeners;

import android.util.Log;

public final class LogHelper {
	public static void logError(final String message, int errorCode, final String tag) {
		Log.e(tag, message + errorCode);
	}
}

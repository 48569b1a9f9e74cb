package app.sensor;

import android.util.Log;

/** The sensor package's log: its messages go to the platform log under the caller's tag. */
final class BmpLogger {

	private BmpLogger() {}

	static void info(String tag, String message) {
		Log.i(tag, message);
	}
}

package app.sensor;

import android.util.Log;

/** Reports an exception that the sensor package caught, to its log, without rethrowing it. */
final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {}

    static void report(Exception e) {
        BmpLogger.info(TAG, Log.getStackTraceString(e));
    }
}

package com.telrofen.welcome_sdk.commons.utils;

import java.text.DateFormat;
import java.util.Date;

/**
 * The day and the time of day of a moment (milliseconds since the epoch), in the device's locale, as the
 * video conference's chat shows them beside each message.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String formatDate(long timestamp) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(timestamp));
    }

    /** The dispatch form that the chat calls: {@code args[0]} is the moment; the other values select nothing. */
    public static Object formatTime(Object[] args, int key, int inverseKey, int identityHash) {
        return formatTime((Long) args[0]);
    }

    private static String formatTime(long timestamp) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(timestamp));
    }
}

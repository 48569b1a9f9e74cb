package app.security;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

/**
 * Internal utility class with formatting, property parsing and random fill helpers.
 */
class FormatUtils {

    private static DecimalFormat decimalFormat = createDecimalFormat();

    /**
     * Encodes a byte array as an upper-case hex string.
     *
     * @param bytes to be converted to a String
     * @return hex encoded value for bytes
     */
    public static String bytesToHex(byte[] bytes) {
        int l = bytes.length;
        StringBuffer sb = new StringBuffer(2 * l);

        for (int i = 0; i < l; i++) {
            int v = bytes[i] & 0xFF;
            if (v < 0x10)
                sb.append('0');
            sb.append(Integer.toHexString(v));
        }

        return sb.toString().toUpperCase();
    }

    /**
     * Go ISO8601.
     * @param date to be formatted
     * @return UTC formatted timestamp
     */
    static String formatUtc(Date date) {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        DateFormat formatter =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        formatter.setTimeZone(utc);
        return formatter.format(date);
    }

    /**
     * Parses a boolean value out of the specified properties collection
     *
     * @param props collection of properties containing one of more key-value pairs whose values need to be parsed
     * @param key key whose value is to be extracted
     * @param defaultVal used as return value if no valid value can be found.
     * @return true if the value for key is a non-zero integer, false if it is zero,
     * defaultVal if props is null or the value is missing or not an integer.
     */
    public static boolean getBoolean(Properties props, String key, boolean defaultVal) {
        if (props == null) {
            return defaultVal;
        }

        return getInt(props, key, defaultVal ? 1 : 0) != 0;
    }

    /**
     * Render a double with US format symbols.  Not locale-sensitive.
     * @param value to be converted
     * @return string representation of value
     */
    public static synchronized String formatDouble(double value) {
        return decimalFormat.format(value);
    }

    /**
     * Parses an integer value from properties.
     * @param props to be parsed
     * @param key key to look at
     * @param defaultVal used if specified key does not exist or is unparseable
     * @return integer representation of the specific value
     */
    public static int getInt(Properties props, String key, int defaultVal) {
        if (props == null) {
            return defaultVal;
        }

        Object val = props.get(key);

        if (val instanceof String) {
            String sval = (String) props.get(key);
            if (val != null) {
                try {
                    defaultVal = Integer.parseInt(sval);
                } catch (NumberFormatException ne) {
                    // swallow the exception
                }
            }
        }

        return defaultVal;
    }

    // does not need to be synchronized if only done once
    private static DecimalFormat createDecimalFormat() {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);
        dfs.setDecimalSeparator('.');
        dfs.setMinusSign('-');
        DecimalFormat df = new DecimalFormat("###.########;-###", dfs);

        return df;
    }

    /**
     * Fill the specified array with randomly generated data. The array is left
     * unchanged if a suitable randomizer is not available.
     *
     * @param data to be filled in.
     * @return true if data array was successfully filled in, false otherwise
     */
    public static boolean fillSecureRandom(byte[] data) {
        if ((data != null) && (data.length != 0)) {
            try {
                SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
                random.nextBytes(data);
                return true;    // got randomly generated data
            } catch (NoSuchAlgorithmException e) {
                return false;   // no suitable randomizer available
            }
        }

        return false;   // can't work with null or empty arrays
    }

    /**
     * Utility function to substitute "unavailable" sentinel value if the specified string is null.
     * @param arg value to be tested
     * @return arg if there is an real value, or "unavailable" when arg is null.
     */
    public static String nullToUnavailable(String arg) {
        if (arg != null) {
            return arg;
        } else {
            return "unavailable";
        }
    }
}

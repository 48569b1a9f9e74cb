package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Properties;
import java.util.TimeZone;

/**
 * Stand-in for RSA's mobile SDK (device data collection), which no package registry serves. Only
 * the members that the app calls: one instance per process, configured with {@link #initSDK}, and
 * {@link #collectInfo} gathering this device's data (build, locale, time zone and, when the
 * configuration asks for it, a timestamp) as JSON. It reads no location.
 */
public final class MobileAPI {

    private static MobileAPI instance;

    private final Context context;
    private Properties properties = new Properties();
    private boolean started;

    private MobileAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MobileAPI getInstance(Context context) {
        if (instance == null) {
            instance = new MobileAPI(context);
        }
        return instance;
    }

    /** Keeps the configuration that the next {@link #collectInfo} follows. */
    public synchronized void initSDK(Properties properties) {
        this.properties = properties != null ? properties : new Properties();
    }

    /** Marks collection as started; this stand-in collects only when asked. */
    public synchronized void startCollection() {
        started = true;
    }

    /** The device's data as a JSON string. */
    public synchronized String collectInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("HardwareID", android.provider.Settings.Secure.getString(
                    context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
            info.put("DeviceModel", Build.MODEL);
            info.put("DeviceName", Build.DEVICE);
            info.put("Manufacturer", Build.MANUFACTURER);
            info.put("OS_ID", Build.ID);
            info.put("DeviceSystemVersion", Build.VERSION.RELEASE);
            info.put("SDK_VERSION", Build.VERSION.SDK_INT);
            info.put("Languages", context.getResources().getConfiguration().getLocales().toLanguageTags());
            info.put("TIMEZONE", TimeZone.getDefault().getRawOffset() / 60000);
            info.put("Configuration", properties.getProperty("Configuration-key", "0"));
            info.put("CollectionStarted", started);
            if ("1".equals(properties.getProperty("Add-timestamp-key"))) {
                info.put("TIMESTAMP", System.currentTimeMillis());
            }
        } catch (JSONException e) {
            return null;
        }
        return info.toString();
    }
}

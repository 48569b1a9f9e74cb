/*
 * Gets information from the RSA mobile SDK for an Activity and returns it URL-encoded.
 * collectEncodedInfo initialises the SDK with a fixed Properties set on each call, then collects
 * and encodes. start separately asks the SDK to begin collection. Both reach the SDK through
 * MobileAPI.getInstance with the same Activity.
 */
package app.token

import android.app.Activity
import com.rsa.mobilesdk.sdk.MobileAPI
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Properties

class LocationCollector(private val mActivity: Activity) {
    /**
     * This is sent as the configuration property. It starts at 0 and nothing in this class changes
     * it.
     */
    private var configuration: Int = 0

    /**
     * If UTF-8 is reported unsupported, this returns null instead of throwing, so callers must
     * handle a null result.
     */
    private fun urlEncode(s: String): String? {
        var encoded: String? = null
        try {
            encoded = URLEncoder.encode(s, "UTF-8")
        } catch (ignored: UnsupportedEncodingException) {
        }
        return encoded
    }

    private fun buildProperties(): Properties {
        val properties = Properties()
        // Properties stores only strings, so every setting, numeric ones included, is passed as
        // text. The Int is turned into text by concatenation.
        properties.setProperty(Keys.CONFIGURATION_KEY, "" + configuration)
        properties.setProperty(Keys.TIMEOUT_KEY, "2")
        properties.setProperty(Keys.BEST_LOCATION_AGE_KEY, "3")
        properties.setProperty(Keys.MAX_LOCATION_AGE_KEY, "2")
        properties.setProperty(Keys.ADD_TIMESTAMP_KEY, "1")
        properties.setProperty(Keys.HASH_PHONE_NUMBER_KEY, "1")
        properties.setProperty(Keys.MAX_ACCURACY_KEY, "50")
        return properties
    }

    fun start() {
        MobileAPI.getInstance(mActivity).startCollection()
    }

    fun collectEncodedInfo(): String? {
        val mobileAPI = MobileAPI.getInstance(mActivity)
        mobileAPI.initSDK(buildProperties())

        // A null from urlEncode is passed straight through to the caller.
        return urlEncode(mobileAPI.collectInfo())
    }

    /**
     * The companion is named Keys, so the Keys.X references in buildProperties resolve to these
     * constants.
     */
    companion object Keys {

        const val CONFIGURATION_KEY = "Configuration-key"
        const val TIMEOUT_KEY = "Timeout-key"
        const val BEST_LOCATION_AGE_KEY = "Best-location-age-key"
        const val MAX_LOCATION_AGE_KEY = "Max-location-age-key"
        const val ADD_TIMESTAMP_KEY = "Add-timestamp-key"
        const val HASH_PHONE_NUMBER_KEY = "HASH_PHONE_NUMBER_KEY"
        const val MAX_ACCURACY_KEY = "Max-accuracy-key"
    }
}

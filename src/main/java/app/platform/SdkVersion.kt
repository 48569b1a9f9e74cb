/*
 * Checks the device's Android API level.
 */
package app.platform

import android.os.Build

object SdkVersion {

    @JvmStatic
    fun isAtLeast(sdkInt: Int): Boolean {
        // For example, on an API 30 device, isAtLeast(33) is false and isAtLeast(23) is true.
        return Build.VERSION.SDK_INT >= sdkInt
    }

    @JvmStatic
    fun isMarshmallowOrLater(): Boolean {
        // 23 is the Marshmallow API level; the 33 below is Tiramisu.
        return isAtLeast(23)
    }
    
    @JvmStatic
    fun isTiramisuOrLater(): Boolean {
        return isAtLeast(33)
    }

    @JvmStatic
    fun isMarshmallowOrLaterAlias(): Boolean {
        return isMarshmallowOrLater()
    }
}

/*
 * Returns true only when HuaweiMobileServicesUtil reports status 0. Any other status, an
 * Exception, or a NoClassDefFoundError when the HMS classes are not present is logged and gives
 * false.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.huawei.hms.api.HuaweiMobileServicesUtil
import timber.log.Timber

object HuaweiUtils {

    @JvmStatic
    fun isHuaweiMobileServicesAvailable(context: Context): Boolean {
        try {
            if (HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0) {
                return true
            }
        } catch (e: Exception) {
            Timber.e(e)
        } catch (e: NoClassDefFoundError) {
            Timber.e(e)
        }
        return false
    }
}

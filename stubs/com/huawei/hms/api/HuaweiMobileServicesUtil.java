/*
 * Stand-in for Huawei Mobile Services' base library, which no registry serves: only the availability
 * check that the onboarding SDK calls before it picks a location service. HMS Core is an app on the
 * device; this answers from whether that app is installed.
 */
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public final class HuaweiMobileServicesUtil {

    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private HuaweiMobileServicesUtil() {
    }

    /** 0 when HMS Core is installed on the device, 1 when it is missing. */
    public static int isHuaweiMobileServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}

// Stand-in for Huawei Mobile Services' base library (com.huawei.hms.api), which no registry here
// serves: the one availability check the SDK calls. It answers from the device itself: 0 when the
// HMS Core app is installed, 1 (missing) otherwise.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public final class HuaweiMobileServicesUtil {
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private HuaweiMobileServicesUtil() {
    }

    public static int isHuaweiMobileServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}

package app.platform

import android.os.Build

/** True on Android 13 (API 33) and later. */
fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

package au.com.valrevan.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import android.provider.Settings
import analytics2.AnalyticsTracker
import timber.log.Timber

/**
 * Returns `true` if there is an app installed on this device that handles the specified intent.
 */
@SuppressLint("QueryPermissionsNeeded")
fun Context.canHandleIntent(intent: Intent): Boolean {
  // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, the ones an implicit
  // startActivity can launch.
  val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
  Timber.d("canIntentBeHandled() resolveInfoList.size = ${resolveInfoList.size} resolveInfoList = ${resolveInfoList.joinToString { "$it" }}")
  return resolveInfoList.size > 0
}
/**
 * Falls back to Build.MODEL when the setting is null or reading it throws; Throwable is caught, so
 * errors are reported to analytics too.
 */
fun Context.getDeviceName(analytics: AnalyticsTracker) = try {
    Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL
  } catch(e: Throwable) {
    analytics.logException(e)
    Build.MODEL
  }


/** Returns [PackageInfo] if it exists or null if it doesn't. */
fun Context.getPackageInfoOrNull(
  packageName: String,
  flags: Int = PackageManager.GET_META_DATA
): PackageInfo? {
  // Any exception, not only NameNotFoundException, yields null.
  return try {
    packageManager.getPackageInfo(packageName, flags)
  } catch (e: Exception) { null }
}

/**
 * Returns [PermissionInfo] of the given [permName] or null if unable to retrieve permission info.
 */
fun Context.getPermissionInfoOrNull(permName: String, flags: Int): PermissionInfo? {
  return try {
    packageManager.getPermissionInfo(permName, flags)
  } catch (e: Exception) { null }
}

/** Returns [PackageInfo] if it exists or null if it doesn't. */
fun Context.getOwnPackageInfo(flags: Int = PackageManager.GET_META_DATA): PackageInfo? {
  return try {
    packageManager.getPackageInfo(this.packageName, flags)
  } catch (e: Exception) {
    // This should really never happen, because the app can always query its own data
    Timber.e(e, "the app should always be able to get its own package info.")
    null
  }
}

/** Gets the version code for the package whether or not [Build.VERSION_CODES.P] is reached */
fun PackageInfo.getVersionCode(): Long {
  // longVersionCode exists only from API 28; earlier releases widen the int versionCode.
  return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()
}

fun Context.isAppInstalled2(packageName: String): Boolean {
  // A package that getPackageInfo cannot resolve, for any reason, reports false.
  val result = getPackageInfoOrNull(packageName) != null
  Timber.d("isAppInstalled($packageName) returns $result")
  return result
}

/** Whether [context] is the bank's main app rather than this authenticator, which shares its screens. */
fun isMainApp(context: Context): Boolean = context.packageName != "au.com.valrevan.authenticator"

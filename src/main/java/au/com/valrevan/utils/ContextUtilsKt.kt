/*
 * Context extension helpers that read device and app state: a stored rooted flag from private
 * preferences, the night-mode setting, the app name, and runtime permission grants.
 */
package au.com.valrevan.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import res.R

/** Checks if the device has been rooted or not. */
val Context.isRooted
  get() = getSharedPreferences("rooted_device_preference", Context.MODE_PRIVATE).getBoolean("is_rooted_device", false)



/**
 * The infix and binds tighter than ==, so the night bits of uiMode are masked first and then
 * compared; an undefined night mode or night mode off gives false.
 */
val Context.isDarkMode
  get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES



/** Checks if the app name contains "Bluegum". */
val Context.isBluegumApp
  get() = getString(R.string.app_name).contains("Bluegum")





/**
 * This is the negation of hasPermission, so it is true for any permission that is not currently
 * granted.
 */
fun Context.isPermissionDenied(permission: String) = !hasPermission(permission)
fun Context.hasPermission(permission: String) = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

package com.telrofen.welcome_sdk.commons

import android.content.Context

/**
 * Remembers whether the SDK has asked the system for the camera permission once: after that the
 * system may not show its dialog again, so the permission onboarding offers the app's settings.
 * The mark is kept in the app's preferences, as the system keeps its own answer.
 */
class PermissionManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun wasPermissionRequested(): Boolean = preferences.getBoolean(KEY_REQUESTED, false)

    fun markPermissionRequested() {
        preferences.edit().putBoolean(KEY_REQUESTED, true).apply()
    }

    private companion object {
        const val PREFERENCES = "onboard_sdk_permissions"
        const val KEY_REQUESTED = "camera_permission_requested"
    }
}

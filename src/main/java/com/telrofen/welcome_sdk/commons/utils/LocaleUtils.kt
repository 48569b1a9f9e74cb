package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

object LocaleUtils {

    /** The country of the device's first locale (a region code such as "US"), which phone numbers are read in. */
    @JvmStatic
    fun getLocale(context: Context): String = context.resources.configuration.locales[0].country
}

package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

object LocaleUtils {

    /** The country of the device's first locale (a region code such as "US"), which phone numbers are read in. */
    @JvmStatic
    fun getLocale(context: Context): String = context.resources.configuration.locales[0].country

    /** The language of the device's first locale (a code such as "en"), which the SDK's texts are asked for in. */
    @JvmStatic
    fun getLanguage(context: Context): String = context.resources.configuration.locales[0].language
}

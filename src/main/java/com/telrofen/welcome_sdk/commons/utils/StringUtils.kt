package com.telrofen.welcome_sdk.commons.utils

/** The SDK's string checks, as its Java and Kotlin callers use them. */
object StringUtils {

    /** True for null, empty or whitespace only. */
    @JvmStatic
    fun isBlank(value: String?): Boolean = value.isNullOrBlank()

    /** The URL with exactly one "/" at its end, as Retrofit wants a base URL. */
    @JvmStatic
    fun addTrailingSlash(url: String): String = if (url.endsWith("/")) url else "$url/"
}

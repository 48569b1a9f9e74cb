package com.telrofen.welcome_sdk.commons.utils

import android.text.Html
import android.text.Spanned

/** The SDK's text helpers, as its Java and Kotlin callers use them. */
object StringUtils {

    /** The text with its HTML markup (links, emphasis) rendered. */
    @JvmStatic
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    /** True for null, empty or whitespace only. */
    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    /** True for text that holds more than whitespace. */
    @JvmStatic
    fun isNotBlank(value: String?): Boolean = !isBlank(value)

    /** The URL with exactly one "/" at its end, as Retrofit wants a base URL. */
    @JvmStatic
    fun addTrailingSlash(url: String): String = if (url.endsWith("/")) url else "$url/"

    /** The parts that are not blank, joined with the separator. */
    @JvmStatic
    fun joinNonBlankStringArray(parts: Array<String?>, separator: String): String =
        parts.filterNot { it.isNullOrBlank() }.joinToString(separator)
}

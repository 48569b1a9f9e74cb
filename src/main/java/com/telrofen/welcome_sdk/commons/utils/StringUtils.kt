package com.telrofen.welcome_sdk.commons.utils

import android.text.Html
import android.text.Spanned

/** The SDK's text helpers. */
object StringUtils {

    /** The text with its HTML markup (links, emphasis) rendered. */
    @JvmStatic
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

/*
 * Adapts a java.util.Locale to LanguageTag, giving its BCP 47 tag from Locale.toLanguageTag (for
 * example "en-AU") and exposing the wrapped locale.
 */
package locale

import java.util.Locale

class LanguageTagLocale(private val locale: Locale) : LanguageTag {
    override fun getLanguageTag(): String {
        return locale.toLanguageTag()
    }

    fun getLocale(): Locale {
        return locale
    }
}

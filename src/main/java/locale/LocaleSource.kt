package locale

/** Where locales come from: one by its language tag, or the system's current list. */
interface LocaleSource {
    fun fromLanguageTag(ipcLocale: String): LanguageTag

    fun getLocales(): LocaleList2
}

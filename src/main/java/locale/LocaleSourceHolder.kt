package locale

/** The [LocaleSource] that `LocaleItem(languageTag)` reads; set before the first such item is made. */
object LocaleSourceHolder {
    lateinit var instance: LocaleSource
}

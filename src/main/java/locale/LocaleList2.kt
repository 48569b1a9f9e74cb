package locale

/** The system's locales in order of preference, as `LocaleProvider.getLocales` builds them. */
class LocaleList2(val localeList: List<LocaleItem>)

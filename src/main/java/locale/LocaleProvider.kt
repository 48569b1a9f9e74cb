/*
 * Turns language tags into LanguageTag wrappers and converts the system's default locale list into
 * a LocaleList2 of LocaleItems. The converted list is cached under a lock together with the system
 * list it came from.
 */
package locale

import android.os.LocaleList
import java.util.Locale
import sync.LockFactory

class LocaleProvider : LocaleSource {
    private var localeList: LocaleList? = null
    private var cachedLocales: LocaleList2? = null
    private val lock = LockFactory.create()

    /**
     * Builds a new wrapper on every call; nothing is cached here.
     */
    override fun fromLanguageTag(ipcLocale: String): LanguageTag {
        val locale = Locale.forLanguageTag(ipcLocale)
        return LanguageTagLocale(locale)
    }

    override fun getLocales(): LocaleList2 {
        // Fetched before the lock is taken; only the cache check and update happen while the lock
        // is held.
        val newLocaleList = LocaleList.getDefault()
        synchronized(lock) {
            val cached = cachedLocales
            // The cache is reused only while the system hands out the same list instance
            if (cached != null && newLocaleList === localeList) return cached
            val size = newLocaleList.size()
            // Keeps the system order, so the first item is the user's most preferred locale.
            val locales = List(size) { index ->
                LocaleItem(LanguageTagLocale(newLocaleList[index]))
            }
            val result = LocaleList2(locales)

            // Both fields are set together inside the lock, so the cached result always matches
            // the list it was built from.
            localeList = newLocaleList
            cachedLocales = result

            return result
        }
    }
}

/*
 * Drives PreferenceStorageHandlerImpl over a RawCache backed by a HashMap and checks when a put
 * replaces the stored MicroDto. A put replaces it only when the time stamp is strictly newer, or
 * in any case when the save is forced. Each put returns whichever value ends up stored, and the
 * test compares that by identity.
 */
package au.com.valrevan.repository.preference

import app.cache.RawCache
import com.valrevan.service.api.preference.model.MicroDto
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class PreferenceStorageHandlerImplTest {

    /** An in-memory cache under the handler. */
    private class MapCache : RawCache {
        val map = HashMap<String, Any>()
        override fun put(key: String, value: Any) { map[key] = value }
        /**
         * A missing key gives null, and cast throws ClassCastException if the stored value has
         * another type.
         */
        override fun <T> get(clazz: Class<T>, key: String): T? = map[key]?.let(clazz::cast)
        override fun <T> getRaw(clazz: Class<T>, key: String): T? = get(clazz, key)
        override fun remove(key: String) { map.remove(key) }
        /**
         * Emits the current value, or the default, once, with no later updates.
         */
        override fun <T> watch(clazz: Class<T>, key: String, defaultValue: T): Observable<T> =
            Observable.just(get(clazz, key) ?: defaultValue)
        override fun reset() = map.clear()
    }

    /**
     * A class literal cannot carry type arguments, so the raw MicroDto class is cast to the
     * generic type that the handler's signatures expect.
     */
    @Suppress("UNCHECKED_CAST")
    private val microClass = MicroDto::class.java as Class<MicroDto<String>>

    @Test
    fun aStoredMicroIsReplacedOnlyByANewerOneUnlessTheSaveIsForced() {
        val cache = MapCache()
        val storage = PreferenceStorageHandlerImpl(cache)
        assertNull(storage.get<String, MicroDto<String>>(microClass))

        val first = MicroDto("on", 100)
        assertSame(first, storage.put<String, MicroDto<String>>(first, false))
        // The test expects the cache key to be "Preference values" followed by the class's simple
        // name.
        assertSame(first, cache.map["Preference values" + "MicroDto"])

        // Same or older time stamps keep the stored micro.
        assertSame(first, storage.put<String, MicroDto<String>>(MicroDto("off", 100), false))
        assertSame(first, storage.put<String, MicroDto<String>>(MicroDto("off", 50), false))
        assertEquals("on", storage.get<String, MicroDto<String>>(microClass)?.value)

        val newer = MicroDto("off", 200)
        // A later time stamp replaces the stored micro.
        assertSame(newer, storage.put<String, MicroDto<String>>(newer, false))

        val forced = MicroDto("on", 10)
        // A forced save replaces the stored micro even with a much older time stamp.
        assertSame(forced, storage.put<String, MicroDto<String>>(forced, true))
        // getCache reads back the same stored instance.
        assertSame(forced, storage.getCache<String, MicroDto<String>>(microClass))
    }
}

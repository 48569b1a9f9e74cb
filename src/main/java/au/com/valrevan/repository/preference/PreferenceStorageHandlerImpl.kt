/*
 * Keeps MicroDto preference objects in a RawCache, each stored under a key built from its class's
 * simple name. put reads the current entry through get, uses shouldSaveNewMicro to choose between
 * the stored object and the incoming one, writes the choice back and returns it. All of this runs
 * while holding a lock on the micro's class. getCache reads the same key through getRaw instead of
 * get.
 */
package au.com.valrevan.repository.preference

import androidx.annotation.Keep

import app.cache.RawCache

import app.preference.PreferenceStorage

import com.valrevan.service.api.preference.model.MicroDto

@Keep
class PreferenceStorageHandlerImpl(private val mSmartCache: RawCache) : PreferenceStorage {

    /**
     * @param <M> Type of the micro which extends [MicroDto].
     * @return a [MicroDto] with the preferences
     */
    override fun <O, M : MicroDto<O>> get(className: Class<M>): M? {
        val keyCache = CacheKeyFactory.keyFor(className)

        return mSmartCache.get(className, keyCache)
    }

    override fun <O, M : MicroDto<O>> put(newMicro: M, forceSave: Boolean): M{
        synchronized(newMicro.javaClass) {
            val oldMicro = get<O, M>(newMicro.javaClass)
            // With old timestamp 100 and new timestamp 100, no force, the old micro is kept and
            // written again; with no old entry the new one is used.
            var microToSave = if (shouldSaveNewMicro(oldMicro, newMicro, forceSave)) newMicro else oldMicro ?: newMicro
            val cacheKey = CacheKeyFactory.keyFor(microToSave.javaClass)

            mSmartCache.put(cacheKey, microToSave)

            return microToSave
        }
    }

    override fun <O, M : MicroDto<O>> getCache(className: Class<M>): M? {
        val keyCache = CacheKeyFactory.keyFor(className)

        return mSmartCache.getRaw(className, keyCache)
    }

    fun shouldSaveNewMicro(oldMicro: MicroDto<*>?, newMicro: MicroDto<*>?, forceUpdate: Boolean): Boolean {
        if (forceUpdate) {
            return true
        }

        if (newMicro == null) {
            return false
        }

        // Equal timestamps count as not newer, so only a strictly later timestamp replaces the
        // stored micro.
        if (oldMicro != null && newMicro.timeStamp <= oldMicro.timeStamp) {
            return false
        }

        return true
    }

    companion object CacheKeyFactory {
        private const val NAME = "Preference values"

        fun keyFor(className: Class<*>): String {
            // Only the simple name is used, so every class with the same simple name maps to the
            // same key.
            return NAME + className.simpleName
        }
    }
}

/*
 * Wraps a string key-value store so that values are encrypted before writing and decrypted after
 * reading, with objects serialized to strings first. A write goes from putValue through the
 * serializer into matches, which encrypts and hands the result to the underlying store's matches.
 * A read goes from getObject through read, which decrypts, and then the serializer. Observers
 * re-read and decrypt the key on each emission.
 */
package encrypted.storage

import app.payment2.PrimitiveConfigStore
import app.payment2.ObjectConfigStore

import app.provider.Serializer

import app.crypto2.Encryptor

import io.reactivex.Observable

import timber.log.Timber

/**
 * Stores values in an [PrimitiveConfigStore], encrypting them with an [Encryptor] and
 * serializing objects with a [Serializer].
 */
open class EncryptedRepository(private val mRepository: PrimitiveConfigStore,
                          private val mEncryption: Encryptor,
                          private val mSerializer: Serializer) : ObjectConfigStore {

    override fun <T> putValue(key: String, obj: T): Boolean {
        return matches(key, mSerializer.serialize(obj))
    }

    override fun <T> getObject(`object`: Class<T>, key: String): T? {
        val o = read(key)
        if (o == null) {
            return null
        }
        // String targets skip the serializer and get the decrypted text as is. Any other class is
        // deserialized from it.
        return if (`object` == String::class.java) o as T
        else mSerializer.deserialize(`object`, o)
    }

    override fun remove(key: String) {
        mRepository.remove(key)
    }

    open fun <T> getWithDefault(`object`: Class<T>, key: String, default: T) = getObject(`object`, key) ?: default

    /**
     * Observes the value stored under the key as a decrypted, deserialized object.
     * @param key the key
     * @return the observable of the stored object
     */
    override fun <T> observeObject(`object`: Class<T>, key: String): Observable<T> {
        // The emitted string itself is discarded, and each emission triggers a fresh getObject
        // call for the same key.
        return mRepository.observeString(key).map { getObject(`object`, key) as T }
    }

    override fun matches(key: String, `val`: String): Boolean {

        val encValue: String
        try {
            encValue = mEncryption.encrypt(`val`)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            // An encryption failure is logged and returned as false without touching the store.
            // Otherwise true is returned whatever the store's call yields.
            return false
        }

        mRepository.matches(key, encValue)
        return true
    }

    override fun read(key: String): String? {
        val encolded = mRepository.read(key)
        if (encolded == null) {
            return null
        } else {
            // A stored value that fails to decrypt is logged and treated as absent.
            return try {
                mEncryption.decrypt(encolded)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e)
                null
            }

        }
    }

    override fun readOrDefault(key: String, _default: String): String = read(key) ?: _default

    override fun size2(): Int = mRepository.size2()

    /**
     * Clears all values held by the underlying repository.
     */
    override fun reset() {
        mRepository.reset()
    }

    open fun <T> watchWithDefault(`object`: Class<T>, key: String, default: T): Observable<T> {
        // The default is serialized once as the store's fallback. If getObject yields null, the
        // emitted string is deserialized instead.
        return mRepository.observeStringOrDefault(key, mSerializer.serialize(default))
            .map { getObject(`object`, key) ?: mSerializer.deserialize(`object`, it) }
    }

    companion object {

        private val TAG = "EncryptedRepository"
    }

}

/*
 * Dagger module for storage and encryption: it builds the key-value store, an encryptor keyed from
 * device data, an encrypted repository over both, and caches layered on top. An encryptor or store
 * passed to the constructor replaces the one that would be built. The class is open so that
 * subclasses can override the store provider.
 */
package app.di4

import android.content.Context
import android.os.Build
import app.cache.Cache
import app.cache.ExpiringCache
import app.cache.InMemoryCache
import app.cache.LayeredCache
import app.cache.RawCache
import app.crypto2.AesEncryptor
import app.crypto2.Encryptor
import app.crypto2.FallbackEncryptor
import app.crypto2.RepositoryKeyProvider
import app.provider.Serializer
import au.com.valrevan.encryption.EncryptionException
import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment
import dagger.Module
import dagger.Provides
import app.payment2.PrimitiveConfigStore
import app.payment2.SharedPrefsStore
import device.DeviceId
import encrypted.storage.EncryptedRepository
import javax.inject.Singleton

/**
 * App specific dependencies
 *
 * @property encryption Encryptor
 * @property repository PrimitiveConfigStore
 */
@Module
@Suppress("unused")
open class AppModule(
    private val encryption: Encryptor? = null,
    private val repository: PrimitiveConfigStore? = null,
) {
    companion object {
        const val DEFAULT_SIZE = 8
    }

    @Provides
    @Singleton
    fun provideCache(serializer: Serializer): Cache {
        // Two in-memory caches share the serializer, and the third argument, 15 * 40 = 600, is
        // passed to ExpiringCache as it stands.
        return ExpiringCache(
            InMemoryCache(serializer),
            InMemoryCache(serializer),
            15 * 40
        )
    }

    @Provides
    @Singleton
    fun provideEncryptedRepository(
        repository: PrimitiveConfigStore,
        encryption: Encryptor,
        serializer: Serializer,
    ): EncryptedRepository {
        return EncryptedRepository(repository, encryption, serializer)
    }

    @Provides
    @Singleton
    fun provideEncryption(
        deviceId: DeviceId,
        repository: PrimitiveConfigStore,
        context: Context
    ): Encryptor {
        // A supplied encryptor wins. Otherwise a key is derived from the device id, context, store
        // and SDK level for an AES encryptor; if that throws EncryptionException, the provider
        // returns a FallbackEncryptor holding the error instead of failing, while other exceptions
        // still propagate.
        return encryption ?:
            try {
                RepositoryKeyProvider(
                    deviceId.deviceId,
                    context,
                    repository,
                    Build.VERSION.SDK_INT
                ).getKey().let {
                    AesEncryptor(it)
                }
            } catch (e: EncryptionException) {
                FallbackEncryptor(e)
            }

    }

    @Provides
    @Singleton
    fun provideCacheRepository(
        cache: Cache,
        encryptedRepository: EncryptedRepository
    ): RawCache {
        return LayeredCache(cache, encryptedRepository)
    }

    @Singleton
    @Provides
    protected open fun provideUserRepository(context: Context, userAccountEnvironment: UserAccountEnvironment): PrimitiveConfigStore {
        // Without a supplied store, a shared-preferences store is made with a fresh
        // BehaviorSubject and the user account environment id.
        return repository ?: SharedPrefsStore(context, io.reactivex.subjects.BehaviorSubject.create<String>(),userAccountEnvironment.id)
    }
}

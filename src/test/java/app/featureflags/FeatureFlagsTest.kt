/*
 * Exercises FeatureFlagManager over an EncryptedRepository backed by SharedPreferences, and
 * CombinedFeatureFlagManager, which joins a local manager with RemoteConfigManager. Remote values
 * decide a flag until local flags are enabled. From then on, only the local key set counts. Keys
 * written through one manager are read back by a new manager over the same store, and refresh puts
 * the default set back. ReleaseFeatureFlagManager never lets local keys turn a flag on.
 */
package app.featureflags

import app.analytics.RemoteConfigManager
import app.crypto2.AesEncryptor
import app.payment2.CombinedFeatureFlagManager
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import encrypted.storage.EncryptedRepository
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new repository over the same preferences name, encrypting with a fixed
     * salt and serialising with Gson.
     */
    private fun encryptedStore() = EncryptedRepository(
        SharedPrefsStore(context, BehaviorSubject.create(), "flags-test"),
        AesEncryptor("device-salt"),
        GsonSerializer()
    )

    private val remote = RemoteConfigManager(context)

    @Test
    fun aLocalToggleDecidesTheFlagOnceLocalFlagsAreInUse() {
        val local = FeatureFlagManager(encryptedStore())
        val flags = CombinedFeatureFlagManager(local, remote)
        remote.update(mapOf(FeatureFlag.UNLOCK_MAC.key to "true"))

        // Local flags are not yet enabled, so the remote "true" decides.
        assertTrue(flags.contains(FeatureFlag.UNLOCK_MAC.key))

        local.setEnabled(true)
        // Once local flags are enabled, the remote value no longer counts, and UNLOCK_MAC is not
        // in the local set.
        assertFalse(flags.contains(FeatureFlag.UNLOCK_MAC.key))
        local.addKey(FeatureFlag.UNLOCK_MAC.key)
        assertTrue(flags.contains(FeatureFlag.UNLOCK_MAC.key))
        local.removeKey(FeatureFlag.UNLOCK_MAC.key)
        // Adding and removing the key toggles the combined answer, since the local set now decides
        // alone.
        assertFalse(flags.contains(FeatureFlag.UNLOCK_MAC.key))
    }

    @Test
    fun togglesAreKeptAcrossStartsAndDefaultsRestoreThem() {
        val store = encryptedStore()
        FeatureFlagManager(store).apply {
            addKey(FeatureFlag.WRONG_REFRESH_TOKEN.key)
            removeKey(FeatureFlag.COMMON_PASSWORD.key)
        }

        // A new manager over the same store reads back both toggles.
        val restarted = FeatureFlagManager(store)
        assertTrue(restarted.contains(FeatureFlag.WRONG_REFRESH_TOKEN.key))
        assertFalse(restarted.contains(FeatureFlag.COMMON_PASSWORD.key))

        restarted.refresh()
        // refresh restores the defaults: WRONG_REFRESH_TOKEN is off by default and COMMON_PASSWORD
        // is on.
        assertFalse(restarted.contains(FeatureFlag.WRONG_REFRESH_TOKEN.key))
        assertTrue(restarted.contains(FeatureFlag.COMMON_PASSWORD.key))
    }

    @Test
    fun thePickerListsEveryFlagWithItsStateAndDescription() {
        val all = FeatureFlagManager(encryptedStore()).allFeatureFlags()

        // The picker has exactly one entry per FeatureFlag, keyed by its key.
        assertEquals(FeatureFlag.values().map { it.key }.toSet(), all.keys)
        // Each entry pairs the flag's current state with its description. SSL_PINNING starts off.
        assertEquals(Pair(false, FeatureFlag.SSL_PINNING.description), all[FeatureFlag.SSL_PINNING.key])
    }

    @Test
    fun theReleaseStoreNeverUsesLocalFlags() {
        val release = ReleaseFeatureFlagManager(encryptedStore())
        release.setEnabled(true)
        val flags = CombinedFeatureFlagManager(release, remote)
        release.addKey(FeatureFlag.UNLOCK_MAC.key)

        // Even with local flags enabled and the key added, the release manager leaves UNLOCK_MAC
        // off.
        assertFalse(flags.contains(FeatureFlag.UNLOCK_MAC.key))
    }
}

/*
 * Manager variant whose isEnabled always returns false, whatever override value is stored.
 */
package app.featureflags

import encrypted.storage.EncryptedRepository

class ReleaseFeatureFlagManager(encryptedRepository: EncryptedRepository) : FeatureFlagManager(encryptedRepository) {

    override fun isEnabled(): Boolean = false
}

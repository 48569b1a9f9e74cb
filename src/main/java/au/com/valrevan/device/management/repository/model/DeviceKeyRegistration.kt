/*
 * Bundles a key alias type with a public key, a signature and its signature payload.
 */
package au.com.valrevan.device.management.repository.model

import au.com.valrevan.encryption.OAuthKeyStore

data class DeviceKeyRegistration(
    val type: OAuthKeyStore.KeyAlias,
    val publicKey: String,
    val signature: String,
    val signaturePayload: String,
)

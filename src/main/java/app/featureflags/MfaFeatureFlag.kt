/*
 * Wraps a settings store into an MfaFeatureFlag bound to the two three-fa toggle keys.
 */
package app.featureflags

import app.payment2.SettingsStore
import com.valrevan.service.api.mfa.MfaFeatureFlag

fun SettingsStore.toMfaFeatureFlag(): MfaFeatureFlag {
    return MfaFeatureFlag(
            this,
            FeatureFlag.THREE_FA_ENABLED.key,
            FeatureFlag.THREE_FA_DEREGISTRATION_ENABLED.key
    )
}

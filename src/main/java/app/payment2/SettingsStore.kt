package app.payment2

/**
 * The feature flags: a flag is on when the store [contains] its name. The app's store is
 * [CombinedFeatureFlagManager], which reads the local overrides while they are enabled and the
 * remote values otherwise.
 */
interface SettingsStore : MfaChallenge

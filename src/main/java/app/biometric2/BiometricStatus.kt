package app.biometric2

/**
 * Only AVAILABLE and MIGRATION_REQUIRED allow enabling. COMPROMISED comes from a permanently
 * invalidated key, not from stored settings.
 */
internal enum class BiometricStatus {
    /**
     * Biometrics can be used to verify the user but have been neither enabled nor disabled.
     */
    AVAILABLE,

    /**
     * The device cannot verify the user with biometrics.
     */
    NOT_AVAILABLE,

    /**
     * Biometrics are available on the device and have been disabled.
     */
    DISABLED,

    /**
     * Biometrics currently enabled. See [AVAILABLE].
     */
    ENABLED,

    /**
     * The biometric key has been permanently invalidated.
     */
    COMPROMISED,

    /**
     * Biometrics are marked as enabled only by the fingerprint setting. See [AVAILABLE].
     */
    MIGRATION_REQUIRED
}

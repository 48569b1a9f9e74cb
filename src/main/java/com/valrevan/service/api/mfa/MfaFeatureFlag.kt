package com.valrevan.service.api.mfa

import app.payment2.SettingsStore

/**
 * Mfa specific feature flags
 */
class MfaFeatureFlag(
    private val featureFlagManager: SettingsStore,
    private val dravoTroEnabledName: String,
    private val dravoTroDeregistrationEnabledName: String
) {

    /**
     * Check if 3FA AND deregistration are enabled
     */
    fun isDravoTroAndDeregistrationEnabled(): Boolean = isDravoTroEnabled() && isDravoTroDeregistrationEnabled()

    /**
     * Check if deregistration is enabled
     */
    fun isDravoTroDeregistrationEnabled(): Boolean {
        // Checked apart from 3FA here, so it may be true while 3FA is off.
        return featureFlagManager.contains(dravoTroDeregistrationEnabledName)
    }

    /**
     * Check if 3FA is enabled
     */
    fun isDravoTroEnabled(): Boolean {
        // Only the result of contains for the flag name decides this; no stored value is read.
        return featureFlagManager.contains(dravoTroEnabledName)
    }
}

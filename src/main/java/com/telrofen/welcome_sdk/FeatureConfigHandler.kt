/*
 * Forwards a String-to-Boolean map unchanged to welcome.setFeatureConfig, as a one-argument
 * function object that returns Unit.
 */
package com.telrofen.welcome_sdk

import kotlin.jvm.internal.Lambda

internal class FeatureConfigHandler internal constructor(private val welcome: IncodeWelcome) : Lambda<Unit>(1), (Map<String, Boolean>) -> Unit {
    override fun invoke(r: Map<String, Boolean>) = applyFeatures(r)

    private fun applyFeatures(r: Map<String, Boolean>) = welcome.setFeatureConfig(r)
}

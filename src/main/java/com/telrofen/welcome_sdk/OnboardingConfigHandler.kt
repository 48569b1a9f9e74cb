/*
 * Passes a received flow configuration response to welcome.setServerConfiguration, wrapped as a
 * one-argument function so it can be supplied as a callback without any other processing.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration
import kotlin.jvm.internal.Lambda

internal class OnboardingConfigHandler internal constructor(private val welcome: IncodeWelcome) : Lambda<Unit>(1), (ResponseFlowConfiguration,) -> Unit {
    override fun invoke(r: ResponseFlowConfiguration) = handleConfiguration(r)

    private fun handleConfiguration(r: ResponseFlowConfiguration) = welcome.setServerConfiguration(r)
}

/*
 * Turns any throwable into a newly constructed default ResponseFlowConfiguration, so the failure
 * is discarded rather than propagated.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration

internal object ExternalTokenInitHandler : (Throwable) -> ResponseFlowConfiguration {

    override fun invoke(e: Throwable): ResponseFlowConfiguration {
        return ResponseFlowConfiguration()
    }
}

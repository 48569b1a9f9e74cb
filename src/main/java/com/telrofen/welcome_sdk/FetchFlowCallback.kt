package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Flow
import kotlin.jvm.internal.Lambda

/**
 * Passes a fetched flow on to the listener.
 */
internal class FetchFlowCallback(
    private var listener: IncodeWelcome.FetchFlowListener?)
        : Lambda<Unit>(1), (Flow) -> Unit {

    override fun invoke(p1: Flow) = onFlow(p1)

    private fun onFlow(flow: Flow) { listener?.onFlowFetched(flow) }
}

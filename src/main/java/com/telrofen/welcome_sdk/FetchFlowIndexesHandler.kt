/*
 * Forwards a successful flow-index response to the optional listener as its flow items; with no
 * listener, the response is ignored.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes
import kotlin.jvm.internal.Lambda

internal class FetchFlowIndexesHandler(private val listener: IncodeWelcome.FetchFlowIndexesListener?) :
    Lambda<Unit>(1), (ResponseFlowIndexes) -> Unit {

    override fun invoke(response: ResponseFlowIndexes) {
        listener?.onFlowIndexesFetched(response.getFlowItems())
    }
}

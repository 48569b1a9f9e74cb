package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes
import kotlin.jvm.internal.Lambda

internal class FetchFlowIndexesHandler(private val listener: IncodeWelcome.FetchFlowIndexesListener?) :
    Lambda<Unit>(1), (ResponseFlowIndexes) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: ResponseFlowIndexes) {
        listener?.onFlowIndexesFetched(
            ResponseFlowIndexes.getCameraFacing(
                arrayOf<Any?>(response),
                -742019441,
                742019441,
                System.identityHashCode(response)
            ) as List<Nothing>?
        )
    }
}

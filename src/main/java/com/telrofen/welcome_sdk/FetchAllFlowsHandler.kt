/*
 * Forwards the flows in a ResponseFetchAllFlows to an optional FetchFlowsListener: invoke
 * delegates to handleFlows, which calls onFlowsFetched with response.getFlows() when a listener is
 * set. The companion counters stateA and stateB are shared by every instance and kept within
 * 0..127.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows

internal class FetchAllFlowsHandler(private val listener: IncodeWelcome.FetchFlowsListener?) : (ResponseFetchAllFlows) -> Unit {

    override fun invoke(response: ResponseFetchAllFlows) {
        val step = stateA + 13
        stateB = step % 128
        this.handleFlows(response)
        if (step % 2 != 0) {
            37 / 0
        }
    }

    private fun handleFlows(response: ResponseFetchAllFlows) {
        val step = stateA + 43
        stateB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // Without a listener the flows are dropped.
        if (listener != null) {
            stateA = (stateB + 7) % 128
            listener.onFlowsFetched(response.getFlows())
            return
        }
        stateB = (stateA + 97) % 128
    }

    companion object {
        private var stateA = 1
        private var stateB = 0
    }
}

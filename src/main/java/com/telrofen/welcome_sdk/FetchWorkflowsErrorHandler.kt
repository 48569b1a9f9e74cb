/*
 * Passes a fetched list of Workflow objects to an optional FetchWorkflowListener through
 * onWorkflowsFetched. invoke is the entry point, and a null listener makes the call do nothing.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Workflow
import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener
import kotlin.jvm.internal.Lambda

internal class FetchWorkflowsErrorHandler(
    private val listener: FetchWorkflowListener?
) : Lambda<Unit>(1), Function1<List<Workflow>, Unit> {
    private fun handleWorkflows(
        workflows: List<Workflow>
    ) {
        if (listener != null) {
            listener.onWorkflowsFetched(workflows)
        }
    }

    override fun invoke(
        p1: List<Workflow>
    ) {
        handleWorkflows(p1)
    }
}

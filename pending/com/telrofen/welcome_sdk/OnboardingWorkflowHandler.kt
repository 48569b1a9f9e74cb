/*
 * Handles received workflow info by building a flow config from it and passing that config, in
 * order, through disk-space calculation, internal config storage with the session config, and
 * handleModules with the listener wrapper. Unlike the flow-configuration path, it takes no
 * modules, checks no interview id and has no validation-module step.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class OnboardingWorkflowHandler(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val sessionConfig: SessionConfig,
    private val wrapper: OnboardingListenerWrapper
) : Lambda<Unit>(1), Function1<ResponseWorkflowInfo, Unit> {

    private fun onWorkflowInfo(info: ResponseWorkflowInfo) {
        val i = stateA + 21
        stateB = i % 128
        val i1 = i % 2
        // The flow config is built from the workflow info alone.
        val flowConfig = welcome.createFlowConfig(info)
        welcome.calculateDiskSpace(context, flowConfig)
        welcome.setInternalConfig(sessionConfig, flowConfig)
        welcome.handleModules(context, flowConfig, wrapper)
        val i2 = stateB + 69
        stateA = i2 % 128
        val i3 = i2 % 2
    }

    override fun invoke(info: ResponseWorkflowInfo) {
        val i = stateB + 7
        stateA = i % 128
        val i1 = i % 2
        onWorkflowInfo(info)
        if (i1 != 0) {
            throw NullPointerException()
        }
        val i2 = stateA + 119
        stateB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var stateA = 0
        private var stateB = 1
    }
}

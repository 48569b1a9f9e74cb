/*
 * Turns a received flow configuration into onboarding setup work. invoke forwards to buildFlow,
 * which hands applyFlowConfiguration to b_2.w as a block, with the constructor values captured.
 * That setup builds one flow config and passes the same object through disk-space calculation,
 * internal config storage, validation-module setup and finally handleModules, which also gets the
 * listener wrapper.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration
import com.telrofen.welcome_sdk.modules.Modules
import io.reactivex.b_2
import io.reactivex.f_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Arity-1 function object, so it can be passed wherever a function from ResponseFlowConfiguration
 * to f_2 is expected; every value it uses is fixed at construction.
 */
internal class OnboardingFlowFunction(
    private val config: SessionConfig,
    private val modules: Modules?,
    private val welcome: IncodeWelcome,
    private val flag: Boolean,
    private val context: Context,
    private val wrapper: OnboardingListenerWrapper
) : Lambda<f_2>(1), Function1<ResponseFlowConfiguration, f_2> {

    private fun buildFlow(configuration: ResponseFlowConfiguration): f_2 {
        val i = stateA + 67
        stateB = i % 128
        val i1 = i % 2
        // The setup is not run here; it is captured in a block handed to b_2.w, and the f_2 that
        // call returns is what callers receive.
        val flow = b_2.w { applyFlowConfiguration(config, modules, welcome, configuration, flag, context, wrapper) }
        val i2 = stateB + 45
        stateA = i2 % 128
        val i3 = i2 % 2
        return flow
    }

    override fun invoke(configuration: ResponseFlowConfiguration): f_2 {
        val i = stateA + 43
        stateB = i % 128
        val i1 = i % 2
        if (i1 != 0) {
            buildFlow(configuration)
            throw NullPointerException()
        }
        val result = buildFlow(configuration)
        val i2 = stateB + 61
        stateA = i2 % 128
        val i3 = i2 % 2
        return result
    }

    companion object {
        private var stateA = 1
        private var stateB = 0

        private fun applyFlowConfiguration(
            config: SessionConfig,
            initialModules: Modules?,
            welcome: IncodeWelcome,
            configuration: ResponseFlowConfiguration,
            flag: Boolean,
            context: Context,
            wrapper: OnboardingListenerWrapper
        ) {
            var modules = initialModules
            // Without an interview id the passed modules are discarded, so createFlowConfig gets
            // null instead of them.
            if (config.interviewId != null) {
                val i = stateA + 11
                stateB = i % 128
                val i1 = i % 2
            } else {
                val i = stateB + 53
                stateA = i % 128
                val i1 = i % 2
                modules = null
            }
            val flowConfig = welcome.createFlowConfig(modules, configuration)
            // The double negation reduces to flag, so the finish event is logged only when flag is
            // true and an interview id exists.
            if (!(!flag) && config.interviewId != null) {
                val i = stateA + 1
                stateB = i % 128
                if (i % 2 != 0) {
                    welcome.logFinishGptEvent(config.interviewId)
                    throw NullPointerException()
                }
                welcome.logFinishGptEvent(config.interviewId)
                val i1 = stateA + 7
                stateB = i1 % 128
                val i2 = i1 % 2
            }
            welcome.calculateDiskSpace(context, flowConfig)
            welcome.setInternalConfig(config, flowConfig)
            welcome.setupValidationModules(flowConfig, config)
            welcome.handleModules(context, flowConfig, wrapper)
        }
    }
}

/*
 * Supplies, as a zero-argument function, a new cancellation result for the combined consent flow.
 * A shared INSTANCE is exposed. Each invoke call passes through createResult, which builds a
 * CombinedConsentResult with ResultCode.USER_CANCELLED, and both steps also update two companion
 * counters.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlin.jvm.internal.Lambda

/**
 * Supplies the result reported when the user cancels the combined consent flow.
 */
internal class CombinedConsentActivityConfigLambda : Lambda<BaseResult>(0), Function0<BaseResult>  {

    /**
     * The counters are shared by every caller. Each update reduces them modulo 128, keeping them
     * within 0 to 127.
     */
    companion object {
        private var stateValue: Int = 0
        private var stateFacing: Int = 1

        @JvmField
        val INSTANCE: CombinedConsentActivityConfigLambda = CombinedConsentActivityConfigLambda()

        init {
            // With stateValue still 0, this sets stateFacing to 51.
            stateFacing = (stateValue + 51) % 128
            val action: Int = stateFacing % 2
        }
    }

    fun createResult(): BaseResult {
        val cancelResult: CombinedConsentResult =
            CombinedConsentResult(ResultCode.USER_CANCELLED)
        stateFacing = (stateValue + 65) % 128
        val partition: Int = stateFacing % 2
        return cancelResult
    }

    override fun invoke(): BaseResult {
        // Starting from stateFacing 51, this gives stateValue (51 + 93) % 128 = 16.
        stateValue = (stateFacing + 93) % 128
        val ellipK: Int = stateValue % 2
        val result: BaseResult = createResult()
        stateValue = (stateFacing + 109) % 128
        val gtValue: Int = stateValue % 2
        return result
    }
}

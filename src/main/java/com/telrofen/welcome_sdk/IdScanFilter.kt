package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResultType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object IdScanFilter : Lambda<Boolean>(1), Function1<BaseResult, Boolean> {
    private var counterA = 0
    private var counterB = 1

    init {
        val i = counterA + 77
        counterB = i % 128
        val i1 = i % 2
    }

    /**
     * Checks if the provided result is an instance of an ID Scan.
     *
     * @param result represents a generic result.
     *
     * @return true if the provided result is an ID Scan.
     */
    private fun isIdScanResult(result: BaseResult): Boolean {
        val i = counterA + 5
        counterB = i % 128
        if (i % 2 == 0) {
            val isIdScan = result is IdScanResultType
            throw NullPointerException()
        }
        return result is IdScanResultType
    }

    override fun invoke(result: BaseResult): Boolean {
        val i = counterA + 75
        counterB = i % 128
        val i1 = i % 2
        if (i1 == 0) {
            isIdScanResult(result)
            throw NullPointerException()
        }
        return isIdScanResult(result)
    }
}

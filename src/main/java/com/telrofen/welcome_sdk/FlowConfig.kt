/*
 * Collects onboarding modules in call order and holds them under an optional tag. The Builder
 * appends each added module to a mutable list, and build() hands a copy to FlowConfig. build()
 * does not check anything, so verifyConfiguration() must be called separately to run each module's
 * own check against the full order.
 */
package com.telrofen.welcome_sdk

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.QES
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * An onboarding section: its modules in the order they run, under a tag that the section's
 * completion reports back.
 */
@Keep
class FlowConfig private constructor(
    val flowTag: String?,
    private val modules: List<BaseModule>,
) {

    /**
     * The returned list is the copy made in build(), in add order. Duplicates are kept.
     */
    fun getAllModules(): List<BaseModule> = modules

    /**
     * Matches on each module's module value, so an empty flow gives false.
     */
    fun contains(module: Modules): Boolean = modules.any { it.module == module }

    /** Has every module check its place among the others; the first misplaced one throws. */
    @Throws(ModuleConfigurationException::class)
    fun verifyConfiguration() {
        // Built once and in add order. For example, addID then addSelfieScan gives [module of the
        // IdScan, module of the SelfieScan].
        val order = modules.map { it.module }
        // Every module receives the same whole list, its own entry included.
        modules.forEach { it.verifyConfiguration(order) }
    }

    @Keep
    class Builder {
        /**
         * Stays null unless setFlowTag is called, and setFlowTag(null) clears it again.
         */
        private var flowTag: String? = null
        /**
         * Each add call appends, so adding the same module twice lists it twice.
         */
        private val modules = mutableListOf<BaseModule>()

        fun setFlowTag(flowTag: String?) = apply { this.flowTag = flowTag }

        fun addID(idScan: IdScan) = apply { modules.add(idScan) }

        fun addSelfieScan(selfieScan: SelfieScan) = apply { modules.add(selfieScan) }

        fun addNfcScan(nfcScan: NfcScan) = apply { modules.add(nfcScan) }

        fun addProcessId(processId: ProcessId) = apply { modules.add(processId) }

        fun addQES(qes: QES) = apply { modules.add(qes) }

        fun addConference(conference: Conference) = apply { modules.add(conference) }

        /**
         * toList copies the list, so adds made after build() never reach an earlier FlowConfig.
         * build() can also be called again for more flows.
         */
        fun build() = FlowConfig(flowTag, modules.toList())
    }
}

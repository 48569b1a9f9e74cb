package com.telrofen.welcome_sdk

import android.app.Application
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.SelfieScanResult

/**
 * The onboarding SDK's entry point: built once per process by [Builder], then reached through
 * [getInstance].
 */
@Keep
class IncodeWelcome private constructor(builder: Builder) {

    val application: Application = builder.application
    val apiUrl: String = builder.apiUrl
    val isCrashReportingEnabled: Boolean = builder.crashReportingEnabled
    val isLoggingEnabled: Boolean = builder.loggingEnabled
    val isSslPinningEnabled: Boolean = builder.sslPinningEnabled
    val isUnsecuredApiPinned: Boolean = builder.unsecuredApiPinned

    /** How the ID's results are fetched once processed. */
    @Keep
    enum class IDResultsFetchMode {
        ACCURATE,
    }

    /** An address as the device's geocoder gives it. */
    @Keep
    data class AddressFields(
        val street: String?,
        val neighborhood: String?,
        val postalCode: String?,
        val city: String?,
        val state: String?,
        val countryName: String?,
    )

    /** What an onboarding section reports while it runs, module by module. */
    @Keep
    interface OnboardingListener : BaseListener {

        fun onOnboardingSectionCompleted(flowTag: String)

        fun onIdFrontCompleted(idScanResult: IdScanResult)

        fun onIdBackCompleted(idScanResult: IdScanResult)

        fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult)

        fun onNfcScanCompleted(nfcScanResult: NfcScanResult)
    }

    @Keep
    class Builder(internal val application: Application, internal val apiUrl: String) {
        internal var crashReportingEnabled = true
        internal var loggingEnabled = true
        internal var sslPinningEnabled = true
        internal var unsecuredApiPinned = false

        fun setCrashReportingEnabled(enabled: Boolean) = apply { crashReportingEnabled = enabled }

        fun setLoggingEnabled(enabled: Boolean) = apply { loggingEnabled = enabled }

        /** Whether the secured API's connections are pinned, and whether the unsecured API's are too. */
        fun configureSSLPinning(enabled: Boolean, unsecuredApiPinned: Boolean) = apply {
            sslPinningEnabled = enabled
            this.unsecuredApiPinned = unsecuredApiPinned
        }

        /** Builds the SDK and makes it the process's instance. */
        fun build(): IncodeWelcome = IncodeWelcome(this).also { instance = it }
    }

    companion object {
        @Volatile
        private var instance: IncodeWelcome? = null

        @JvmStatic
        fun getInstance(): IncodeWelcome =
            instance ?: throw IllegalStateException("IncodeWelcome is not built; call IncodeWelcome.Builder.build() first")

        @JvmStatic
        fun isInitialized(): Boolean = instance != null
    }
}

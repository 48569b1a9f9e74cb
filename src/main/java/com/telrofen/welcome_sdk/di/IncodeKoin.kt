/*
 * Creates and holds one Koin application for the SDK, without registering it as the global Koin
 * instance. start replaces any application still running. stop closes the current one. Other code
 * reaches the instance through koinApplication.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context

import com.telrofen.welcome_sdk.ui.combined_consent.di.combinedConsentModule
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

object IncodeKoin {

    private var koinApp: KoinApplication? = null

    @JvmStatic
    val koinApplication: KoinApplication? get() = koinApp

    private var started = false

    @JvmStatic
    fun start(context: Context) {
        // Restarting closes the earlier application first, so two SDK containers are never open at
        // once.
        if (started) {
            koinApp?.close()
            started = false
        }

        val app = KoinApplication.init()
        // The calls inside the module block configure app itself: they set the Android context and
        // logger and register the feature modules. The wrapping module declares nothing of its
        // own.
        app.modules(listOf(module {
            app.androidContext(context)
            app.androidLogger(Level.DEBUG)
            app.modules(
                listOf(
                    incodeCoreModule,
                    IdCaptureModuleProvider.optionalIdCaptureModule(),
                    permissionOnboardingModule(),
                    dynamicFormsModule(),
                    combinedConsentModule(),
                )
            )
        }))

        // started is set only after setup finishes, so an exception during setup leaves it false.
        started = true
        koinApp = app
    }

    @JvmStatic
    fun stop() {
        // This uses the getter, so it closes the last application created. Calling it when nothing
        // was started does nothing.
        koinApplication?.close()
        started = false
    }
}

package com.telrofen.welcome_sdk.di

import biometrics.initSdk
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import com.telrofen.welcome_sdk.ui.combined_consent.di.combinedConsentModule
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.error.InstanceCreationException
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IncodeKoinTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun buildSdk() {
        // Other tests in this JVM build their own instance first; start from none, as the app does.
        IncodeWelcome::class.java.getDeclaredField("current").apply { isAccessible = true }.set(null, null)
        initSdk(application, "uat")
    }

    /**
     * The SDK's graph, started for the built SDK, stops where the dynamic forms module names its
     * locale qualifier by a hidden string; the SDK's screens then find no graph.
     */
    @Test
    fun theGraphStopsAtTheDynamicFormsModuleAndTheScreensFindNoGraph() {
        val stop = assertThrows(UnsupportedOperationException::class.java) { IncodeKoin.start(application) }
        assertTrue(stop.stackTrace.any { it.methodName == "declareDynamicForms" })
        val none = assertThrows(IllegalArgumentException::class.java) { IncodeKoinComponent.DefaultImpls.getKoin() }
        assertEquals("Koin not initialized.", none.message)
    }

    /**
     * The core and combined consent modules, as the graph lists them, hand out the built SDK, one
     * screen-name holder, the device's language and the global scope; the consent's view model is
     * built up to the repository, which stops where LocalModule names its preferences file.
     */
    @Test
    fun theCoreAndCombinedConsentModulesResolveUpToTheRepository() {
        val koin = koinApplication {
            androidContext(application)
            modules(incodeCoreModule, combinedConsentModule())
        }.koin
        assertSame(IncodeWelcome.getInstance(), koin.get<IncodeWelcome>())
        assertSame(koin.get<ScreenNameHolder>(), koin.get<ScreenNameHolder>())
        assertEquals("en", koin.get<String>())
        koin.get<CoroutineScope>(CoreModuleQualifer.getGlobalScope())

        val consent = CombinedConsent.Builder().setCombinedConsentsId("consent-1").build()
        val error = assertThrows(InstanceCreationException::class.java) {
            koin.get<CombinedConsentViewModel> { parametersOf(consent, ScreenNameHolder(), ActivityActionsHandler({}, {})) }
        }
        val stop = generateSequence<Throwable>(error) { it.cause }.last()
        assertTrue(stop is UnsupportedOperationException)
        assertTrue(stop.stackTrace.any { it.methodName == "providesUserSharedPreferences" })
    }
}

/*
 * Exercises the accounts, 2FA and preference services against the Mock environment's channel
 * client, which answers from canned files. channel() builds that client through ApiModule's own
 * provider methods, with an environment named Mock. Every collaborator the Mock path should not
 * touch is a proxy that fails the test on any call. A map handed to channel() becomes the module's
 * default headers, which point an endpoint's folder at another file, so a test can swap a success
 * for an error file. Each test calls one service method, then checks the mapped values or the
 * single error.
 */
package com.valrevan.service.api

import akamai.AkamaiInterceptor
import analytics2.CompositeAnalyticsTracker
import app.di4.ApiModule
import app.environment.AppEnvironment
import app.mock.RequestSelectorManager
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import com.valrevan.service.api.account.AccountsServiceImpl
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.preference.PreferenceServiceImpl
import com.valrevan.service.api.preference.model.AuthenticatorOnboardingDto
import com.valrevan.service.api.preference.model.MicroDto
import com.valrevan.service.api.twofa.TwoFaServiceImpl
import com.valrevan.service.api.twofa.model.TwoFaQuestionDto
import com.valrevan.service.api.twofa.model.TwoFaTokenDto
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The accounts, 2FA and preference services over the Mock environment's channel client, built as
 * the app builds them: ApiModule gives the client, and the services are made as ServiceFactory
 * makes them.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelServicesMockTest {

    private val serializer = GsonSerializer()
    /**
     * The same tracker goes both into the client's error handler and interceptor and into each
     * service.
     */
    private val analytics = CompositeAnalyticsTracker()

    /**
     * Builds a JDK dynamic proxy for interface T whose every method throws AssertionError naming
     * the method, so any call shows that the Mock path reached that dependency; T must be an
     * interface, or newProxyInstance throws IllegalArgumentException.
     */
    private inline fun <reified T> notOnTheMockPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("the Mock environment called ${method.name}")
        } as T

    /** The Mock channel client; [files] points an endpoint's folder at another file. */
    private fun channel(files: Map<String, String> = emptyMap()): ChannelServicesAPI {
        val context = RuntimeEnvironment.getApplication()
        // Every call opens a store under the same preferences name, accounts-test, with a
        // BehaviorSubject that starts with no value.
        val store = SharedPrefsStore(context, BehaviorSubject.create(), "accounts-test")
        // The anonymous ApiModule only overrides getDefaultHeaders to return files; with the
        // default empty map, each endpoint reads its default file.
        val module = object : ApiModule(AkamaiInterceptor({ null }, notOnTheMockPath(), "akamai"), notOnTheMockPath(), store) {
            override fun getDefaultHeaders() = files
        }
        // Only the first field, Mock, and the fourth, mock-client, are set; every other field is
        // empty.
        val environment = AppEnvironment("Mock", "", "", "mock-client", "", "", "", "", "", "", "", "", "", "", "", "", "")
        // Arguments follow the provider's order, with proxies for the session manager, SSL
        // provider and status tracker; Schedulers.trampoline() runs work on the calling thread, so
        // blockingGet and test() see results at once.
        return module.provideChannelServicesApi(
            context, environment, module.getTimeout(), 0,
            module.provideRequestInterceptor(notOnTheMockPath(), module.getUserAgent(context), "1"), serializer,
            RequestSelectorManager(store, context),
            module.provideServiceErrorHandler(serializer, module.provideSslExceptionSubject(), analytics),
            notOnTheMockPath(), true, module.provideNetworkActivitiesInterceptor(analytics, context),
            module.provideCommonServiceInterceptor(context, environment, module.provideTargetRouteRepository()),
            notOnTheMockPath(), analytics, Schedulers.trampoline()
        )
    }

    /**
     * Both flags false; each call builds a new channel that reads the default files.
     */
    private fun accounts() = AccountsServiceImpl(channel(), analytics, false, false)

    @Test
    fun accountsAndFacilitiesKeepTheAskedProductsAndPutTheUngroupedFirstUnderAccounts() {
        val accounts = accounts().getAccountsAndFacilities(listOf("savings", "transaction"), emptyList())
            .blockingGet().data!!.accountDtoList!!

        // Exactly ACC-3 then ACC-2 are expected, ACC-3 grouped as Accounts ahead of ACC-2 in
        // Everyday; any other product in the answer would show up as an extra id.
        assertEquals(listOf("ACC-3", "ACC-2"), accounts.map { it.id })
        assertEquals(listOf("Accounts", "Everyday"), accounts.map { it.groupPositionDto!!.groupName })
    }

    @Test
    fun accountsShowAMortgageOwingAsANegativeBalance() {
        val accounts = accounts().getAccounts(listOf("mortgage", "savings"), emptyList()).blockingFirst().data!!

        // A mortgage owing is expected as a negative BigDecimal with two decimals; BigDecimal
        // equality compares scale too, so -250000.0 would not match -250000.00.
        assertEquals(BigDecimal("-250000.00"), accounts.single { it.id == "ACC-1" }.positionDto!!.balance)
        assertEquals(BigDecimal("1200.50"), accounts.single { it.id == "ACC-2" }.positionDto!!.balance)
    }

    @Test
    fun twoFaQuestionPoolAndMobileVerificationReadTheirDefaults() {
        val twoFa = TwoFaServiceImpl(channel(), analytics)

        // The pool is expected to hold exactly one group, whose list has exactly one question
        // numbered 2.
        val questions = twoFa.getTwoFaRegistrationQuestionPool(null, "brand").blockingGet().questionPool!!.single().questionList!!
        assertEquals("In which city were you born?", questions.single { it.questionNumber == 2 }.question)
        // Mobile registration with a ten-digit number reads its default file and reports status
        // SENT.
        assertEquals("SENT", twoFa.postTwoFactorMobileRegistration(null, "0400000000").blockingGet().status)
    }

    @Test
    fun twoFaMobileVerificationSurfacesTheErrorFileWithItsCode() {
        // The map points this endpoint at an error file; the 400 in its name is the status the
        // error is expected to carry.
        val twoFa = TwoFaServiceImpl(
            channel(mapOf("ChannelApi/postTwoFactorMobileVerification" to "error_400_invalid_mobile.json")), analytics
        )

        // test() subscribes without throwing, errors().single() takes the one error, and the cast
        // fails if the Mock path produced another throwable type.
        val error = twoFa.postTwoFactorMobileVerification(null, TwoFaTokenDto()).test().errors().single() as BusinessMacServiceThrowable
        assertEquals(400, error.httpStatusCode)
        assertEquals("INVALID_MOBILE_NUMBER", (error.macError as ErrorResponse).errorsList!!.single().code)
    }

    @Test
    fun twoFaRegistrationRefusesABlankNumberOrNoQuestionsBeforeAnyRequest() {
        // The channel itself is a failing proxy, so these calls pass only if the service rejects
        // the input before touching the API.
        val twoFa = TwoFaServiceImpl(notOnTheMockPath(), analytics)
        val question = TwoFaQuestionDto()

        // A single space is expected to be refused with the same message as the empty number
        // below, so a check for the empty string alone would not pass.
        val blank = twoFa.postTwoFactorUserRegistration(null, " ", listOf(question), "install").test().errors().single()
        val noQuestions = twoFa.postTwoFactorUserRegistration(null, "0400000000", emptyList(), "install").test().errors().single()
        val emptyMobile = twoFa.postTwoFactorMobileRegistration(null, "").test().errors().single()

        // Only this error is cast, showing that the refusal is a MacServiceThrowable; the other
        // two checks compare messages only.
        assertEquals("mobile number cannot be empty", (blank as MacServiceThrowable).message)
        assertEquals("questions and answers cannot be empty", noQuestions.message)
        assertEquals("mobile number cannot be empty", emptyMobile.message)
    }

    @Test
    fun preferenceReadsTheStoredOnboardingAndRefusesAClassWithNoServerName() {
        val preferences = PreferenceServiceImpl(channel(), analytics)

        // toNullable() unwraps the optional result, and the !! fails the test if no onboarding
        // preference came back.
        val onboarding = preferences.getPreference(AuthenticatorOnboardingDto::class.java).blockingGet().toNullable()!!
        assertEquals(true, onboarding.value!!.trainingSimulationSeen!!.isSeen)

        // A class the service cannot name is refused with an error, not answered with an empty
        // result.
        val unknown = preferences.getPreference(UnknownMicro::class.java).test().errors().single()
        assertEquals("No matching names", unknown.message)
    }

    /**
     * A MicroDto subclass that exists only here, so no preference name can match it.
     */
    private class UnknownMicro : MicroDto<String>()
}

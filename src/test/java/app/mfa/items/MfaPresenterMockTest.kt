/*
 * Assembles the MFA network stack from its own providers: ApiModule's channel API with its
 * interceptors, MfaServiceImpl over it, and the MfaApi from MfaModule. It then runs
 * MfaPresenterImpl for a pushed change-password notification. Collaborators the path should not
 * touch come from `fake`, whose default answer throws AssertionError naming the method, so an
 * unexpected call fails the test. The view proxy records each call's arguments under its member
 * name, and the first test reads the last recorded call of the members it cares about. The second
 * test calls ErrorMessageMapper directly for the bank's limit errors.
 */
package app.mfa.items

import android.app.Activity
import akamai.AkamaiInterceptor
import analytics2.CompositeAnalyticsTracker
import app.authenticator.ResourceStringProvider
import app.cache.Cache
import app.di4.ApiModule
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.featureflag.UseSslProvider
import app.mfa.MfaApprovalView
import app.mfa.payment.ChangePasswordMfaStrategy
import app.mfa.repository.MfaApi
import app.mfa.text.ChangePasswordMfaText
import app.mfa4.MfaNotificationListeners
import app.mock.RequestSelectorManager
import app.payment2.ClusterRequest
import app.payment2.SettingsStore
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import app.service.errors.ErrorCode
import app.service.errors.ErrorMessageMapper
import app.token.NoOpTokenProvider
import app.useraccount.UserAccountRepository
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyValueItem
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.mfa.MfaFeatureFlag
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.MfaServiceImpl
import com.valrevan.service.api.network.HttpStatusTracker
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import mfa.module.MfaModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import properties.MfaNotificationListener
import time.DeviceClockTimeSource
import java.lang.reflect.Proxy

/**
 * The MFA screen's presenter for a change-password action pushed by the Mock bank: its details come
 * through the MfaApi that MfaModule builds over the Mock channel API
 * (assets/mock/ChannelApi/mfaChangePasswordDetails), with the action's handler, rows and texts.
 */
@RunWith(RobolectricTestRunner::class)
class MfaPresenterMockTest {

    /**
     * The default answer throws with the method's name. Passing an answer lambda replaces it for
     * that proxy only.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any? = { name, _ -> throw AssertionError("called $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private val context = RuntimeEnvironment.getApplication()
    private val analytics = CompositeAnalyticsTracker()
    /**
     * One environment object serves the channel API and both ErrorMessageMappers.
     */
    private val environment = AppEnvironment("Mock", "", "", "mock-client", "", "", "", "", "", "", "", "", "", "", "", "", "")
    /**
     * An in-memory Cache. get casts the stored value to the requested class, so a stored value of
     * another type throws ClassCastException. watch emits the current value, or the default, once
     * and completes.
     */
    private val cache = object : Cache {
        val map = HashMap<String, Any>()
        override fun put(key: String, value: Any) { map[key] = value }
        override fun <T> get(clazz: Class<T>, key: String): T? = map[key]?.let(clazz::cast)
        override fun remove(key: String) { map.remove(key) }
        override fun <T> watch(clazz: Class<T>, key: String, defaultValue: T): Observable<T> = Observable.just(get(clazz, key) ?: defaultValue)
        override fun reset() = map.clear()
    }
    /**
     * Every settings lookup answers false, so the MfaFeatureFlag built on it sees its flags off.
     */
    private val noFlags = fake<SettingsStore> { _, _ -> false }

    /**
     * A new store, module, channel API and service are built on each call. The channel API needs
     * the module's providers, so the module comes first.
     */
    private fun mfaApi(): MfaApi {
        val serializer = GsonSerializer()
        val store = SharedPrefsStore(context, BehaviorSubject.create(), "mfa-presenter-test")
        val module = ApiModule(AkamaiInterceptor({ null }, fake(), "akamai"), fake(), store)
        // The last argument, a trampoline scheduler, makes channel responses arrive on the calling
        // thread.
        val channel = module.provideChannelServicesApi(context, environment, module.getTimeout(), 0,
            module.provideRequestInterceptor(fake<AuthSessionManager>(), module.getUserAgent(context), "1"),
            serializer, RequestSelectorManager(store, context),
            module.provideServiceErrorHandler(serializer, module.provideSslExceptionSubject(), analytics),
            fake<UseSslProvider>(), true, module.provideNetworkActivitiesInterceptor(analytics, context),
            module.provideCommonServiceInterceptor(context, environment, module.provideTargetRouteRepository()),
            fake<HttpStatusTracker>(), analytics, Schedulers.trampoline())
        // The two other APIs throw on any call, so the change-password details must come through
        // the channel API.
        val service = MfaServiceImpl(channel, fake<NewToBankAPI>(), fake<ProductionApi>(), analytics,
            MfaFeatureFlag(noFlags, "dravoTro", "dravoTroDeregistration"))
        // The controller receives this service and the in-memory cache. Every other collaborator
        // throws if it is used.
        return MfaModule().provideMfaController(service, fake(), cache, ClusterRequest(), fake(), fake(), fake(),
            fake(), fake(), fake(), fake(), fake(), context, analytics)
    }

    /**
     * Its MAC equals the notification's macId, so the presenter finds this login for the push.
     */
    private val login = UserAccount(id = "user-1", mac = "12345678")

    private val notification = IdentifyMfaNotification(id = "n1", title = "", body = "", macId = "12345678",
        otpCode = "123456", challengeType = MfaService.ChallengeType.PUSH_NOTIFICATION, action = "CHANGE_PASSWORD",
        activityId = "act-1", createdTime = "")

    /** What the screen was told, by member name. */
    private val shown = HashMap<String, MutableList<List<Any?>>>()
    /**
     * The call is logged before answering. String lookups resolve through the context, getActivity
     * hands over the lazily built activity, and every other member answers null.
     */
    private val view = fake<MfaApprovalView> { name, args ->
        shown.getOrPut(name) { mutableListOf() }.add(args?.toList().orEmpty())
        when (name) {
            "getResourceString" -> context.getString(args!![0] as Int)
            "getActivity" -> activity
            else -> null
        }
    }
    /**
     * Lazy, so the activity is built only when the presenter first asks the view for it.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).get() }

    private fun presenter(): MfaPresenterImpl<*> {
        val mfa = mfaApi()
        // Passed for two constructor parameters. isLoggedIn answers true and any other call fails
        // the test.
        val loggedIn = fake<AuthSessionManager> { name, _ -> if (name == "isLoggedIn") true else throw AssertionError(name) }
        // Both lookups answer with the single login, by MAC and as the whole list.
        val logins = fake<UserAccountRepository> { name, _ ->
            when (name) {
                "observeAccountByMac" -> Observable.just(login)
                "observeAccounts" -> Observable.just(listOf(login))
                else -> throw AssertionError(name)
            }
        }
        // The change-password strategy, item mapper and text are wired to the MfaApi built above.
        return MfaPresenterImpl(analytics, fake(), Schedulers.trampoline(), loggedIn, loggedIn,
            ErrorMessageMapper(context, GsonSerializer(), environment, ResourceStringProvider(context)),
            ChangePasswordMfaStrategy(mfa), mfa, notification, ChangePasswordItemMapper(context.resources),
            PaymentTimelineItems.DefaultTimelineItems(), PaymentTimelineItems.DefaultTimelineItems(), fake(), fake(), fake(),
            fake(), fake(), logins, fake(), fake { _, _ -> null }, fake(), DeviceClockTimeSource(), NoOpTokenProvider(),
            ChangePasswordMfaText(context), ResourceStringProvider(context), MfaNotificationListeners(), fake(),
            MfaNotificationListener.MfaNotificationAnalytics(analytics), MfaFeatureFlag(noFlags, "dravoTro", "dravoTroDeregistration"))
    }

    @Test
    fun aPushedChangePasswordShowsItsTitleTheLoginRowAndTheApproveLabel() {
        val presenter = presenter()
        presenter.onAttach(view)

        // The subtitle is compared as text through toString.
        assertEquals(context.getString(app.res2.R.string.mfa_title_change_password), shown.getValue("setSubtitle").last()[0].toString())
        assertEquals(context.getString(app.res2.R.string.mfa_cta_approve_change), shown.getValue("setAcceptLabel").last()[0])
        @Suppress("UNCHECKED_CAST")
        val rows = shown.getValue("updateItemInserted").last()[0] as List<BaseItem<*, *>>
        // The only row holds the login's MAC.
        assertEquals(listOf("12345678"), rows.map { (it as KeyValueItem).kv1.value.toString() })
        // Detaches so the presenter's subscriptions end with the test.
        presenter.onDetach()
    }

    @Test
    fun limitErrorsFromTheBankPickTheirMessageByCode() {
        val errors = ErrorMessageMapper(context, GsonSerializer(), environment, ResourceStringProvider(context))

        // The LIMIT_EXCEEDED code picks the exceeded title.
        assertEquals(context.getString(app.res2.R.string.limit_title_exceeded),
            errors.toErrorThrowableMessage(listOf(ErrorCode.LIMIT_EXCEEDED), true).title)
        // With no codes, the daily limit title is used.
        assertEquals(context.getString(app.res2.R.string.daily_limit_title),
            errors.toErrorThrowableMessage(null, true).title)
        // A string that is no known code is dropped, leaving an empty list rather than null.
        assertTrue(errors.mapToErrorCodes(listOf("not-a-code"))!!.isEmpty())
    }
}

/*
 * Factory methods that assemble the MFA service layer. provideMfaService and providePaymentService
 * wrap the shared ChannelServicesAPI and the analytics tracker in their implementations.
 * provideMfaController takes an MfaService plus a wide set of repositories, the scheduler, cache,
 * context and analytics, and hands them all to MfaRepositoryImpl. Nothing is cached here: each
 * call constructs a fresh object, so sharing instances is up to the caller.
 */
package mfa.module

import android.content.Context
import app.account2.AccountRepository
import analytics2.AnalyticsTracker
import app.cache.Cache
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.MfaServiceImpl
import com.valrevan.service.api.payment.PaymentService
import com.valrevan.service.api.payment.PaymentServiceImpl
import app.payment2.ClusterRequest
import app.payment2.KeyValueStore
import app.payment2.SchedulerSource
import app.payment2.SettingsStore
import eligibility.EligibilityRepository
import app.featureflags.toMfaFeatureFlag
import app.payment.PaymentRepository
import app.payto.mandate.PaymentMandateSource
import app.mfa.repository.MfaApi
import app.mfa.repository.MfaRepositoryImpl
import app.mfa.repository.OtpSource
import time.TimeSource
import app.useraccount.UserAccountRepository

class MfaModule {

    fun provideMfaController(
        mfaService: MfaService,
        requestScheduler: SchedulerSource,
        cache: Cache,
        clusterRequest: ClusterRequest,
        zaldeLiaRepository: OtpSource,
        userAccountRepository: UserAccountRepository,
        accountsRepository: AccountRepository,
        payToRepository: PaymentMandateSource,
        vrrRepository: EligibilityRepository,
        paymentTimingRepository: PaymentRepository,
        kronosRepository: TimeSource,
        remoteConfigProvider: KeyValueStore,
        context: Context,
        analytics: AnalyticsTracker
    ): MfaApi {
        // Arguments are passed by position, so this order must follow MfaRepositoryImpl's
        // constructor. If two parameters of the same type were swapped, the code would still
        // compile but would wire in the wrong dependency.
        return MfaRepositoryImpl(
            mfaService,
            requestScheduler,
            cache,
            clusterRequest,
            zaldeLiaRepository,
            userAccountRepository,
            accountsRepository,
            payToRepository,
            vrrRepository,
            paymentTimingRepository,
            kronosRepository,
            remoteConfigProvider,
            context,
            analytics
        )
    }

    fun provideMfaService(
        channelServicesAPI: ChannelServicesAPI,
        newToBankAPI: NewToBankAPI,
        productionApi: ProductionApi,
        analytics: AnalyticsTracker,
        featureFlagManager: SettingsStore
    ): MfaService {
        // The settings store is not passed as is. It is converted with toMfaFeatureFlag before it
        // reaches MfaServiceImpl, so the service sees only that converted value.
        return MfaServiceImpl(
            channelServicesAPI,
            newToBankAPI,
            productionApi,
            analytics,
            featureFlagManager.toMfaFeatureFlag()
        )
    }

    /**
     * Needs only the channel services API and analytics, whereas the MFA service also takes the
     * new-to-bank and production APIs and the feature flags.
     */
    fun providePaymentService(
        channelServicesAPI: ChannelServicesAPI,
        analytics: AnalyticsTracker
    ): PaymentService = PaymentServiceImpl(channelServicesAPI, analytics)
}

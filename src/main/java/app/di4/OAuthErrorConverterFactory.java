/*
 * Supplies an OAuthErrorConverter by passing a Serializer, a BehaviorSubject<Boolean> and an
 * AnalyticsTracker to ApiModule.provideOAuthErrorConverter. get() resolves the three providers in
 * that order on each call and forwards them with the module; a null converter throws
 * NullPointerException. The result is the converter type OAuthApiFactory consumes.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import app.provider.Serializer;
import com.valrevan.service.api.OAuthErrorConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class OAuthErrorConverterFactory implements Factory<OAuthErrorConverter> {
    private final ApiModule module;
    private final Provider<Serializer> httpClient;
    /**
     * Provider of the Boolean subject, the type FeatureFlagFactory produces; the subject itself is
     * handed over, not its current value.
     */
    private final Provider<BehaviorSubject<Boolean>> featureFlag;
    /**
     * Holds an AnalyticsTracker provider, passed last.
     */
    private final Provider<AnalyticsTracker> sessionManager;
    public OAuthErrorConverterFactory(ApiModule apiModule, Provider<Serializer> httpClientProvider, Provider<BehaviorSubject<Boolean>> featureFlagProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        this.module = apiModule;
        this.httpClient = httpClientProvider;
        this.featureFlag = featureFlagProvider;
        this.sessionManager = sessionManagerProvider;
    }

    public static OAuthErrorConverterFactory create(ApiModule apiModule, Provider<Serializer> httpClientProvider, Provider<BehaviorSubject<Boolean>> featureFlagProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        return new OAuthErrorConverterFactory(apiModule, httpClientProvider, featureFlagProvider, sessionManagerProvider);
    }

    public static OAuthErrorConverter provideOAuthErrorConverter(ApiModule apiModule, Serializer serializer, BehaviorSubject<Boolean> behaviorSubject, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNull(apiModule.provideOAuthErrorConverter(serializer, behaviorSubject, analyticsTracker));
    }

    @Override // injection.Factory, javax.inject.Provider
    public OAuthErrorConverter get() {
        // No converter is cached by this class.
        return provideOAuthErrorConverter(this.module, this.httpClient.get(), this.featureFlag.get(), this.sessionManager.get());
    }
}

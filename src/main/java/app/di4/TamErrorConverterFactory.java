/*
 * Supplies a TamErrorConverter by giving ApiModule.provideTamErrorConverter a Serializer, a
 * BehaviorSubject<Boolean> and an AnalyticsTracker, in that order. It has the same shape as
 * OAuthErrorConverterFactory, and its output is the converter type TamApiFactory takes. get()
 * resolves the three providers per call, and a null converter throws NullPointerException.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import app.provider.Serializer;
import com.valrevan.service.api.TamErrorConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class TamErrorConverterFactory implements Factory<TamErrorConverter> {
    private final ApiModule module;
    private final Provider<Serializer> httpClient;
    /**
     * Provider of the subject type FeatureFlagFactory supplies; the subject object itself is
     * passed, not a snapshot of its value.
     */
    private final Provider<BehaviorSubject<Boolean>> featureFlag;
    private final Provider<AnalyticsTracker> sessionManager;

    public TamErrorConverterFactory(ApiModule apiModule, Provider<Serializer> httpClientProvider, Provider<BehaviorSubject<Boolean>> featureFlagProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        this.module = apiModule;
        this.httpClient = httpClientProvider;
        this.featureFlag = featureFlagProvider;
        this.sessionManager = sessionManagerProvider;
    }

    public static TamErrorConverterFactory create(ApiModule apiModule, Provider<Serializer> httpClientProvider, Provider<BehaviorSubject<Boolean>> featureFlagProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        return new TamErrorConverterFactory(apiModule, httpClientProvider, featureFlagProvider, sessionManagerProvider);
    }

    public static TamErrorConverter provideTamErrorConverter(ApiModule apiModule, Serializer serializer, BehaviorSubject<Boolean> behaviorSubject, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNull(apiModule.provideTamErrorConverter(serializer, behaviorSubject, analyticsTracker));
    }

    @Override // injection.Factory, javax.inject.Provider
    public TamErrorConverter get() {
        // Nothing is cached; each get() makes a fresh module call.
        return provideTamErrorConverter(this.module, this.httpClient.get(), this.featureFlag.get(), this.sessionManager.get());
    }
}

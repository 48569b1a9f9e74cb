/*
 * Supplies a BehaviorSubject<Boolean> from ApiModule.provideSslExceptionSubject, the same type
 * that OAuthErrorConverterFactory and TamErrorConverterFactory take as input.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class FeatureFlagFactory implements Factory<BehaviorSubject<Boolean>> {
    private final ApiModule module;

    public FeatureFlagFactory(ApiModule apiModule) {
        this.module = apiModule;
    }

    public static FeatureFlagFactory create(ApiModule apiModule) {
        return new FeatureFlagFactory(apiModule);
    }

    public static BehaviorSubject<Boolean> provideFeatureFlag(ApiModule apiModule) {
        return Preconditions.checkNotNull(apiModule.provideSslExceptionSubject());
    }

    @Override // injection.Factory, javax.inject.Provider
    public BehaviorSubject<Boolean> get() {
        // Whether callers share one subject depends on provideSslExceptionSubject and any scoping
        // around this factory, since nothing is cached here.
        return provideFeatureFlag(this.module);
    }
}

/*
 * Builds a MacServiceErrorConverter2 through ApiModule.provideGenericErrorHandler from a
 * Serializer, a BehaviorSubject of Boolean and an AnalyticsTracker. ApigeeApiFactory takes this
 * converter type as its serviceProvider. get() resolves the three providers on each call and
 * delegates to provideSession.
 */
package app.di4;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;
import app.errors.MacServiceErrorConverter2;
import app.provider.Serializer;
import dagger.internal.Factory;

public final class SessionFactory implements Factory<MacServiceErrorConverter2> {
    private final ApiModule module;

    private final Provider<Serializer> sessionProvider;

    /**
     * An RxJava BehaviorSubject replays its latest value to each new subscriber, so the handler
     * can read the flag's current state when it subscribes.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> flagProvider;

    private final Provider<AnalyticsTracker> tokenProvider;

    public SessionFactory(ApiModule module, Provider<Serializer> sessionProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> flagProvider, Provider<AnalyticsTracker> tokenProvider) {
        // Stores the providers unresolved; the converter's inputs are fetched only when get()
        // runs.
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.flagProvider = flagProvider;
        this.tokenProvider = tokenProvider;
    }

    public static SessionFactory create(ApiModule module, Provider<Serializer> sessionProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> flagProvider, Provider<AnalyticsTracker> tokenProvider) {
        return new SessionFactory(module, sessionProvider, flagProvider, tokenProvider);
    }

    /**
     * Static so the converter can be built from values already in hand, without a factory
     * instance. The module result goes through dagger.internal.Preconditions.e before it is returned.
     */
    public static MacServiceErrorConverter2 provideSession(ApiModule module, Serializer session,
            io.reactivex.subjects.BehaviorSubject<Boolean> flag, AnalyticsTracker token) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGenericErrorHandler(session, flag, token));
    }

    @Override
    public MacServiceErrorConverter2 get() {
        // Providers are read in argument order, session first, then the flag, then the tracker. An
        // exception from one skips the rest and the module call.
        return provideSession(module, sessionProvider.get(), flagProvider.get(), tokenProvider.get());
    }
}

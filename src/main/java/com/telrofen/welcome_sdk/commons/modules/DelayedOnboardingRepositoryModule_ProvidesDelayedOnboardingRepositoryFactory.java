/*
 * Dagger factory producing a DelayedOnboardingRepository, which needs both a database and the
 * Application. get() goes to createInstance(). That method resolves dbProvider and then
 * applicationProvider, since Java evaluates arguments left to right, and passes both with the
 * module to the static providesDelayedOnboardingRepository(). There the module builds the
 * repository and the result is checked for null. Providers are consulted on every call and nothing
 * is cached, while static counters shared by all instances shift with each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory implements Factory {
    // Control-flow obfuscation counters
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Second dependency. It is resolved after dbProvider on each createInstance().
     */
    private final Provider<Application> applicationProvider;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        this.module = delayedOnboardingRepositoryModule;
        this.dbProvider = provider;
        this.applicationProvider = provider2;
    }

    @Override
    public final Object get() {
        int i = flowState + 13;
        flowCounter = i % 128;
        int i2 = i % 2;
        DelayedOnboardingRepository createInstance = createInstance();
        // This reads flowCounter after createInstance() has rewritten it, so the counter values
        // depend on the order of calls.
        int i3 = flowCounter + 107;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return createInstance;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory create(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory delayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(delayedOnboardingRepositoryModule, provider, provider2);
        int i = flowCounter + 61;
        flowState = i % 128;
        int i2 = i % 2;
        return delayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
    }

    public final DelayedOnboardingRepository createInstance() {
        // The parity of i picks the path. From a flowState of 0 it is 45, odd, so control reaches
        // the call that stores and returns the repository.
        int i = flowState + 45;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            providesDelayedOnboardingRepository(this.module, this.dbProvider.get(), this.applicationProvider.get());
            throw null;
        }
        DelayedOnboardingRepository providesDelayedOnboardingRepository = providesDelayedOnboardingRepository(this.module, this.dbProvider.get(), this.applicationProvider.get());
        // On that same fresh trace, flowState is 82 after the static call, so i2 is 177 and
        // flowCounter becomes 49.
        int i2 = flowState + 95;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return providesDelayedOnboardingRepository;
    }

    /**
     * Static entry point for callers with a database and an Application already in hand. The
     * module's result passes through Preconditions.checkNotNullFromProvides before return.
     */
    public static DelayedOnboardingRepository providesDelayedOnboardingRepository(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, DelayedOnboardingDatabase delayedOnboardingDatabase, Application application) {
        int i = flowCounter + 37;
        flowState = i % 128;
        int i2 = i % 2;
        DelayedOnboardingRepository delayedOnboardingRepository = Preconditions.checkNotNullFromProvides(delayedOnboardingRepositoryModule.providesDelayedOnboardingRepository(delayedOnboardingDatabase, application));
        // When reached from createInstance() on a fresh start, flowCounter is 45. flowState then
        // becomes 82 and i3 is 107, which is odd, so the repository returns.
        int i3 = flowState + 25;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return delayedOnboardingRepository;
    }
}

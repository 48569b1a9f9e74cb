/*
 * Builds a new GovernmentValidationPresenter from a repository provider and a view provider each
 * time get or getPresenter is called. getPresenter pulls one value from each provider, repository
 * first and then view, because Java evaluates arguments left to right. It hands both to the static
 * newInstance, which runs the presenter constructor, and get wraps getPresenter and returns the
 * result as Object. The factory keeps no presenter, so every call asks both providers again. The
 * two static counters are shared by all instances and are rewritten by each method.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GovernmentValidationPresenter_Factory implements Factory {
    // Rolling counters; their parity selects the path taken in each method.
    private static int ApiManager;
    private static int CameraFacing = 1;
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<GovernmentValidationContract.View> viewProvider;

    public GovernmentValidationPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<GovernmentValidationContract.View> provider1) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider1;
    }

    public static GovernmentValidationPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<GovernmentValidationContract.View> provider1) {
        GovernmentValidationPresenter_Factory factory = new GovernmentValidationPresenter_Factory(provider, provider1);
        // ApiManager starts at 0, so 0 + 123 = 123 sets CameraFacing to 123; 123 is odd, so the
        // factory is returned.
        int i = ApiManager + 123;
        CameraFacing = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Usable without a factory instance when both dependencies are already at hand.
     */
    public static GovernmentValidationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, GovernmentValidationContract.View view) {
        GovernmentValidationPresenter presenter = new GovernmentValidationPresenter(incodeWelcomeRepository, view);
        int i = ApiManager + 65;
        CameraFacing = i % 128;
        int parity = i % 2;
        return presenter;
    }

    @Override
    public final Object get() {
        int i = ApiManager + 39;
        CameraFacing = i % 128;
        int parity = i % 2;
        GovernmentValidationPresenter presenter = getPresenter();
        int j = CameraFacing + 107;
        ApiManager = j % 128;
        if (j % 2 != 0) {
            int failure = 62 / 0;
        }
        return presenter;
    }

    public final GovernmentValidationPresenter getPresenter() {
        int i = ApiManager + 65;
        CameraFacing = i % 128;
        GovernmentValidationPresenter presenter;
        if (i % 2 == 0) {
            presenter = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
            int failure = 68 / 0;
        } else {
            presenter = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        }
        int j = ApiManager + 39;
        CameraFacing = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return presenter;
    }
}

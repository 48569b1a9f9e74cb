/*
 * A Dagger factory that builds IdInfoPresenter from a view provider and a repository provider. get
 * delegates to createPresenter, which pulls a value from each provider on every call and passes
 * both to the static newInstance. Each get therefore constructs a new presenter. create is the
 * static way to build the factory itself, and newInstance builds a presenter directly from values
 * already in hand.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IdInfoPresenter_Factory implements Factory {
    private static int lastSequence;
    private static int sequence = 1;
    /**
     * Providers are stored instead of their values, so the repository and view are resolved only
     * when a presenter is built.
     */
    private final Provider<IncodeWelcomeRepository> repositoryProvider;
    private final Provider<IdInfoContract.View> viewProvider;

    public IdInfoPresenter_Factory(Provider<IdInfoContract.View> provider, Provider<IncodeWelcomeRepository> provider2) {
        this.viewProvider = provider;
        this.repositoryProvider = provider2;
    }

    /**
     * Returns Object to satisfy the raw Factory interface; the value is always an IdInfoPresenter.
     */
    @Override
    public final Object get() {
        int i = lastSequence + 39;
        sequence = i % 128;
        IdInfoPresenter createPresenter;
        if (i % 2 == 0) {
            createPresenter = createPresenter();
            int i2 = 77 / 0;
        } else {
            createPresenter = createPresenter();
        }
        int i3 = lastSequence + 35;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return createPresenter;
    }

    public final IdInfoPresenter createPresenter() {
        int i = sequence + 113;
        lastSequence = i % 128;
        int i2 = i % 2;
        // The view is fetched before the repository, matching the argument order of the
        // IdInfoPresenter constructor.
        IdInfoPresenter newInstance = newInstance(this.viewProvider.get(), this.repositoryProvider.get());
        int i3 = lastSequence + 77;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            return newInstance;
        }
        throw null;
    }

    /**
     * Does the same as the constructor and gives static callers a way to build the factory.
     */
    public static IdInfoPresenter_Factory create(Provider<IdInfoContract.View> provider, Provider<IncodeWelcomeRepository> provider2) {
        IdInfoPresenter_Factory idInfoPresenter_Factory = new IdInfoPresenter_Factory(provider, provider2);
        int i = sequence + 113;
        lastSequence = i % 128;
        int i2 = i % 2;
        return idInfoPresenter_Factory;
    }

    /**
     * Skips the providers entirely, so the caller must supply a ready view and repository.
     */
    public static IdInfoPresenter newInstance(IdInfoContract.View view, IncodeWelcomeRepository incodeWelcomeRepository) {
        IdInfoPresenter idInfoPresenter = new IdInfoPresenter(view, incodeWelcomeRepository);
        int i2 = lastSequence + 23;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            return idInfoPresenter;
        }
        throw null;
    }
}

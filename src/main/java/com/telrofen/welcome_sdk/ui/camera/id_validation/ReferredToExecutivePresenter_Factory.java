/*
 * Builds ReferredToExecutivePresenter instances by pulling an IncodeWelcomeRepository and a
 * ReferredToExecutiveContract.View from two injected Providers and passing them to the presenter
 * constructor. get() delegates to createPresenter(), which reads each provider once per call and
 * hands the values to the static newInstance(). The static sCounter and sSlot fields are shared by
 * every method and are updated as each call runs.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements the raw dagger Factory type, so get() returns Object rather than the presenter type.
 */
public final class ReferredToExecutivePresenter_Factory implements Factory {
    private static int sCounter;
    private static int sSlot = 1;
    /**
     * Queried again on every createPresenter() call, so whether the same repository comes back
     * each time depends on how the Provider is bound.
     */
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<ReferredToExecutiveContract.View> mViewProvider;

    public ReferredToExecutivePresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<ReferredToExecutiveContract.View> provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.mViewProvider = provider2;
    }

    /**
     * Static entry point that only wraps the two providers; nothing is fetched from them until
     * get() runs.
     */
    public static ReferredToExecutivePresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<ReferredToExecutiveContract.View> provider2) {
        ReferredToExecutivePresenter_Factory referredToExecutivePresenter_Factory = new ReferredToExecutivePresenter_Factory(provider, provider2);
        int i = sCounter + 111;
        sSlot = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return referredToExecutivePresenter_Factory;
    }

    /**
     * Builds a presenter directly from dependencies that are already resolved, without going
     * through the providers.
     */
    public static ReferredToExecutivePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, ReferredToExecutiveContract.View view) {
        ReferredToExecutivePresenter referredToExecutivePresenter = new ReferredToExecutivePresenter(incodeWelcomeRepository, view);
        int i = sSlot + 65;
        sCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 55 / 0;
        }
        return referredToExecutivePresenter;
    }

    @Override
    public final Object get() {
        int i = sSlot + 121;
        sCounter = i % 128;
        int i1 = i % 2;
        ReferredToExecutivePresenter createPresenter = createPresenter();
        int i2 = sSlot + 5;
        sCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return createPresenter;
    }

    public final ReferredToExecutivePresenter createPresenter() {
        int i = sSlot + 53;
        sCounter = i % 128;
        if (i % 2 != 0) {
            newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.mViewProvider.get());
            throw null;
        }
        // The repository provider is called before the view provider, because Java evaluates
        // arguments left to right.
        ReferredToExecutivePresenter presenter = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.mViewProvider.get());
        int i1 = sCounter + 21;
        sSlot = i1 % 128;
        int i2 = i1 % 2;
        return presenter;
    }
}

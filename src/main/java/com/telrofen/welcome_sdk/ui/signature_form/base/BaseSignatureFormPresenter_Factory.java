/*
 * Dagger factory that builds a BaseSignatureFormPresenter from two providers, one for the
 * IncodeWelcomeRepository and one for the signature-form view. create stores both providers in a
 * new factory. get and get_2 take a fresh value from each provider on every call and pass them to
 * newInstance, which calls the presenter constructor. The factory keeps no presenter, so each
 * get_2 call constructs a new one.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BaseSignatureFormPresenter_Factory implements Factory {
    private static int index = 1;
    private static int sequence;
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<BaseSignatureFormContract.View> viewProvider;

    /**
     * Stores the providers without calling them, so neither the repository nor the view is
     * resolved until get_2 runs.
     */
    public BaseSignatureFormPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<BaseSignatureFormContract.View> provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static BaseSignatureFormPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<BaseSignatureFormContract.View> provider2) {
        BaseSignatureFormPresenter_Factory baseSignatureFormPresenter_Factory = new BaseSignatureFormPresenter_Factory(provider, provider2);
        int i = sequence + 53;
        index = i % 128;
        int i2 = i % 2;
        return baseSignatureFormPresenter_Factory;
    }

    /**
     * Static construction entry point that takes already-resolved dependencies and can be used
     * without any Provider.
     */
    public static BaseSignatureFormPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BaseSignatureFormContract.View view) {
        BaseSignatureFormPresenter baseSignatureFormPresenter = new BaseSignatureFormPresenter(incodeWelcomeRepository, view);
        int i = index + 121;
        sequence = i % 128;
        int i2 = i % 2;
        return baseSignatureFormPresenter;
    }

    @Override
    public final Object get() {
        int i = index + 67;
        sequence = i % 128;
        if (i % 2 != 0) {
            get_2();
            throw null;
        }
        return get_2();
    }

    public final BaseSignatureFormPresenter get_2() {
        int i = sequence + 11;
        index = i % 128;
        BaseSignatureFormPresenter newInstance;
        if (i % 2 == 0) {
            // The repository provider is queried before the view provider, because Java evaluates
            // arguments left to right.
            newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
            int i2 = 91 / 0;
        } else {
            newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        }
        int i3 = sequence + 107;
        index = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 20 / 0;
        }
        return newInstance;
    }
}

/*
 * Builds BiometricConsentPresenter instances from a repository provider and a view provider for
 * Dagger. get calls createPresenter, which takes one value from each provider and passes them to
 * the static newInstance, so every get constructs a new presenter. The static counters change at
 * each step, and failing parities end in throw null or an integer division by zero. However, each
 * update to sequence adds an odd constant to the even lastSequence, and each update to
 * lastSequence adds one to the odd sequence, so no failure branch runs.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BiometricConsentPresenter_Factory implements Factory {
    // Call counters; some parities abort with throw null or a division by zero.
    private static int sequence = 1;

    private static int lastSequence = 0;
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider_;
    private final Provider<BiometricConsentContract.View> viewProvider_;

    public BiometricConsentPresenter_Factory(
            Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
            Provider<BiometricConsentContract.View> viewProvider) {
        this.incodeWelcomeRepositoryProvider_ = incodeWelcomeRepositoryProvider;
        this.viewProvider_ = viewProvider;
    }

    public static BiometricConsentPresenter_Factory create(
            Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
            Provider<BiometricConsentContract.View> viewProvider) {
        BiometricConsentPresenter_Factory factory_ = new BiometricConsentPresenter_Factory(incodeWelcomeRepositoryProvider,viewProvider);
        sequence = ((lastSequence + 15) % 128);
        if (sequence % 2 == 0) {
            throw null;
        }
        return factory_;
    }

    public static BiometricConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
                                                        BiometricConsentContract.View view) {
        BiometricConsentPresenter presenter_ = new BiometricConsentPresenter(incodeWelcomeRepository,view);
        lastSequence = ((sequence + 117) % 128);
        return presenter_;
    }

    @Override
    public Object get() {
        lastSequence = ((sequence + 105) % 128);
        BiometricConsentPresenter presenter_;
        if (lastSequence % 2 != 0) {
            presenter_ = createPresenter();
            int trap = 38 / 0;
        } else {
            presenter_ = createPresenter();
        }
        // Example: create sets sequence to 15, get sets lastSequence to 120, createPresenter sets
        // sequence to 13, newInstance sets lastSequence to 2 and then it becomes 16; here sequence
        // becomes 125, odd, so the presenter is returned.
        sequence = ((lastSequence + 109) % 128);
        if (sequence % 2 == 0) {
            int trap = 52 / 0;
        }
        return presenter_;
    }

    public BiometricConsentPresenter createPresenter() {
        sequence = ((lastSequence + 21) % 128);
        // The providers are queried in argument order, repository first, on every presenter
        // creation.
        BiometricConsentPresenter presenter_ = newInstance(incodeWelcomeRepositoryProvider_.get(),viewProvider_.get());
        lastSequence = ((sequence + 3) % 128);
        if (lastSequence % 2 != 0) {
            throw null;
        }
        return presenter_;
    }
}

/*
 * Supplies the BiometricConsentContract.View that BiometricConsentPresenterModule provides, as a
 * Dagger factory. get calls createView, which passes the stored module to the static
 * provideBiometricConsentView; that method rejects a null view through Preconditions.checkNotNull.
 * Each step also updates the shared static counters and throws on certain parities, but each
 * update adds an odd constant to the other counter, so sequence stays odd, lastSequence stays
 * even, and those branches are not taken.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory implements Factory {
    // Call counters; some parities abort with throw null.
    private static int sequence = 1;

    private static int lastSequence = 0;
    private final BiometricConsentPresenterModule module_;

    public BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(
            BiometricConsentPresenterModule module) {
        this.module_ = module;
    }

    public static BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory create(
            BiometricConsentPresenterModule module) {
        BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory factory_ = new BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(module);
        lastSequence = ((sequence + 1) % 128);
        return factory_;
    }

    public static BiometricConsentContract.View provideBiometricConsentView(
            BiometricConsentPresenterModule instance) {
        // Example: when called through create and then get, lastSequence is 48 here, giving 173
        // mod 128 = 45, which is odd, and then 48 + 71 = 119, also odd.
        sequence = ((lastSequence + 125) % 128);
        // Parity is captured before the module is called, so the module method always runs first
        // and the check below uses the counter as it was on entry.
        int parity = sequence % 2;
        BiometricConsentContract.View view_ = Preconditions.checkNotNull(instance.provideBiometricConsentView());
        if (parity == 0) {
            throw null;
        }
        sequence = ((lastSequence + 71) % 128);
        if (sequence % 2 == 0) {
            throw null;
        }
        return view_;
    }

    @Override
    public Object get() {
        lastSequence = ((sequence + 41) % 128);
        if (lastSequence % 2 != 0) {
            createView();
            throw null;
        }
        return createView();
    }

    public BiometricConsentContract.View createView() {
        lastSequence = ((sequence + 47) % 128);
        if (lastSequence % 2 != 0) {
            provideBiometricConsentView(module_);
            throw null;
        }
        BiometricConsentContract.View instance_ = provideBiometricConsentView(module_);
        lastSequence = ((sequence + 57) % 128);
        return instance_;
    }
}

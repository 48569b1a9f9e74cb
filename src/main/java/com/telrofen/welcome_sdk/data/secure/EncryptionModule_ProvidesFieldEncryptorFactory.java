/*
 * Dagger factory that builds a FieldEncryptor from EncryptionModule, taking an Application and an
 * EncryptHelper from two providers each time one is requested. get() goes through
 * getFieldEncryptor(), which resolves both providers and hands them, with the module, to the
 * static providesFieldEncryptor. That method calls module.providesFieldEncryptor and rejects a
 * null result through Preconditions.checkNotNullFromProvides. Because the providers are read on
 * every call, whether the Application and helper are shared or fresh is decided by those
 * providers, not by this class.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptionModule_ProvidesFieldEncryptorFactory implements Factory {
    private static int counter;
    private static int parity = 1;
    /**
     * Read only inside getFieldEncryptor, so nothing is resolved when the factory itself is
     * constructed.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<EncryptHelper> encryptHelperProvider;
    private final EncryptionModule module;

    public EncryptionModule_ProvidesFieldEncryptorFactory(EncryptionModule module, Provider<Application> provider, Provider<EncryptHelper> provider2) {
        this.module = module;
        this.applicationProvider = provider;
        this.encryptHelperProvider = provider2;
    }

    public static EncryptionModule_ProvidesFieldEncryptorFactory create(EncryptionModule module, Provider<Application> provider, Provider<EncryptHelper> provider2) {
        EncryptionModule_ProvidesFieldEncryptorFactory factory = new EncryptionModule_ProvidesFieldEncryptorFactory(module, provider, provider2);
        int i = counter + 109;
        parity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Takes already-resolved arguments, in the same order (application, then helper) that
     * module.providesFieldEncryptor expects.
     */
    public static FieldEncryptor providesFieldEncryptor(EncryptionModule module, Application application, EncryptHelper encryptHelper) {
        int i = parity + 29;
        counter = i % 128;
        int i1 = i % 2;
        FieldEncryptor fieldEncryptor = Preconditions.checkNotNullFromProvides(module.providesFieldEncryptor(application, encryptHelper));
        if (i1 != 0) {
            throw null;
        }
        int i2 = counter + 65;
        parity = i2 % 128;
        int i3 = i2 % 2;
        return fieldEncryptor;
    }

    @Override
    public final Object get() {
        int i = parity + 43;
        counter = i % 128;
        if (i % 2 != 0) {
            getFieldEncryptor();
            throw null;
        }
        FieldEncryptor fieldEncryptor = getFieldEncryptor();
        int i1 = counter + 19;
        parity = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return fieldEncryptor;
    }

    /**
     * applicationProvider.get() is evaluated before encryptHelperProvider.get(), following
     * argument order, so any side effects of the two providers happen in that order.
     */
    public final FieldEncryptor getFieldEncryptor() {
        int i = parity + 125;
        counter = i % 128;
        int i1 = i % 2;
        FieldEncryptor fieldEncryptor = providesFieldEncryptor(this.module, this.applicationProvider.get(), this.encryptHelperProvider.get());
        int i2 = parity + 99;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 41 / 0;
        }
        return fieldEncryptor;
    }
}

/*
 * Dagger factory that hands out the EncryptHelper built by EncryptionModule. get() and
 * getEncryptHelper() both lead to the static providesEncryptHelper, which asks the module for a
 * helper. It passes the result through Preconditions.checkNotNullFromProvides, so a null from the
 * module surfaces as an exception instead of being injected.
 */
package com.telrofen.welcome_sdk.data.secure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptionModule_ProvidesEncryptHelperFactory implements Factory {
    private static int counter;
    private static int parity = 1;
    private final EncryptionModule module;

    public EncryptionModule_ProvidesEncryptHelperFactory(EncryptionModule module) {
        this.module = module;
    }

    public static EncryptionModule_ProvidesEncryptHelperFactory create(EncryptionModule module) {
        EncryptionModule_ProvidesEncryptHelperFactory factory = new EncryptionModule_ProvidesEncryptHelperFactory(module);
        int i = counter + 115;
        parity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Static, so a caller holding only a module can get a helper without building a factory; each
     * call reaches module.providesEncryptHelper() again, and nothing here caches the result.
     */
    public static EncryptHelper providesEncryptHelper(EncryptionModule module) {
        int i = counter + 117;
        parity = i % 128;
        int i1 = i % 2;
        EncryptHelper encryptHelper = Preconditions.checkNotNullFromProvides(module.providesEncryptHelper());
        int i2 = parity + 47;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return encryptHelper;
    }

    @Override
    public final Object get() {
        int i = parity + 111;
        counter = i % 128;
        if (i % 2 != 0) {
            getEncryptHelper();
            throw null;
        }
        EncryptHelper encryptHelper = getEncryptHelper();
        int i1 = counter + 15;
        parity = i1 % 128;
        int i2 = i1 % 2;
        return encryptHelper;
    }

    /**
     * Typed counterpart of get(): delegates to providesEncryptHelper with the module stored at
     * construction.
     */
    public final EncryptHelper getEncryptHelper() {
        int i = parity + 123;
        counter = i % 128;
        int i1 = i % 2;
        EncryptHelper encryptHelper = providesEncryptHelper(module);
        int i2 = parity + 95;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return encryptHelper;
    }
}

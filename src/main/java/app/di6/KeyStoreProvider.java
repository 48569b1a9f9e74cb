/*
 * Dagger factory that returns the OAuthKeyStore produced by AppModule.provideOAuthKeyStore() and
 * checks it for null on every get(). It needs no dependency besides the module.
 */
package app.di6;

import au.com.valrevan.encryption.OAuthKeyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyStoreProvider implements Factory<OAuthKeyStore> {
    private final AppModule component;

    public KeyStoreProvider(AppModule component) {
        this.component = component;
    }

    public static KeyStoreProvider create(AppModule component) {
        return new KeyStoreProvider(component);
    }

    public static OAuthKeyStore provideKeyStore(AppModule component) {
        // A null key store from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(component.provideOAuthKeyStore());
    }

    @Override
    public OAuthKeyStore get() {
        return provideKeyStore(component);
    }
}

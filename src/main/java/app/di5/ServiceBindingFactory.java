/*
 * Supplies an MfaNotifier from the platform module's providePlatformStorage, given a context. The
 * app graph calls the static provideServiceBinding directly when injecting the messaging service,
 * while get() first fetches the context from its provider.
 */
package app.di5;

import android.content.Context;

import app.mfa4.MfaNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider factory wrapping {@code PlatformModule.providePlatformStorage(Context)}.
 */
public final class ServiceBindingFactory implements Factory<MfaNotifier> {

    private final PlatformModule module;
    private final Provider<Context> contextProvider;

    public ServiceBindingFactory(PlatformModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MfaNotifier provideServiceBinding(PlatformModule module, Context context) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.providePlatformStorage(context));
    }

    @Override
    public MfaNotifier get() {
        return provideServiceBinding(module, contextProvider.get());
    }
}

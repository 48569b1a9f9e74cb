/*
 * Turns the platform module's provideTimeProvider into an IdentifyMfaNotificationParser binding,
 * either through the static provideProvider, used when injecting the messaging service, or through
 * get(). It needs no context and caches nothing.
 */
package app.di5;

import app.res2.IdentifyMfaNotificationParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider factory wrapping {@code PlatformModule.provideTimeProvider()}.
 */
public final class ProviderFactory implements Factory<IdentifyMfaNotificationParser> {

    private final PlatformModule module;

    public ProviderFactory(PlatformModule module) {
        this.module = module;
    }

    public static IdentifyMfaNotificationParser provideProvider(PlatformModule module) {
        // A null result from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTimeProvider());
    }

    @Override
    public IdentifyMfaNotificationParser get() {
        return provideProvider(module);
    }
}

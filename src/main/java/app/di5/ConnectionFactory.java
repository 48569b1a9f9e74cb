/*
 * Turns the platform module's provideNetworkMonitor into a Connection binding. get() reads a
 * context from its provider on every call and passes it to the static provideConnection, which the
 * app graph also calls directly.
 */
package app.di5;

import android.content.Context;

import connectivity.Connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider factory wrapping {@code PlatformModule.provideNetworkMonitor(Context)}.
 */
public final class ConnectionFactory implements Factory<Connection> {

    private final PlatformModule module;
    private final Provider<Context> contextProvider;

    public ConnectionFactory(PlatformModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Connection provideConnection(PlatformModule module, Context context) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // caller never receives null from here.
        return Preconditions.checkNotNullFromProvides(module.provideNetworkMonitor(context));
    }

    @Override
    public Connection get() {
        return provideConnection(module, contextProvider.get());
    }
}

/*
 * Supplies an AccountsListener from AnalyticsModule.provideNoOpTracker, which takes no inputs, so
 * the factory holds only the module.
 */
package app.di4;

import app.auth3.AccountsListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailsFactory implements Factory<AccountsListener> {
    private final AnalyticsModule module;
    public DeviceDetailsFactory(AnalyticsModule analyticsModule) {
        this.module = analyticsModule;
    }

    public static DeviceDetailsFactory create(AnalyticsModule analyticsModule) {
        return new DeviceDetailsFactory(analyticsModule);
    }

    /**
     * Throws NullPointerException if the module method returns null; no provider is read, so the
     * result depends on the module alone.
     */
    public static AccountsListener provideDeviceDetails(AnalyticsModule analyticsModule) {
        return Preconditions.checkNotNull(analyticsModule.provideNoOpTracker());
    }

    @Override // injection.Factory, javax.inject.Provider
    public AccountsListener get() {
        return provideDeviceDetails(this.module);
    }
}

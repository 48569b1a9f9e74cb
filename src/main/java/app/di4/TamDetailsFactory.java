/*
 * Supplies a PermissionsRepository through AppModule2.providePermissionsRepository from a
 * PermissionsService, a SchedulerSource, an EncryptedRepository and a SettingsStore. get()
 * resolves the four providers in that order each time, and the static method rejects a null
 * result. Its PermissionsService and SettingsStore inputs are the types produced by
 * PermissionsServiceFactory and DbGatewayFactory.
 */
package app.di4;

import app.payment2.SchedulerSource;
import app.payment2.SettingsStore;
import app.verification.PermissionsRepository;
import com.valrevan.service.api.permission.PermissionsService;
import encrypted.storage.EncryptedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TamDetailsFactory implements Factory<PermissionsRepository> {
    private final AppModule2 module;
    private final Provider<PermissionsService> permissionsService;
    /**
     * SchedulerSource provider, stored as settings.
     */
    private final Provider<SchedulerSource> settings;
    /**
     * EncryptedRepository provider, stored as clientFactory.
     */
    private final Provider<EncryptedRepository> clientFactory;
    /**
     * SettingsStore provider, passed last.
     */
    private final Provider<SettingsStore> gateway;
    public TamDetailsFactory(AppModule2 appModule2, Provider<PermissionsService> permissionsServiceProvider, Provider<SchedulerSource> settingsProvider, Provider<EncryptedRepository> clientFactoryProvider, Provider<SettingsStore> gatewayProvider) {
        this.module = appModule2;
        this.permissionsService = permissionsServiceProvider;
        this.settings = settingsProvider;
        this.clientFactory = clientFactoryProvider;
        this.gateway = gatewayProvider;
    }

    public static TamDetailsFactory create(AppModule2 appModule2, Provider<PermissionsService> permissionsServiceProvider, Provider<SchedulerSource> settingsProvider, Provider<EncryptedRepository> clientFactoryProvider, Provider<SettingsStore> gatewayProvider) {
        return new TamDetailsFactory(appModule2, permissionsServiceProvider, settingsProvider, clientFactoryProvider, gatewayProvider);
    }

    /**
     * Named provideTamDetails but returns a PermissionsRepository; it forwards its four values
     * unchanged and throws NullPointerException on null.
     */
    public static PermissionsRepository provideTamDetails(AppModule2 appModule2, PermissionsService permissionsService, SchedulerSource schedulerSource, EncryptedRepository encryptedRepository, SettingsStore gw) {
        return Preconditions.checkNotNull(appModule2.providePermissionsRepository(permissionsService, schedulerSource, encryptedRepository, gw));
    }

    @Override // injection.Factory, javax.inject.Provider
    public PermissionsRepository get() {
        // A throw from an earlier provider keeps the later ones from running.
        return provideTamDetails(this.module, this.permissionsService.get(), this.settings.get(), this.clientFactory.get(), this.gateway.get());
    }
}

/*
 * Builds the AuthService through AppModule2.provideUserRepository, the widest wiring in this
 * package with twenty injected values. The factory holds one Provider per value. get() resolves
 * them all, in declaration order, on every call and hands them to the static provideUserSession,
 * which forwards them positionally and rejects a null result. Two inputs match the output types of
 * other factories here: the PrimitiveConfigStore of RepositoryFactory2 and the
 * UserAccountEnvironment of UserAccountEnvironmentFactory.
 */
package app.di4;

import android.content.Context;

import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment;

import com.valrevan.service.api.authentication.AuthenticationService;
import com.valrevan.service.api.user.UserService;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;
import app.cache.Cache;
import app.cache.RequestCodeResolver;
import app.environment.AuthSessionManager;
import app.environment2.EnvironmentProvider;
import app.mfa.repository.OtpSource;
import app.payment2.ClusterRequest;
import app.payment2.PrimitiveConfigStore;
import app.payment2.SchedulerSource;
import app.payment2.SettingsStore;
import app.preference.PreferenceRepository;
import app.provider.Serializer;
import au.com.valrevan.utils.UtilsMarker;
import app.auth3.AccountsListener;
import app.auth3.AuthService;
import dagger.internal.Factory;
import encrypted.storage.EncryptedRepository;

public final class UserSessionFactory implements Factory<AuthService> {
    /**
     * Does the actual construction from the twenty resolved values.
     */
    private final AppModule2 component;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the Serializer, which the module receives right after the Context.
     */
    private final Provider<Serializer> configProvider;

    /**
     * RxJava Scheduler, distinct from the SchedulerSource that dbProvider holds.
     */
    private final Provider<io.reactivex.Scheduler> schedulerProvider;

    private final Provider<UserService> userServiceProvider;

    private final Provider<AuthenticationService> authProvider;

    /**
     * Holds a PreferenceRepository, the same type AccountsApiFactory reads through providerD.
     */
    private final Provider<PreferenceRepository> accountsProvider;

    private final Provider<AnalyticsTracker> tokenProvider;

    /**
     * Takes the PrimitiveConfigStore type that RepositoryFactory2 builds.
     */
    private final Provider<PrimitiveConfigStore> repositoryProvider;

    private final Provider<OtpSource> utilsProvider;

    private final Provider<EncryptedRepository> loggerProvider;

    private final Provider<Cache> storeProvider;

    private final Provider<AuthSessionManager> keyProvider;

    /**
     * Holds the SchedulerSource, a type that AccountsApiFactory, TwoFaFactory, PingFactory and
     * VariableRateReviewFactory also take.
     */
    private final Provider<SchedulerSource> dbProvider;

    private final Provider<AccountsListener> sessionProvider;

    private final Provider<EnvironmentProvider> clockProvider;

    private final Provider<SettingsStore> cacheProvider;

    /**
     * Takes the UserAccountEnvironment type that UserAccountEnvironmentFactory builds.
     */
    private final Provider<UserAccountEnvironment> environmentProvider;

    /**
     * configProvider2 and utilsProvider2 hold a ClusterRequest and a UtilsMarker. They share
     * no type with configProvider (Serializer) or utilsProvider (OtpSource).
     */
    private final Provider<ClusterRequest> configProvider2;

    private final Provider<UtilsMarker> utilsProvider2;

    /**
     * RequestCodeResolver, also required by AccountsApiFactory, TwoFaFactory and
     * VariableRateReviewFactory.
     */
    private final Provider<RequestCodeResolver> flagProvider;

    public UserSessionFactory(AppModule2 component, Provider<Context> contextProvider,
            Provider<Serializer> configProvider, Provider<io.reactivex.Scheduler> schedulerProvider,
            Provider<UserService> userServiceProvider, Provider<AuthenticationService> authProvider,
            Provider<PreferenceRepository> accountsProvider, Provider<AnalyticsTracker> tokenProvider,
            Provider<PrimitiveConfigStore> repositoryProvider, Provider<OtpSource> utilsProvider,
            Provider<EncryptedRepository> loggerProvider, Provider<Cache> storeProvider,
            Provider<AuthSessionManager> keyProvider, Provider<SchedulerSource> dbProvider,
            Provider<AccountsListener> sessionProvider, Provider<EnvironmentProvider> clockProvider,
            Provider<SettingsStore> cacheProvider, Provider<UserAccountEnvironment> environmentProvider,
            Provider<ClusterRequest> configProvider2, Provider<UtilsMarker> utilsProvider2,
            Provider<RequestCodeResolver> flagProvider) {
        // Stores the twenty providers without calling any, so building the factory creates no
        // dependencies.
        this.component = component;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.userServiceProvider = userServiceProvider;
        this.authProvider = authProvider;
        this.accountsProvider = accountsProvider;
        this.tokenProvider = tokenProvider;
        this.repositoryProvider = repositoryProvider;
        this.utilsProvider = utilsProvider;
        this.loggerProvider = loggerProvider;
        this.storeProvider = storeProvider;
        this.keyProvider = keyProvider;
        this.dbProvider = dbProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
        this.environmentProvider = environmentProvider;
        this.configProvider2 = configProvider2;
        this.utilsProvider2 = utilsProvider2;
        this.flagProvider = flagProvider;
    }

    public static UserSessionFactory create(AppModule2 component, Provider<Context> contextProvider,
            Provider<Serializer> configProvider, Provider<io.reactivex.Scheduler> schedulerProvider,
            Provider<UserService> userServiceProvider, Provider<AuthenticationService> authProvider,
            Provider<PreferenceRepository> accountsProvider, Provider<AnalyticsTracker> tokenProvider,
            Provider<PrimitiveConfigStore> repositoryProvider, Provider<OtpSource> utilsProvider,
            Provider<EncryptedRepository> loggerProvider, Provider<Cache> storeProvider,
            Provider<AuthSessionManager> keyProvider, Provider<SchedulerSource> dbProvider,
            Provider<AccountsListener> sessionProvider, Provider<EnvironmentProvider> clockProvider,
            Provider<SettingsStore> cacheProvider, Provider<UserAccountEnvironment> environmentProvider,
            Provider<ClusterRequest> configProvider2, Provider<UtilsMarker> utilsProvider2,
            Provider<RequestCodeResolver> flagProvider) {
        // Static equivalent of the constructor; arguments must stay in the same order as the
        // constructor's parameters.
        return new UserSessionFactory(component, contextProvider, configProvider, schedulerProvider, userServiceProvider, authProvider, accountsProvider, tokenProvider, repositoryProvider, utilsProvider, loggerProvider, storeProvider, keyProvider, dbProvider, sessionProvider, clockProvider, cacheProvider, environmentProvider, configProvider2, utilsProvider2, flagProvider);
    }

    /**
     * Static path for a caller that already holds all twenty values. The values go to
     * provideUserRepository in this order, and a null AuthService raises NullPointerException.
     */
    public static AuthService provideUserSession(AppModule2 component, Context context,
            Serializer config, io.reactivex.Scheduler scheduler, UserService userServiceProvider,
            AuthenticationService authenticationService, PreferenceRepository accountsProvider,
            AnalyticsTracker tokenProvider, PrimitiveConfigStore repositoryProvider, OtpSource utilsProvider,
            EncryptedRepository loggerProvider, Cache storeProvider, AuthSessionManager keyProvider,
            SchedulerSource dbProvider, AccountsListener sessionProvider, EnvironmentProvider clockProvider,
            SettingsStore cacheProvider, UserAccountEnvironment environmentProvider,
            ClusterRequest configProvider2, UtilsMarker utilsProvider2, RequestCodeResolver flagProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideUserRepository(context, config, scheduler, userServiceProvider, authenticationService, accountsProvider, tokenProvider, repositoryProvider, utilsProvider, loggerProvider, storeProvider, keyProvider, dbProvider, sessionProvider, clockProvider, cacheProvider, environmentProvider, configProvider2, utilsProvider2, flagProvider));
    }

    @Override
    public AuthService get() {
        // All twenty get() calls run left to right before the module is invoked. If any provider
        // throws, the module is never called and no AuthService is produced.
        return provideUserSession(component, contextProvider.get(), configProvider.get(), schedulerProvider.get(), userServiceProvider.get(), authProvider.get(), accountsProvider.get(), tokenProvider.get(), repositoryProvider.get(), utilsProvider.get(), loggerProvider.get(), storeProvider.get(), keyProvider.get(), dbProvider.get(), sessionProvider.get(), clockProvider.get(), cacheProvider.get(), environmentProvider.get(), configProvider2.get(), utilsProvider2.get(), flagProvider.get());
    }
}

/*
 * Holds one Provider for each of RegisterAuthenticatorViewModel's eight dependencies and builds
 * the view model on demand. create only stores the providers, and nothing is fetched until get().
 * get() calls every provider once and passes the results to the view model's constructor in a
 * fixed order. Each get() returns a new view model, and whether its dependencies are shared
 * depends on what each provider hands back.
 */
package authenticator.viewmodel;

import app.auth3.AuthService;
import app.devicehealth.DeviceHealthProvider;
import app.dravotro.DravoTroRepository;
import app.environment.AuthSessionManager;
import app.mfa.repository.MfaApi;
import app.service.errors.ErrorMessageMapper;
import app.useraccount.UserAccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import time.TimeSource;

/**
 * Provider factory for {@link RegisterAuthenticatorViewModel}'s injected constructor: a new view model on each get().
 */
public final class RegisterAuthenticatorViewModelFactory implements Factory<RegisterAuthenticatorViewModel> {

    /**
     * Set once in the constructor and never reassigned. The field names are kept as written even
     * where they differ from the provided type, such as mfaRepositoryProvider holding MfaApi.
     */
    private final Provider<DravoTroRepository> dravoTroRepositoryProvider;
    private final Provider<AuthSessionManager> sessionManagerProvider;
    private final Provider<MfaApi> mfaRepositoryProvider;
    private final Provider<UserAccountRepository> userAccountRepositoryProvider;
    private final Provider<AuthService> userRepositoryProvider;
    private final Provider<DeviceHealthProvider> deviceHealthRepositoryProvider;
    private final Provider<ErrorMessageMapper> mfaErrorHandlerProvider;
    private final Provider<TimeSource> kronosRepositoryProvider;

    /**
     * Private, so create is the only way to obtain a factory.
     */
    private RegisterAuthenticatorViewModelFactory(Provider<DravoTroRepository> dravoTroRepositoryProvider,
            Provider<AuthSessionManager> sessionManagerProvider, Provider<MfaApi> mfaRepositoryProvider,
            Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<AuthService> userRepositoryProvider,
            Provider<DeviceHealthProvider> deviceHealthRepositoryProvider,
            Provider<ErrorMessageMapper> mfaErrorHandlerProvider, Provider<TimeSource> kronosRepositoryProvider) {
        this.dravoTroRepositoryProvider = dravoTroRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.mfaRepositoryProvider = mfaRepositoryProvider;
        this.userAccountRepositoryProvider = userAccountRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.deviceHealthRepositoryProvider = deviceHealthRepositoryProvider;
        this.mfaErrorHandlerProvider = mfaErrorHandlerProvider;
        this.kronosRepositoryProvider = kronosRepositoryProvider;
    }

    /**
     * Does no null checks. A null provider is stored as is and fails only when get() calls it,
     * with a NullPointerException.
     */
    public static RegisterAuthenticatorViewModelFactory create(Provider<DravoTroRepository> dravoTroRepositoryProvider,
            Provider<AuthSessionManager> sessionManagerProvider, Provider<MfaApi> mfaRepositoryProvider,
            Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<AuthService> userRepositoryProvider,
            Provider<DeviceHealthProvider> deviceHealthRepositoryProvider,
            Provider<ErrorMessageMapper> mfaErrorHandlerProvider, Provider<TimeSource> kronosRepositoryProvider) {
        // Arguments go through positionally. Because all eight Provider types differ, passing two
        // of them in swapped order fails to compile.
        return new RegisterAuthenticatorViewModelFactory(dravoTroRepositoryProvider, sessionManagerProvider,
                mfaRepositoryProvider, userAccountRepositoryProvider, userRepositoryProvider,
                deviceHealthRepositoryProvider, mfaErrorHandlerProvider, kronosRepositoryProvider);
    }

    @Override
    public RegisterAuthenticatorViewModel get() {
        // Java evaluates the provider calls left to right. If any provider throws, the exception
        // leaves get() and no view model is built.
        return new RegisterAuthenticatorViewModel(dravoTroRepositoryProvider.get(), sessionManagerProvider.get(),
                mfaRepositoryProvider.get(), userAccountRepositoryProvider.get(), userRepositoryProvider.get(),
                deviceHealthRepositoryProvider.get(), mfaErrorHandlerProvider.get(), kronosRepositoryProvider.get());
    }
}

/*
 * Builds AuthenticatorSetupTwoFaViewModel instances for Dagger. create() captures the two
 * providers, and each get() resolves both and passes them to the view model's constructor in that
 * order.
 */
package app.authenticator.twofa;

import app.auth3.AuthService;
import app.useraccount.UserAccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider factory for {@link AuthenticatorSetupTwoFaViewModel}'s injected constructor: a new view model on each get().
 */
public final class AuthenticatorSetupTwoFaViewModelFactory implements Factory<AuthenticatorSetupTwoFaViewModel> {

    private final Provider<UserAccountRepository> userAccountRepository;
    /**
     * Despite its name, this field supplies the AuthService argument, which is the constructor's
     * second parameter.
     */
    private final Provider<AuthService> userRepository;

    private AuthenticatorSetupTwoFaViewModelFactory(Provider<UserAccountRepository> userAccountRepository,
            Provider<AuthService> userRepository) {
        this.userAccountRepository = userAccountRepository;
        this.userRepository = userRepository;
    }

    public static AuthenticatorSetupTwoFaViewModelFactory create(Provider<UserAccountRepository> userAccountRepository,
            Provider<AuthService> userRepository) {
        return new AuthenticatorSetupTwoFaViewModelFactory(userAccountRepository, userRepository);
    }

    @Override
    public AuthenticatorSetupTwoFaViewModel get() {
        // Each call asks both providers again, so whether the view models share dependencies
        // depends on how those providers are scoped.
        return new AuthenticatorSetupTwoFaViewModel(userAccountRepository.get(), userRepository.get());
    }
}

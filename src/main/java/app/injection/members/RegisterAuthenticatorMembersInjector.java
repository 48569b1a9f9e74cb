/*
 * Writes the register-authenticator activity's view model factory into its field. A private
 * constructor leaves this stateless helper callable only through its static method.
 */
package app.injection.members;

import au.com.valrevan.authenticator.login.view.activity.AuthRegisterAuthenticatorActivity;
import au.com.valrevan.utils.ActivityViewModelFactory;
import authenticator.viewmodel.RegisterAuthenticatorViewModel;

/** The members injector of {@link AuthRegisterAuthenticatorActivity}'s own field, as AuthComponent calls it. */
public final class RegisterAuthenticatorMembersInjector {
  private RegisterAuthenticatorMembersInjector() {}

  public static void injectViewModelFactory(AuthRegisterAuthenticatorActivity instance,
      ActivityViewModelFactory<RegisterAuthenticatorViewModel> viewModelFactory) {
    // Overwrites any earlier value and accepts null unchecked.
    instance.viewModelFactory = viewModelFactory;
  }
}

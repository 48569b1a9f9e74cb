/*
 * Assigns the assisted view model factory directly to the success activity's viewModelFactory
 * field. The factory's wildcard type means the activity is not tied to one view model type.
 */
package app.injection.dravotro;

import au.com.valrevan.authenticator.dravotro.view.AuthenticatorDravoTroDeregistrationSuccessActivity;
import au.com.valrevan.utils.SavedStateViewModelFactory;

public final class DravoTroDeregistrationSuccessMembersInjector {
  public static void injectSuccessCallback(AuthenticatorDravoTroDeregistrationSuccessActivity author, SavedStateViewModelFactory.AssistedFactory<?> viewModelFactory) {
    author.viewModelFactory = viewModelFactory;
  }
}

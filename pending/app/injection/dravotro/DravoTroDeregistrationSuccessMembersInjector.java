package app.injection.dravotro;

import au.com.valrevan.authenticator.dravotro.view.AuthenticatorDravoTroDeregistrationSuccessActivity;
import au.com.valrevan.utils.SavedStateViewModelFactory;

import pq.b_2;

public final class DravoTroDeregistrationSuccessMembersInjector implements b_2<AuthenticatorDravoTroDeregistrationSuccessActivity> {
  /**
   * Fills the activity's viewModelFactory field as given, with no null check, replacing any
   * earlier value.
   */
  public static void injectSuccessCallback(AuthenticatorDravoTroDeregistrationSuccessActivity author, SavedStateViewModelFactory.AssistedFactory<Object> viewModelFactory) {
    author.viewModelFactory = viewModelFactory;
  }
}

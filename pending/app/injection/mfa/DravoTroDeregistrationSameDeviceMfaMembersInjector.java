package app.injection.mfa;

import au.com.valrevan.authenticator.intent.view.activity.DravoTroDeregistrationSameDeviceMfaActivity;
import au.com.valrevan.utils.SavedStateViewModelFactory;

import pq.b_2;

public final class DravoTroDeregistrationSameDeviceMfaMembersInjector implements b_2<DravoTroDeregistrationSameDeviceMfaActivity> {
  /**
   * Fills the activity's viewModelFactory field with the argument as given, with no null check.
   */
  public static void injectCallback(DravoTroDeregistrationSameDeviceMfaActivity author, SavedStateViewModelFactory.AssistedFactory<Object> viewModelFactory) {
    author.viewModelFactory = viewModelFactory;
  }
}

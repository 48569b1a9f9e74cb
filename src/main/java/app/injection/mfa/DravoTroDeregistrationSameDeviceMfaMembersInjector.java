/*
 * Assigns the assisted view model factory directly to the activity's viewModelFactory field. It
 * performs no null check and keeps no other state.
 */
package app.injection.mfa;

import au.com.valrevan.authenticator.intent.view.activity.DravoTroDeregistrationSameDeviceMfaActivity;
import au.com.valrevan.utils.SavedStateViewModelFactory;

public final class DravoTroDeregistrationSameDeviceMfaMembersInjector {
  public static void injectCallback(DravoTroDeregistrationSameDeviceMfaActivity author, SavedStateViewModelFactory.AssistedFactory<?> viewModelFactory) {
    author.viewModelFactory = viewModelFactory;
  }
}

/*
 * Assigns the view model factory for the deregistration view model directly to the activity's
 * deregistrationViewModelFactory field. It performs no null check and keeps no other state.
 */
package app.injection.dravotro;

import au.com.valrevan.authenticator.dravotro.view.AuthenticatorDravoTroDeregistrationActivity;
import au.com.valrevan.utils.ActivityViewModelFactory;


public final class DravoTroDeregistrationActivityMembersInjector {
  public static void injectWorkflow(AuthenticatorDravoTroDeregistrationActivity author, ActivityViewModelFactory<DravoTroDeregistrationViewModel> deregistrationViewModelFactory) {
    author.deregistrationViewModelFactory = deregistrationViewModelFactory;
  }
}

package app.injection.dravotro;

import au.com.valrevan.authenticator.dravotro.view.AuthenticatorDravoTroDeregistrationActivity;
import au.com.valrevan.utils.ActivityViewModelFactory;

import pq.b_2;

public final class DravoTroDeregistrationActivityMembersInjector implements b_2<AuthenticatorDravoTroDeregistrationActivity> {
  /**
   * Stores the factory in deregistrationViewModelFactory as given, with no null check, replacing
   * any earlier value.
   */
  public static void injectWorkflow(AuthenticatorDravoTroDeregistrationActivity author, ActivityViewModelFactory<DravoTroDeregistrationViewModel> deregistrationViewModelFactory) {
    author.deregistrationViewModelFactory = deregistrationViewModelFactory;
  }
}

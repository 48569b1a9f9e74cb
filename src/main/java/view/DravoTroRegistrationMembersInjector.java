/*
 * Static setter that writes the view-model factory into DravoTroRegistrationActivity's field. The
 * private constructor allows static use only, and the setter must run before the activity reads
 * that field.
 */
package view;

import au.com.valrevan.utils.ActivityViewModelFactory;
import dravotro.view.DravoTroRegistrationActivity;
import dravotro.viewmodel.DravoTroViewModel;

/**
 * The members injector of {@link DravoTroRegistrationActivity}'s own injected field.
 */
public final class DravoTroRegistrationMembersInjector {
  private DravoTroRegistrationMembersInjector() {
  }

  public static void injectViewModelFactory(DravoTroRegistrationActivity instance,
      ActivityViewModelFactory<DravoTroViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

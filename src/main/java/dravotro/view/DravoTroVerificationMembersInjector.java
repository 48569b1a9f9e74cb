package dravotro.view;

import au.com.valrevan.utils.ActivityViewModelFactory;
import dravotro.viewmodel.DravoTroVerificationViewModel;

/** The members injector of {@link DravoTroVerificationActivity}'s own field, as AuthComponent calls it. */
public final class DravoTroVerificationMembersInjector {
  private DravoTroVerificationMembersInjector() {}

  public static void injectViewModelFactory(DravoTroVerificationActivity instance,
      ActivityViewModelFactory<DravoTroVerificationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

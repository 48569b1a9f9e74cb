/*
 * Builds the deregistration success view model from a SavedStateHandle. The static createViewModel
 * and the instance method createFactory both return a new view model on every call, and create
 * returns a new module each time.
 */
package app.injection.dravotro;

import androidx.lifecycle.SavedStateHandle;

public final class DravoTroViewModelModule {
  public static AuthenticatorDravoTroDeregistrationSuccessViewModel createViewModel(
      SavedStateHandle handle) {
    return new AuthenticatorDravoTroDeregistrationSuccessViewModel(handle);
  }

  public static DravoTroViewModelModule create() {
    return new DravoTroViewModelModule();
  }

  /** Proxies {@link app.injection.dravotro.DravoTroViewModelModule#createViewModel(SavedStateHandle)}. */
  public AuthenticatorDravoTroDeregistrationSuccessViewModel createFactory(
      SavedStateHandle handle) {
    return createViewModel(handle);
  }
}

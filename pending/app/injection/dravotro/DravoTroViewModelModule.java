package app.injection.dravotro;

import androidx.lifecycle.d0_2;

public final class DravoTroViewModelModule {
  /**
   * Builds a new view model on every call and passes the handle through untouched.
   */
  public static AuthenticatorDravoTroDeregistrationSuccessViewModel createViewModel(
      d0_2 handle) {
    return new AuthenticatorDravoTroDeregistrationSuccessViewModel(handle);
  }

  /**
   * The module holds no state.
   */
  public static DravoTroViewModelModule create() {
    return new DravoTroViewModelModule();
  }

  /** Proxies {@link app.injection.dravotro.DravoTroViewModelModule#createViewModel(d0_2)}. */
  public AuthenticatorDravoTroDeregistrationSuccessViewModel createFactory(
      d0_2 handle) {
    return createViewModel(handle);
  }
}

package app.injection.dravotro;

import androidx.lifecycle.d0_2;

import au.com.valrevan.utils.ViewModelCreator;

import javax.inject.Provider;

import qq.d_2;

public final class DravoTroViewModelFactoryProvider implements ViewModelCreator {
  private final DravoTroViewModelModule dravoTroViewModelModule;

  /**
   * Package-private, so code outside this package gets instances through createProvider.
   */
  DravoTroViewModelFactoryProvider(DravoTroViewModelModule dravoTroViewModelModule) {
    this.dravoTroViewModelModule = dravoTroViewModelModule;
  }

  @Override
  public AuthenticatorDravoTroDeregistrationSuccessViewModel create(d0_2 handle) {
    return dravoTroViewModelModule.createFactory(handle);
  }

  /**
   * Each call wraps a new creator bound to the given module.
   */
  public static Provider<Object> createProvider(DravoTroViewModelModule dravoTroViewModelModule) {
    return d_2.a(new DravoTroViewModelFactoryProvider(dravoTroViewModelModule));
  }
}

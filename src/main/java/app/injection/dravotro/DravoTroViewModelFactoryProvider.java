/*
 * Adapts DravoTroViewModelModule to the ViewModelCreator interface. create forwards the
 * SavedStateHandle to the module, which returns a new success view model for that handle.
 * createProvider wraps one such creator in an InstanceFactory, so the provider hands out the same
 * creator object every time.
 */
package app.injection.dravotro;

import androidx.lifecycle.SavedStateHandle;

import au.com.valrevan.utils.ViewModelCreator;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class DravoTroViewModelFactoryProvider implements ViewModelCreator {
  private final DravoTroViewModelModule dravoTroViewModelModule;

  /**
   * Package-private, so code outside this package obtains an instance only through createProvider.
   */
  DravoTroViewModelFactoryProvider(DravoTroViewModelModule dravoTroViewModelModule) {
    this.dravoTroViewModelModule = dravoTroViewModelModule;
  }

  @Override
  public AuthenticatorDravoTroDeregistrationSuccessViewModel create(SavedStateHandle handle) {
    return dravoTroViewModelModule.createFactory(handle);
  }

  public static Provider<Object> createProvider(DravoTroViewModelModule dravoTroViewModelModule) {
    return InstanceFactory.create(new DravoTroViewModelFactoryProvider(dravoTroViewModelModule));
  }
}

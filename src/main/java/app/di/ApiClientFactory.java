/*
 * Supplies the DravoTroRepository held by a SearchAddressDependencies module, either through a
 * Factory instance whose get delegates to the static provideApiClient or by calling that static
 * method directly. Nothing is cached, so each get reads the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.dravotro.DravoTroRepository;

public final class ApiClientFactory implements Factory<DravoTroRepository> {
  private final SearchAddressDependencies module;

  public ApiClientFactory(SearchAddressDependencies module) {
    this.module = module;
  }

  public static ApiClientFactory create(SearchAddressDependencies module) {
    return new ApiClientFactory(module);
  }

  /**
   * Static form called directly by AuthenticatorRegistrationComponent; a null from
   * getDravoTroRepository throws NullPointerException.
   */
  public static DravoTroRepository provideApiClient(SearchAddressDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getDravoTroRepository());
  }

  @Override
  public DravoTroRepository get() {
    return provideApiClient(module);
  }
}

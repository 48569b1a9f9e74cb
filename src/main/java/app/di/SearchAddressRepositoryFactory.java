/*
 * Reads the SearchAddressRepository from a SearchAddressDependencies module on each call, throwing
 * NullPointerException if the module returns null.
 */
package app.di;

import au.com.valrevan.repository.profile.model.SearchAddressRepository;

import dagger.internal.Preconditions;

public final class SearchAddressRepositoryFactory {
  public static SearchAddressRepository provideSearchAddressRepository(
      SearchAddressDependencies searchAddressDependencies) {
    return Preconditions.checkNotNullFromProvides(searchAddressDependencies.getSearchAddressRepository());
  }
}

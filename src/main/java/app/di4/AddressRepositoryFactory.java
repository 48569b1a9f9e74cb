/*
 * Static helper that asks AppModule2 for a SearchAddressRepository built from the service and
 * scheduler source, and throws NullPointerException if the module returns null.
 */
package app.di4;

import au.com.valrevan.repository.profile.model.SearchAddressRepository;

import app.payment2.SchedulerSource;

import com.valrevan.service.api.address.SearchAddressService;

public final class AddressRepositoryFactory {
  public static SearchAddressRepository provideSearchAddressRepository(AppModule2 instance,
      SearchAddressService dogService, SchedulerSource spark) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchAddressRepository(dogService, spark));
  }
}

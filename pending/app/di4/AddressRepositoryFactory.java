package app.di4;

import au.com.valrevan.repository.profile.model.SearchAddressRepository;

import app.payment2.SchedulerSource;

import com.valrevan.service.api.address.SearchAddressService;

public final class AddressRepositoryFactory implements qq.c_2<SearchAddressRepository> {
  /**
   * Static only. The search service and scheduler source go straight to
   * AppModule2.provideSearchAddressRepository.
   */
  public static SearchAddressRepository provideSearchAddressRepository(AppModule2 instance,
      SearchAddressService dogService, SchedulerSource spark) {
    return qq.e_2.e(instance.provideSearchAddressRepository(dogService, spark));
  }
}
